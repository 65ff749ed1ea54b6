/*
 * Error payload pairing a numeric code with a summary text.
 */
package com.cysabex.data.network.socket.message

data class ErrorMessage(
    val code: Int,
    val summary: String
)
