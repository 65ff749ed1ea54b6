/*
 * Message that wraps the message data with a fixed private type code and an id.
 */
package com.cysabex.data.network.socket.message

data class SendMessageSocketMessage(
    private val typ: Int = 12,
    val id: String,
    val dat: MessageSocketData
)
