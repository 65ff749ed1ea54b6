/*
 * Pass-through map step that replaces the login model in the repository's login storage, then
 * returns the same model unchanged.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.LoginModel
import io.reactivex.functions.Function

class LoginModelCacheMapper(private val mapper: LoginResponseMapper) : Function<LoginModel, LoginModel> {

    override fun apply(it: LoginModel): LoginModel {
        mapper.repository.loginStorage.replaceLoginModel(it)
        return it
    }

}
