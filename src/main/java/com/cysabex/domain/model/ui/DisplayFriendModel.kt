/*
 * Holds one friend's display state: presence, shared chat, ban, mute and gift flags, and account
 * type.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable
import java.util.Date

data class DisplayFriendModel(
    val id: String,
    val name: String,
    val lastSeen: Date?,
    val chatId: String,
    val online: Boolean,
    val pictureUrl: String?,
    val bannedByCompanion: Boolean,
    val bannedByUser: Boolean,
    val muted: Boolean,
    val allowToSendPresents: Boolean,
    val type: DisplayAccountModel.AccountType
) : Serializable
