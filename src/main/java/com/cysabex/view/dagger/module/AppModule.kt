/*
 * Supplies the construction-time Context and one shared Gson as singletons for the dependency
 * graph.
 */
package com.cysabex.view.dagger.module

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val appContext: Context) {

    @Provides
    @Singleton
    internal fun provideContext(): Context = appContext

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Dates use millisecond precision, and Z expects a numeric offset such as +0300.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create()
        return gson
    }

}
