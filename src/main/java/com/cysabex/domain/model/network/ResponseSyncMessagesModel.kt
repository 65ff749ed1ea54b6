/*
 * A per-chat message sync result with deleted entries, a cleared flag, status changes and added
 * messages.
 */
package com.cysabex.domain.model.network

import com.cysabex.domain.model.MessageModel

import java.io.Serializable

data class ResponseSyncMessagesModel(
    val chatId: String,
    val deleted: List<String>,
    val cleared: Boolean,
    val changed: List<ChangedMessagesStatus>,
    val added: List<MessageModel>
) : Serializable {


    /**
     * Pairs a message id with an integer status code.
     */
    data class ChangedMessagesStatus(
        val messageId: String,
        val status: Int
    ) : Serializable
}
