/*
 * Holds a chat read from JSON through Gson names, plus key and userId fields that carry no
 * serialized name. Getters read the nested status and settings objects. lastMessage chooses
 * between the synced and the locally stored last message. toDisplayChatModel joins that choice
 * with a companion contact to build one display row.
 */
package com.cysabex.domain.model

import com.cysabex.domain.model.ui.DisplayChatModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import org.joda.time.DateTime

data class ChatModel (
    var key: String,
    var userId: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") var name: String,
    @SerializedName("type") var type: Int,
    @SerializedName("pictureUrl") var pictureUrl: String?,
    @SerializedName("participants") val participants: List<AccountModel>,
    @SerializedName("status") var status: ChatStatusModel,
    @SerializedName("settings") val settings: SettingsModel
) : Serializable {

    /**
     * These are the muted and pinned flags from the chat's settings object; the muted and pinned
     * getters below read them.
     */
    data class SettingsModel (
        @SerializedName("muted") var muted: Boolean,
        @SerializedName("pinned") var pinned: Boolean
    ) : Serializable

    /**
     * The first participant other than the chat's own user, or null when there is none.
     */
    val contactId: String?
        get() = participants.firstOrNull { it.id != userId }?.id

    /**
     * When the companion last typed in this chat, as ChatInteractor.getChat fills it in. It is
     * neither sent nor stored.
     */
    @Transient
    var lastTypingMessageSent: Date? = null

    val unreadMessages: Int
        get() = status.unreadCount

    val muted: Boolean
        get() = settings.muted

    val pinned: Boolean
        get() = settings.pinned

    /**
     * The same choice of last message as toDisplayChatModel makes.
     */
    val lastMessage: MessageModel?
        get() = run {
            // Choose the most relevant of the synced and the locally stored last message
            val lastSyncedMessage = this.status.lastSyncedMessage
            when {
                lastSyncedMessage != null &&
                        this.status.lastLocalMessage != null -> {
                    when {
                        // A synced message wins outright when its status is not 4 and its id
                        // equals the local message's id. A status of 4 moves on to the time
                        // comparison.
                        this.status.lastSyncedMessage?.status != 4 &&
                                this.status.lastSyncedMessage?.id == this.status.lastLocalMessage?.id -> this.status.lastSyncedMessage
                        // Otherwise the later sentAt wins. Equal times make isAfter false, so the
                        // local message is kept. For example, synced at 10:05 and local at 10:03
                        // gives the synced message.
                        DateTime(this.status.lastSyncedMessage?.sentAt).isAfter(DateTime(this.status.lastLocalMessage?.sentAt)) ->
                            this.status.lastSyncedMessage
                        else -> this.status.lastLocalMessage
                    }
                }
                // Only one of the two is set here, so it is returned. When neither is set, the
                // result is null.
                this.status.lastLocalMessage != null -> this.status.lastLocalMessage
                this.status.lastSyncedMessage != null -> this.status.lastSyncedMessage
                else -> null
            }
        }

    /**
     * The userId parameter, not the field, decides whether the last message was sent by the user.
     * The companion supplies the account and the online flag, and the last argument is passed as
     * false.
     */
    fun toDisplayChatModel(userId: String, companion: ContactModel): DisplayChatModel {
        // The getter is read once so that the preview and the sent-by-user flag describe the same
        // message. Each read of the getter runs the choice again.
        val lastMessage = this.lastMessage
        return DisplayChatModel(
            this.id,
            companion.account.toDisplayAccountModel(),
            companion.status.online,
            lastMessage?.toDisplayMessageModel(this.id, null),
            lastMessage?.let { it.createdBy == userId },
            this.status.unreadCount,
            this.settings.pinned,
            this.settings.muted,
            false
        )
    }
}
