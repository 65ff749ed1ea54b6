/*
 * Represents a chat message whose wire fields Gson maps, plus local key, userId and chatId fields.
 * toDisplayMessageModel turns the integer type and status codes into DisplayMessageModel enums. It
 * takes chatId and giftUrl from its caller, not from the stored fields.
 */
package com.cysabex.domain.model

import com.cysabex.domain.model.ui.DisplayMessageModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class MessageModel(
    var key: String,
    var userId: String?,
    var chatId: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("sentAt")
    var sentAt: Date?,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("tokens")
    val tokens: Int?,
): Serializable {

    companion object{
        /**
         * Status code 0 means Outgoing, and toDisplayMessageModel also maps every unrecognised
         * status to Outgoing.
         */
        const val MESSAGE_STATUS_OUTGOING = 0
    }

    fun toDisplayMessageModel(
        chatId: String,
        giftUrl: String?
    ): DisplayMessageModel {
        // Type code 2 gives Gift and 3 gives Tip, while any other code, such as 0 or 1, falls back
        // to Text.
        val type = when(type){
            2 -> DisplayMessageModel.MessageType.Gift
            3 -> DisplayMessageModel.MessageType.Tip
            else -> DisplayMessageModel.MessageType.Text
        }

        // For example, 3 gives Seen, while 0 or an unknown code such as 7 gives Outgoing.
        val status = when(status){
            1 -> DisplayMessageModel.MessageStatus.Sent
            2 -> DisplayMessageModel.MessageStatus.Delivered
            3 -> DisplayMessageModel.MessageStatus.Seen
            else -> DisplayMessageModel.MessageStatus.Outgoing
        }

        // sentAt must be non-null before this call, or the !! throws a NullPointerException.
        return DisplayMessageModel(
            id = id,
            type = type,
            sentAt = sentAt!!,
            text = text,
            tokens = tokens,
            giftUrl = giftUrl,
            createdBy = createdBy,
            chatId = chatId,
            status = status
        )
    }
}
