package com.cysabex.domain.model.ui

import com.cysabex.domain.model.MessageModel

import java.io.Serializable
import java.util.Date

/**
 * The chat side of a message notification. Serializing it also serializes lastMessage, so
 * MessageModel must be Serializable.
 */
data class DisplayNotificationChatModel(
    val contactId: String?,
    val lastTypingMessageSent: Date?,
    val unreadMessages: Int,
    val muted: Boolean,
    val pinned: Boolean,
    val lastMessage: MessageModel?
) : Serializable
