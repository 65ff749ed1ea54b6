/*
 * Status-change payload; since is a String, whereas changeMessagesStatus takes a Date.
 */
package com.cysabex.data.network.socket.message

data class ChangeMessageStatusMessage(
    val chatId: String,
    val status: Int,
    val since: String
)
