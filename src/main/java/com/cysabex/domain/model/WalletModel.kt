/*
 * Wraps the wallet balance as an Int that Gson reads from the key amount.
 */
package com.cysabex.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WalletModel (

        @SerializedName("amount")
        var amount: Int

): Serializable
