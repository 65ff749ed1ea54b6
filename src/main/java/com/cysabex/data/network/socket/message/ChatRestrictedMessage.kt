/*
 * Restriction notice for a chat; message is mutable and starts null.
 */
package com.cysabex.data.network.socket.message

data class ChatRestrictedMessage(
    val chatId: String,
    val name: String?,
    val pictureUrl: String?,
    var message: String? = null
)
