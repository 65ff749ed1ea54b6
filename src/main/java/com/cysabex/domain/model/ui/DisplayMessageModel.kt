/*
 * Describes one chat message for display, with nullable text, token and gift fields.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable
import java.util.Date

data class DisplayMessageModel(
    val id: String,
    val type: MessageType,
    val sentAt: Date,
    val text: String?,
    val tokens: Int?,
    val giftUrl: String?,
    val createdBy: String,
    val chatId: String,
    var status: MessageStatus
) : Serializable {

    /**
     * Status is the only var property, so changing it also changes this message's equals and
     * hashCode results.
     */
    enum class MessageStatus {
        Outgoing, Sent, Delivered, Seen
    }

    enum class MessageType {
        Text, Gift, Tip
    }
}
