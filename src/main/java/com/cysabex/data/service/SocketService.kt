/*
 * Builds outgoing socket frames as JSON strings and decodes incoming socket payloads with an
 * injected Gson. Outgoing frames carry a numeric "typ" and usually a "dat" object. Some are
 * written as string templates, and others come from serializing message classes. Incoming text is
 * first turned into a SocketMessage by parseMessage; its data element is then handed to the
 * matching type-specific parse method, and send errors are mapped to throwables. Every method
 * depends on gson, which is filled during construction.
 */
package com.cysabex.data.service

import android.text.TextUtils
import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.network.socket.message.AccountDeletedMessage
import com.cysabex.data.network.socket.message.AccountSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChangeMessageStatusMessage
import com.cysabex.data.network.socket.message.ChatRestrictedMessage
import com.cysabex.data.network.socket.message.ChatSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChatStatusChangedMessage
import com.cysabex.data.network.socket.message.ContactChangedMessage
import com.cysabex.data.network.socket.message.ErrorMessage
import com.cysabex.data.network.socket.message.MessageSocketData
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.network.socket.message.NotificationSettingsMessage
import com.cysabex.data.network.socket.message.SendGiftMessage
import com.cysabex.data.network.socket.message.SendMessageSocketMessage
import com.cysabex.data.network.socket.message.SendTipMessage
import com.cysabex.data.network.socket.message.SendUndeliveredMessagesSocketMessage
import com.cysabex.data.network.socket.message.ServerTimeMessage
import com.cysabex.data.network.socket.message.SocketMessage
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.data.throwable.FreeAccountThrowable
import com.cysabex.data.throwable.GiftDisabledThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.data.throwable.RelationIsMissedThrowable
import com.cysabex.data.throwable.SendMessageForbiddenThrowable
import com.cysabex.data.throwable.UserBannedThrowable
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.RestrictionsModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.Date
import javax.inject.Inject

class SocketService {

