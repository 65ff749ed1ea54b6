/*
 * Builds the network layer for Dagger: one ApiClient implementation and one Retrofit-backed
 * ApiService, each a singleton. The service is assembled from an OkHttp client with timeouts and
 * an interceptor, a Gson instance, and Retrofit joining them.
 */
package com.cysabex.view.dagger.module

import com.cysabex.BuildConfig
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiService
import com.cysabex.data.network.BongaApiClient
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class WebModule {

    @Singleton
    @Provides
    fun provideApiClient(): ApiClient {
        return BongaApiClient()
    }

    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        // REST_TIMEOUT is read as seconds for connect, read and write alike; a value of 30, for
        // example, gives each phase a 30-second limit.
        val timeout = BuildConfig.REST_TIMEOUT
        val building = OkHttpClient.Builder()
                .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
        // With loggable(false), the interceptor stays in the chain but produces no request or
        // response logging.
        val loggingInterceptor = LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(4)
                .request("Request")
                .response("Response")
                .addQueryParam("query", "0")
                .enableAndroidStudio_v3_LogsHack(true)
                .executor(Executors.newSingleThreadExecutor())
                .build()
        val okHttpClient = building
                .addInterceptor(loggingInterceptor)
                .build()

        val gsonBuilder = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .setLenient()
                .create()
        // Retrofit asks converters in the order they were added: scalars first for String and
        // primitive bodies, then Gson, which accepts any type and so must stay last. Calls
        // subscribe on the io scheduler.
        return Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .baseUrl("https://messenger.example/api/v1/")
                .build().create(ApiService::class.java)
    }

}
