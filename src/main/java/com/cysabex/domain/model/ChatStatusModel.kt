/*
 * Holds a chat's unread count and two last-message candidates, the synced one and the local one,
 * for ChatModel.lastMessage to choose between.
 */
package com.cysabex.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatStatusModel (
    @SerializedName("lastMessage") var lastSyncedMessage: MessageModel?,
    var lastLocalMessage: MessageModel?,
    @SerializedName("unreadCount") var unreadCount: Int
) : Serializable
