/*
 * Describes a status change in a chat, serializable as a plain Java object.
 */
package com.cysabex.data.network.socket.message

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON key accountId into initiatorId; the other fields match by name.
 */
data class MessageStatusChangedMessage(
    @SerializedName("accountId")
    val initiatorId: String,
    val chatId: String,
    val status: Int,
    val since: String
) : Serializable
