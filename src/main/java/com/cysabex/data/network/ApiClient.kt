/*
 * Declares how Retrofit responses from apiService are turned into RxJava types. Calls that return
 * a body yield a Single, and calls with no useful body yield a Completable.
 */
package com.cysabex.data.network

import com.cysabex.domain.model.network.LoginModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response

interface ApiClient
{
    val apiService: ApiService
    fun <T> handleGeneralApiResponse(response: Response<T>): Single<T>
    // Login and token responses each have their own handler, separate from the generic one.
    fun handleTokenApiResponse(response: Response<LoginModel>): Single<LoginModel>
    fun handleLoginApiResponse(response: Response<LoginModel>): Single<LoginModel>
    fun handlePurchaseTokensUrlApiResponse(response: Response<String>): Single<String>
    fun handleLogoutApiResponse(response: Response<String>): Completable
    fun <T>handleGeneralEmptyApiResponse(response: Response<T>): Completable
}
