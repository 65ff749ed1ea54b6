/*
 * Gson maps this login response using the SerializedName keys. It carries the account and its
 * restrictions, the access and refresh tokens, and the two-factor fields.
 */
package com.cysabex.domain.model.network

import com.cysabex.domain.model.AccountModel
import com.cysabex.domain.model.RestrictionsModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginModel(
    @SerializedName("account")
    val account: AccountModel,
    @SerializedName("accountRestrictions")
    val accountRestrictions: RestrictionsModel,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("phoneNumber")
    val phoneNumber : String,
    @SerializedName("deviceName")
    val deviceName : String,
    @SerializedName("tfaType")
    val tfaType: String?,
    @SerializedName("tfaTimeout")
    val tfaTimeout: Int,
    @SerializedName("tfaToken")
    val tfaToken: String,
) : Serializable
