/*
 * Prepares chat data for storage and display. It tags chats with a per-user key, sorts them with
 * pinned chats first, and pairs them with contacts to build display rows. It also applies live
 * updates for name, picture, settings, typing and online state, and works out which chats or keys
 * to delete. Most methods change the objects passed in and return the same list or object, so
 * callers see the change through both. getChatKey's userId-plus-chatId form is used both when
 * tagging chats and when listing keys to delete, so the two must stay in step.
 */
package com.cysabex.data.service

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.ChatRestrictedMessage
import com.cysabex.data.network.socket.message.ChatSettingsChangedMessage
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.ui.DisplayChatModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.LinkedList

import javax.inject.Inject

import org.joda.time.LocalDateTime

class ChatService constructor() {

    @Inject
    lateinit var gson: Gson

    /**
     * Fills the injected fields from the application's model component as each instance is built,
     * so gson is set before any method runs.
     */
    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Sorts the caller's list in place and returns that same list; an empty list comes back
     * untouched. The flag picks whether a chat's last local message counts ahead of its last
     * synced one.
     */
    fun sortChats(
        chats: MutableList<ChatModel>,
        includeLocalMessage: Boolean
    ): MutableList<ChatModel> {
        if (chats.isNullOrEmpty()) return chats
        if (includeLocalMessage) Collections.sort(chats, ChatsItemComparatorWithLocalMessage())
        else Collections.sort(chats, ChatsItemComparatorWithoutLocalMessage())
        return chats
    }

    fun addFieldsToChatsModels(userId: String, chats: List<ChatModel>): List<ChatModel> {
        chats.forEach { addFieldsToChatModel(userId, it) }
        return chats
    }

    /**
     * Mutates the chat. Example: userId "u1" and chat id "c9" give the key "u1c9", with no
     * separator.
     */
    fun addFieldsToChatModel(userId: String, chat: ChatModel): ChatModel {
        chat.key = getChatKey(userId, chat.id)
        chat.userId = userId
        return chat
    }

    fun mapActiveDisplayChatModelList(
        selectedUserId: String,
        chats: List<ChatModel>,
        contacts: List<ContactModel>
    ): List<DisplayChatModel> {
        // The result keeps the order of chats. A chat with no matching contact, or with only
        // banned ones, is left out.
        val result: MutableList<DisplayChatModel> = ArrayList(chats.size)

        chats.forEach {
            for (contact in contacts) {
                if (contact.chatId == it.id) {
                    // A matching contact must have a non-null settings.banned, or !! throws. A
                    // contact banned in its settings or its status is skipped, and the search goes
                    // on to later contacts with the same chat id.
                    if (!contact.settings.banned!!) {
                        if (!contact.status.banned) {
                            result.add(mapDisplayChatModel(selectedUserId, it, contact))
                            // Only the first allowed contact is used, so each chat appears at most
                            // once.
                            break
                        }
                    }
                }
            }

        }

        return result
    }

    private fun mapDisplayChatModel(
        selectedUserId: String,
        chat: ChatModel,
        contact: ContactModel
    ): DisplayChatModel {
        return chat.toDisplayChatModel(selectedUserId, contact)
    }

    fun getPinChatRequestBody(pinned: Boolean) = "{\"pinned\": ${pinned}}"

    fun getMuteChatRequestBody(muted: Boolean) = "{\"muted\": ${muted}}"

