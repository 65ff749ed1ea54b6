/*
 * A chat sync result with the changed chats, the deleted entries as strings and an until value.
 */
package com.cysabex.domain.model.network

import com.cysabex.domain.model.ChatModel

data class ResponseChatChangesModel(
    val until: String,
    val changed: List<ChatModel>,
    val deleted: List<String>
)
