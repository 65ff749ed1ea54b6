/*
 * Pairs a chat id with the Date its last message was sent.
 */
package com.cysabex.domain.model

import java.io.Serializable
import java.util.Date

data class LastMessageForChatModel(
    val chatId: String,
    val sentAt: Date,
) : Serializable