    fun enableTypingForChat(
        chats: List<DisplayChatModel>,
        chatId: String,
        typing: Boolean
    ): List<DisplayChatModel> {
        // Only the first chat with this id is changed; the same list is returned whether or not
        // any chat matched.
        val iterator = chats.listIterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == chatId) {
                item.typing = typing
                return chats
            }
        }

        return chats
    }

    @Throws(NullPointerException::class)
    fun getLatestChatMessageDate(chats: MutableList<ChatModel>): Date {
        // It throws on an empty list, or if no chat has a synced message.
        if (chats.isNullOrEmpty()) throw NullPointerException()
        // Chats without a synced message are skipped. Example: dates of 9:00, none and 11:00 give
        // 11:00.
        return chats.mapNotNull { it.status.lastSyncedMessage?.sentAt }.maxOrNull() ?: throw NullPointerException()
    }

    /**
     * With no synced message, falls back to the current local time read through Joda-Time.
     */
    fun getChatLatestMessageDate(chat: ChatModel) = chat.status
        .lastSyncedMessage?.sentAt ?: LocalDateTime().toDate()

    fun changeChat(chat: ChatModel, message: ChatRestrictedMessage): Pair<Boolean, ChatModel> {
        var isChanged = false

        // A null field in the message means no change. isChanged becomes true only when a non-null
        // value differs from the chat's current one.
        if (message.name != null)
            if (chat.name != message.name) {
                isChanged = true
                chat.name = message.name
            }

        if (message.pictureUrl != null)
            if (chat.pictureUrl != message.pictureUrl) {
                isChanged = true
                chat.pictureUrl = message.pictureUrl
            }

        return Pair(isChanged, chat)
    }

    fun getChatsChanges(
        chats: List<DisplayChatModel>,
        updatedChats: List<DisplayChatModel>
    ): List<String> {
        val changedChats: LinkedList<String> = LinkedList()
        updatedChats.forEach { updatedChat ->
            for (chat in chats) {
                // Reports the id of each updated chat whose same-id old entry is not equal by
                // equals. An updated chat with no old counterpart is not reported, and neither is
                // an old chat that is missing from updatedChats.
                if (updatedChat.id != chat.id) continue
                if (chat != updatedChat) {
                    changedChats.add(updatedChat.id)
                    break
                }
            }
        }

        return changedChats
    }

    fun implementChatsContactsOnlineChanges(
        chats: List<DisplayChatModel>,
        contacts: List<DisplayFriendModel>
    ): List<DisplayChatModel> {
        chats.forEach { chat ->
            for (contact in contacts) {
                // Copies the state from the first contact whose id matches and whose online flag
                // differs. A chat with no such contact keeps its value, and the list items are
                // changed in place.
                if ((chat.companion.id == contact.id) && (chat.online != contact.online)) {
                    chat.online = contact.online
                    break
                }
            }
        }

        return chats
    }

    fun changeChatSettings(
        chat: ChatModel,
        settings: ChatSettingsChangedMessage.ChatSettings
    ): ChatModel {
        // A null setting leaves the chat's current value as it is.
        settings.muted?.let { chat.settings.muted = it }
        settings.pinned?.let { chat.settings.pinned = it }

        return chat
    }

    fun getChatsToDeleteList(dbChats: List<ChatModel>, chats: List<ChatModel>): List<ChatModel> {
        val result = LinkedList<ChatModel>()
        var isCompanionContain: Boolean
        // Collects the stored chats whose id is absent from the fresh list, in dbChats order.
        dbChats.forEach { dbChat ->
            isCompanionContain = false
            chats.forEach {
                if (it.id == dbChat.id) {
                    isCompanionContain = true
                    // return@forEach ends only the current inner lambda call, so the inner scan
                    // goes on, but the flag stays true once a match has been found.
                    return@forEach
                }
            }
            if (!isCompanionContain) {
                result.add(dbChat)
            }
        }

        return result
    }

    fun getChatsKeysToDelete(userId: String, deleted: List<String>): List<String> {
        // Keys take the same form as in addFieldsToChatModel, so they match the keys stored on
        // chats; their order follows deleted.
        return ArrayList<String>(deleted.size)
            .apply {
                deleted.forEach {
                    this.add(getChatKey(userId, it))
                }
            }
    }

    fun getChatKey(userId: String, chatId: String): String {
        return "$userId$chatId"
    }

    // Pinned chats first, then chats with messages, newest first; chats without messages by name
    private inner class ChatsItemComparatorWithoutLocalMessage : Comparator<ChatModel> {
        override fun compare(chat1: ChatModel, chat2: ChatModel): Int {

            // Pinned sorts before unpinned; when both or neither are pinned, the rules below
            // decide.
            if (chat1.settings.pinned && !chat2.settings.pinned) return -1
            if (!chat1.settings.pinned && chat2.settings.pinned) return 1

            // Both the name and the date comparisons swap their arguments, giving descending
            // order. Example: chat1 sent at 10:00 and chat2 at 11:00 give a positive result, so
            // chat2 comes first.
            return if (chat2.status.lastSyncedMessage == null && (chat1.status.lastSyncedMessage == null))
                // Ignores case and puts later names first, so "beta" sorts before "Alpha".
                chat2.name.compareTo(chat1.name, true)
            else if (chat1.status.lastSyncedMessage == null && chat2.status.lastSyncedMessage != null)
                // A chat without a message goes after one that has a message.
                1
            else if (chat1.status.lastSyncedMessage != null && chat2.status.lastSyncedMessage == null)
                -1
            else
                chat2.status.lastSyncedMessage?.sentAt
                    ?.compareTo(
                        chat1.status.lastSyncedMessage?.sentAt ?: throw NullPointerException()
                    )
                    ?: throw NullPointerException()
        }

    }

    // Same ordering, preferring the last local message over the last synced one
    private inner class ChatsItemComparatorWithLocalMessage : Comparator<ChatModel> {
        override fun compare(chat1: ChatModel, chat2: ChatModel): Int {
            // Each side takes its last local message, else its last synced one, else null. These
            // values hold the chosen message itself, and its sentAt is what is compared at the
            // end.
            val sentAtChat1LocalMessage = if (chat1.status.lastLocalMessage != null)
                chat1.status.lastLocalMessage
            else if (chat1.status.lastSyncedMessage != null)
                chat1.status.lastSyncedMessage
            else null

            val sentAtChat2LocalMessage = if (chat2.status.lastLocalMessage != null)
                chat2.status.lastLocalMessage
            else if (chat2.status.lastSyncedMessage != null)
                chat2.status.lastSyncedMessage
            else null

            if (chat1.settings.pinned && !chat2.settings.pinned) return -1
            if (!chat1.settings.pinned && chat2.settings.pinned) return 1

            // Tie-breaks follow the comparator above. If neither side has a message, chats are
            // ordered by name, descending and ignoring case. A side without a message sorts last.
            // Otherwise the newer sentAt comes first.
            return if (sentAtChat2LocalMessage == null && (sentAtChat1LocalMessage == null))
                chat2.name.compareTo(chat1.name, true)
            else if (sentAtChat1LocalMessage == null && sentAtChat2LocalMessage != null)
                1
            else if (sentAtChat1LocalMessage != null && sentAtChat2LocalMessage == null)
                -1
            else
                sentAtChat2LocalMessage?.sentAt
                    ?.compareTo(
                        sentAtChat1LocalMessage?.sentAt ?: throw NullPointerException()
                    )
                    ?: throw NullPointerException()
        }
    }
}