    /**
     * Filled by the dependency graph in init; reading it before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson

    init {
        // Runs on construction, so gson is ready before any method of a new instance is called.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * An empty token yields the bare start frame {"typ":1} with no data. A non-empty token nests
     * the serialized notification settings under "dat" and "ntf".
     */
    fun getStartRequest(fcmToken: String, locale: String, previewText: Boolean): String {
        return if (TextUtils.isEmpty(fcmToken)) {
            "{\"typ\":1}"
        } else "{\"typ\":1, \"dat\": { \"ntf\":${getNotificationSettingsJson(
            fcmToken,
            locale,
            previewText
        )}} }"
    }

    /**
     * Shared by the start frame and the type 27 update, so both send the same serialized shape of
     * notification settings.
     */
    private fun getNotificationSettingsJson(fcmToken: String, locale: String, previewText: Boolean): String {
        val data = NotificationSettingsMessage(fcmToken, locale, previewText)
        return gson.toJson(data)
    }

    fun getNotificationSettingsBody(fcmToken: String, language: String, previewText: Boolean): String {
        return "{\"typ\":27, \"dat\":${getNotificationSettingsJson(
            fcmToken,
            language,
            previewText
        )}}"
    }

    /**
     * First decoding step. The payload stays a JsonElement in the result, for one of the parse
     * methods below to read.
     */
    fun parseMessage(message: String): SocketMessage {
        return gson.fromJson(message, SocketMessage::class.java)
    }

    fun parseServerTimeMessage(data: JsonElement): ServerTimeMessage {
        return gson.fromJson(data, ServerTimeMessage::class.java)
    }

    fun parseMessageStatusChangedMessage(data: JsonElement): MessageStatusChangedMessage {
        return gson.fromJson(data, MessageStatusChangedMessage::class.java)
    }

    fun parseTypingMessage(data: JsonElement): TypingMessage {
        return gson.fromJson(data, TypingMessage::class.java)
    }

    fun getMessageRequest(messageModel: MessageModel): String {
        return gson.toJson(getSocketSendMessageBody(messageModel))
    }

    /**
     * chatId and text must be non-null, or the `!!` throws NullPointerException. The message id
     * appears both in the envelope and inside data. Also used for each entry of the undelivered
     * batch.
     */
    private fun getSocketSendMessageBody(messageModel: MessageModel): SendMessageSocketMessage {
        val messageId = messageModel.id
        val data = MessageSocketData(messageModel.chatId!!, messageId, messageModel.text!!)
        return SendMessageSocketMessage(12, messageId, data)
    }

    /**
     * chatId and tokens are required here, while text may be null and is passed through as it is.
     */
    fun getTipMessageRequest(messageModel: MessageModel): String {
        val messageId = messageModel.id
        val data = SendTipMessage.TipData(
            messageModel.chatId!!,
            messageId,
            messageModel.tokens!!,
            messageModel.text
        )
        return gson.toJson(SendTipMessage(30, messageId, data))
    }

    /**
     * chatId and giftId must be non-null; text is optional.
     */
    fun getGiftMessageRequest(messageModel: MessageModel, isPrivate: Boolean): String {
        val messageId = messageModel.id
        val data = SendGiftMessage.GiftData(
            messageModel.chatId!!,
            messageId,
            messageModel.giftId!!,
            messageModel.text,
            // 2 marks a private gift, 1 a public one
            if (isPrivate) 2 else 1
        )
        return gson.toJson(SendGiftMessage(29, messageId, data))
    }

    fun parseReceivedMessage(data: JsonElement): NewMessageSocketMessage {
        return gson.fromJson(data, NewMessageSocketMessage::class.java)
    }

    /**
     * chatId is inserted without JSON escaping, so it must not contain quotes or backslashes.
     */
    fun getTypingRequest(chatId: String): String {
        return "{\"typ\":19, \"dat\":{\"chatId\":\"$chatId\"}}"
    }

    fun getChangeMessageStatusRequest(chatId: String, fromStatus: Int, since: Date): String {
        // The date is sent as text, formatted from its epoch milliseconds with
        // ApiConstants.DATE_FORMAT.
        val request = ChangeMessageStatusMessage(chatId, fromStatus, ApiConstants.DATE_FORMAT.print(since.time))
        // The serialized request becomes the "dat" of a type 25 envelope.
        return "{\"typ\":25, " + "\"dat\":" + gson.toJson(request) + '}'
    }

    fun parseContactAddedMessage(data: JsonElement): ContactModel {
        return gson.fromJson(data, ContactModel::class.java)
    }

    /**
     * Reads only accountId from the payload; a missing key fails with an exception instead of
     * returning a value.
     */
    fun parseContactRemovedMessage(data: JsonElement): String {
        return data.asJsonObject["accountId"].asString
    }

    fun parseContactChangedMessage(data: JsonElement): ContactChangedMessage {
        return gson.fromJson(data, ContactChangedMessage::class.java)
    }

    fun parseShowRestrictedMessage(data: JsonElement): ChatRestrictedMessage {
        return gson.fromJson(data, ChatRestrictedMessage::class.java)
    }

    fun parseChatHistoryDeletedMessage(data: JsonElement): String {
        return data.asJsonObject["chatId"].asString
    }

    fun parseDeleteChatMessage(data: JsonElement): String {
        return data.asJsonObject["chatId"].asString
    }

    fun parseChatStatusChangedMessage(data: JsonElement): ChatStatusChangedMessage {
        return gson.fromJson(data, ChatStatusChangedMessage::class.java)
    }

    fun getMarkChatReadRequest(chatId: String): String {
        return "{\"typ\":26, \"dat\":{\"chatId\":\"$chatId\"}}"
    }

    /**
     * The amount is read as an Int.
     */
    fun parseBalanceChangedMessage(data: JsonElement): Int {
        return data.asJsonObject["amount"].asInt
    }

    fun parseChatSettingsChangedMessage(data: JsonElement): ChatSettingsChangedMessage {
        return gson.fromJson(data, ChatSettingsChangedMessage::class.java)
    }

    fun parseAccountSettings(data: JsonElement): AccountSettingsChangedMessage {
        return gson.fromJson(data, AccountSettingsChangedMessage::class.java)
    }

    /**
     * rid must be present, or the `!!` throws. The error code picks the throwable: 0 relation
     * missed, 1 user banned, 2 free account, 3 insufficient tokens, 4 payment disabled, 5 gift
     * disabled, and any other code a forbidden send. Only codes 1, 2 and the fallback carry the
     * id. For example, code 7 with rid "m1" gives SendMessageForbiddenThrowable("m1").
     */
    fun parseSendMessageError(socketMessage: SocketMessage): Throwable {
        val id = socketMessage.rid!!
        val code = gson.fromJson(socketMessage.data, ErrorMessage::class.java).code

        return when (code) {
            0 -> RelationIsMissedThrowable()
            1 -> UserBannedThrowable(id)
            2 -> FreeAccountThrowable(id)
            3 -> InsufficientTokenThrowable()
            4 -> PaymentDisabledThrowable()
            5 -> GiftDisabledThrowable()
            else -> SendMessageForbiddenThrowable(id)
        }
    }

    fun parseDeleteAccountMessage(data: JsonElement): String {
        return gson.fromJson(data, AccountDeletedMessage::class.java).accountId
    }

    /**
     * Returns the raw code and leaves its meaning to the caller.
     */
    fun parseStartSocketError(data: JsonElement): Int {
        return gson.fromJson(data, ErrorMessage::class.java).code
    }

    fun parseRestrictionsMessage(data: JsonElement): RestrictionsModel {
        return gson.fromJson(data, RestrictionsModel::class.java)
    }


    /**
     * Each message is wrapped by the single-send builder, so every entry needs a non-null chatId
     * and text. An empty list still produces a type 23 frame, with an empty message list.
     */
    fun getUndeliveredMessagesRequest(messages: MutableList<MessageModel>): String {
        val socketList = ArrayList<SendMessageSocketMessage>(messages.size)
        for (message in messages) {
            socketList.add(getSocketSendMessageBody(message))
        }
        val messagesList = SendUndeliveredMessagesSocketMessage.UndeliveredMessagesSocketData(socketList)
        return gson.toJson(SendUndeliveredMessagesSocketMessage(23, messagesList))
    }
}
