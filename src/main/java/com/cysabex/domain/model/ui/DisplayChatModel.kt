/*
 * Chat record around a companion account; online, lastMessage, unreadMessages and typing are
 * mutable, and the rest are fixed after construction.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable

data class DisplayChatModel(
    val id: String,
    val companion: DisplayAccountModel,
    var online: Boolean,
    var lastMessage: DisplayMessageModel?,
    val createdByUser: Boolean?,
    var unreadMessages: Int,
    val pinned: Boolean,
    val muted: Boolean,
    var typing: Boolean
): Serializable
