/*
 * Holds a chat id, a message id and the message text.
 */
package com.cysabex.data.network.socket.message

data class MessageSocketData(val chatId: String, val messageId: String, val text: String)
