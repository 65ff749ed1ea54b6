/*
 * Hands a Retrofit login Response to the API client's login handler. Each LoginModel that handler
 * emits is stored through LoginModelCacheMapper before it is passed on.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.LoginModel
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

class LoginResponseMapper(val repository: BongaRepository) : Function<Response<LoginModel>, Single<LoginModel>> {

    override fun apply(response: Response<LoginModel>): Single<LoginModel> {
        return repository.apiClient.handleLoginApiResponse(response).map(LoginModelCacheMapper(this))
    }

}
