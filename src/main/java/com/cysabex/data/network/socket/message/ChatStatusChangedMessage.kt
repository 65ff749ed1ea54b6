/*
 * Chat status update that carries only the chat's unread count.
 */
package com.cysabex.data.network.socket.message

data class ChatStatusChangedMessage(
    val chatId: String,
    val status: Status
) {
    data class Status(
        val unreadCount: Int
    )
}
