/*
 * Holds the code and summary that Gson reads from a JSON error body; either one is null when that
 * key is missing.
 */
package com.cysabex.data.network.response

import com.google.gson.annotations.SerializedName

data class ApiResponse(

        @SerializedName("code")
        val code: Int?,

        @SerializedName("summary")
        var summary: String?)
