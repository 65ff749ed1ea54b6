/*
 * Creates, keys, orders, merges and inspects chat messages, and turns them into display models for
 * the screens. Outgoing text, gift and tip messages are built lazily inside Single.fromCallable,
 * with a time-based hex id, and then keyed by userId plus messageId through getMessageKey.
 * Incoming and synced messages get their key, userId and chatId filled in before storage. Merged
 * lists are re-sorted by MessagesItemComparator, which puts status 0 messages first. Unread
 * tracking works on caller-owned LinkedLists of message ids.
 */
package com.cysabex.data.service

import android.text.TextUtils

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.utils.TimeUtils
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import com.cysabex.domain.model.ui.DisplayMessageModel

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Random

import javax.inject.Inject

import org.joda.time.LocalDateTime

class MessageService {

    @Inject
    lateinit var timeUtils: TimeUtils

    /**
     * Fills timeUtils through the application's model component at construction, so parseDate can
     * run as soon as the object exists.
     */
    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Sorts the given list in place and returns that same instance, so callers holding the
     * reference see the new order.
     */
    fun sortMessages(messages: MutableList<MessageModel>): MutableList<MessageModel> {
        if (!messages.isEmpty()) {
            messages.sortWith(MessagesItemComparator())
        }

        return messages
    }

    /**
     * Mutates the passed model and returns it. The key uses the same userId + messageId
     * concatenation as outgoing messages, so a synced copy of a sent message gets the same key.
     */
    private fun addFieldsToMessageModel(message: MessageModel, userId: String, chatId: String): MessageModel {
        message.key = getMessageKey(userId, message.id)
        message.userId = userId
        message.chatId = chatId

        return message
    }

    /**
     * Mutates every element in place and returns the same list, not a copy.
     */
    fun addFieldsToMessageModels(messages: List<MessageModel>, userId: String, chatId: String): List<MessageModel> {
        messages.forEach { addFieldsToMessageModel(it, userId, chatId) }

        return messages
    }

    fun addFieldsToIncomingMessageModel(newSocketMessage: NewMessageSocketMessage, userId: String): MessageModel {
        return addFieldsToMessageModel(newSocketMessage.message, userId, newSocketMessage.chatId)
    }

    /**
     * A null or empty input returns an immutable empty list. Otherwise each message maps one to
     * one, in order, and giftPicUrl stays null for non-gift messages or when no gift id matches.
     */
    fun mapDisplayMessages(messages: List<MessageModel>?, gifts: List<GiftModel>, chatId: String): List<DisplayMessageModel> {
        if (messages == null || messages.isEmpty()) {
            return Collections.emptyList()
        }
        val iterator = messages.iterator()
        val displayMessages = ArrayList<DisplayMessageModel>(messages.size)
        while (iterator.hasNext()) {
            val messageModel = iterator.next()
            var giftPicUrl: String? = null
            // Type 2 is a gift message: look up its picture
            if (messageModel.type == 2) {
                for (giftModel in gifts) {
                    if (giftModel.giftId == messageModel.giftId) {
                        giftPicUrl = giftModel.pictureUrl
                        break
                    }
                }
            }
            displayMessages.add(messageModel.toDisplayMessageModel(chatId, giftPicUrl))
        }

        return displayMessages
    }

    /**
     * Text messages are built with type 1 and status 0. Status 0 is what the comparator sorts
     * first, what deleteUndeliveredMessages removes and what checkMessageFields rejects. Because
     * of fromCallable, the id and timestamp are made when the Single is subscribed, and each
     * subscription makes a new one.
     */
    fun getOutgoingMessage(message: String, chatId: String, userId: String): Single<MessageModel> {
        return Single.fromCallable {
            // Epoch seconds in hex followed by 16 random hex characters. For example, 255 seconds
            // gives "ff" plus the token, so the id is 18 characters long.
            val basicId = (System.currentTimeMillis() / 1000).toString(16)
            val messageId = basicId + generateRandomHexToken(16)
            val messageKey = getMessageKey(userId, messageId)
            MessageModel(
                    messageKey,
                    userId,
                    chatId,
                    messageId,
                    1,
                    message,
                    0,
                    LocalDateTime().toDate(),
                    userId,
                    null,
                    null
            )
        }
    }

    /**
     * Gift messages use type 2 and start at status 1, and they carry giftId. An empty or null
     * comment is stored as null text.
     */
    fun getOutgoingGiftMessage(giftId: String, comment: String?, chatId: String, userId: String): Single<MessageModel> {
        return Single.fromCallable {
            val basicId = (System.currentTimeMillis() / 1000).toString(16)
            val messageId = basicId + generateRandomHexToken(16)
            val messageKey = getMessageKey(userId, messageId)
            MessageModel(
                    messageKey,
                    userId,
                    chatId,
                    messageId,
                    2,
                    if (TextUtils.isEmpty(comment)) null else comment,
                    1,
                    LocalDateTime().toDate(),
                    userId,
                    giftId,
                    null
            )
        }
    }

    /**
     * Tip messages use type 3 and start at status 1, and the amount goes in the last constructor
     * slot instead of a gift id.
     */
    fun getOutgoingTipMessage(amount: Int, comment: String?, chatId: String, userId: String): Single<MessageModel> {
        return Single.fromCallable {
            val basicId = (System.currentTimeMillis() / 1000).toString(16)
            val messageId = basicId + generateRandomHexToken(16)
            val messageKey = getMessageKey(userId, messageId)
            MessageModel(
                    messageKey,
                    userId,
                    chatId,
                    messageId,
                    3,
                    if (TextUtils.isEmpty(comment)) null else comment,
                    1,
                    LocalDateTime().toDate(),
                    userId,
                    null,
                    amount
            )
        }
    }

    /**
     * Integer.toHexString yields 1 to 8 characters per int, because leading zeros are dropped, so
     * the loop keeps appending until at least length characters exist and then cuts the result.
     * For length 16, two 8-character chunks are enough, but shorter chunks can need a third append
     * before the cut.
     */
    private fun generateRandomHexToken(length: Int): String {
        val r = Random()
        val sb = StringBuffer()
        while (sb.length < length) {
            sb.append(Integer.toHexString(r.nextInt()))
        }

        return sb.toString().substring(0, length)
    }

    /**
     * Plain concatenation with no separator, for example userId "u1" and messageId "ab" give
     * "u1ab".
     */
    fun getMessageKey(userId: String, messageId: String): String {
        return userId + messageId
    }

    /**
     * Throws NullPointerException if the key, userId or chatId is empty or null, or if the message
     * still has status 0.
     */
    fun checkMessageFields(message: MessageModel) {
        if (TextUtils.isEmpty(message.key) || TextUtils.isEmpty(message.userId) || TextUtils.isEmpty(message.chatId) || message.status == 0) {
            throw NullPointerException("Some main message fields are empty!")
        }
    }

    /**
     * Works in place on oldMessages. New items already present by equals are skipped, an item
     * whose id matches an existing one replaces it in the same slot, and anything else is
     * appended. The final sort then restores comparator order no matter where items landed.
     */
    fun updateMessages(oldMessages: MutableList<MessageModel>, newMessages: List<MessageModel>) {
        newMessages.forEach {
            if (!oldMessages.contains(it)) {
                var found = false
                val iterator = oldMessages.listIterator()

                while (iterator.hasNext()) {
                    val message = iterator.next()
                    if (message.id == it.id) {
                        found = true
                        iterator.set(it)
                        break
                    }
                }

                if (!found) {
                    oldMessages.add(it)
                }
            }
        }

        oldMessages.sortWith(MessagesItemComparator())
    }

    /**
     * Parsing is deferred to subscription, so an exception from getGmtDate arrives as onError
     * rather than being thrown to the caller.
     */
    fun parseDate(since: String): Single<Date> {
        return Single.fromCallable { timeUtils.getGmtDate(since) }
    }

    fun getLastVisibleMessageModel(selectedUserId: String, chatId: String, messageId: String?): LastVisibleMessageForChatModel {
        return LastVisibleMessageForChatModel(
                getLastVisibleChatMessageKey(selectedUserId, chatId),
                selectedUserId,
                chatId,
                messageId
        )
    }

    /**
     * Same concatenation scheme as getMessageKey, here with userId + chatId.
     */
    fun getLastVisibleChatMessageKey(userId: String, chatId: String): String {
        return userId + chatId
    }

    /**
     * Scans from the last index backwards and returns the first incoming message that is not Seen.
     * In a newest-first list, that is the oldest such message.
     */
    fun getFirstUnreadMessageId(userId: String, messages: List<DisplayMessageModel>): String? {
        if (messages.isEmpty()) {
            return null
        }

        for (i in messages.size - 1 downTo 0) {
            val message = messages[i]
            if (message.status != DisplayMessageModel.MessageStatus.Seen && isIncoming(userId, message)) {
                return message.id
            }
        }

        return null
    }

    /**
     * A message counts as incoming whenever its creator differs from the given user.
     */
    private fun isIncoming(userId: String, chatMessage: DisplayMessageModel): Boolean {
        return chatMessage.createdBy != userId
    }

    /**
     * Appends without a duplicate check, so calling it twice over the same messages lists ids
     * twice. updateUnreadMessages is the variant that skips ids already present. Status 3 messages
     * are never added.
     */
    fun setUnreadMessagesList(userId: String, unreadMessagesList: LinkedList<String>, messages: List<MessageModel>) {
        messages.forEach {
            if (it.status != 3 && isIncoming(userId, it)) {
                unreadMessagesList.add(it.id)
            }
        }
    }

    fun updateUnreadMessages(userId: String, unreadMessagesList: LinkedList<String>, messages: List<MessageModel>) {
        messages.forEach {
            if (it.status != 3 && isIncoming(userId, it) && !unreadMessagesList.contains(it.id)) {
                unreadMessagesList.add(it.id)
            }
        }
    }

    private fun isIncoming(userId: String, chatMessage: MessageModel): Boolean {
        return chatMessage.createdBy != userId
    }

    /**
     * An empty list matches only when the chat has no lastSyncedMessage. Otherwise the result is
     * true if any message id equals the last synced message's id.
     */
    fun isLatestMessageTheSame(messages: List<MessageModel>, chat: ChatModel): Boolean {
        if (messages.isEmpty()) {
            return chat.status.lastSyncedMessage == null
        }
        messages.forEach {
            if (it.id == chat.status.lastSyncedMessage?.id) {
                return true
            }
        }
        return false
    }

    /**
     * Removes status 0 messages through the iterator, which avoids a
     * ConcurrentModificationException while looping.
     */
    fun deleteUndeliveredMessages(chatMessages: LinkedList<MessageModel>) {
        val iterator = chatMessages.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.status == 0) {
                iterator.remove()
            }
        }
    }

    /**
     * If no message qualifies, the callable returns null, which Maybe.fromCallable turns into an
     * empty completion.
     */
    fun getLatestUnreadInboxMessageMaybe(selectedUserId: String, messages: List<DisplayMessageModel>): Maybe<DisplayMessageModel> {
        return Maybe.fromCallable {
            getLatestUnreadInboxMessage(selectedUserId, messages)
        }
    }

    fun hasNewUnreadInboxMessage(selectedUserId: String, messages: List<DisplayMessageModel>): Single<Boolean> {
        return Single.fromCallable {
            getLatestUnreadInboxMessage(selectedUserId, messages) != null
        }
    }

    /**
     * Scans from the front and returns the first message not created by selectedUserId that is not
     * Seen. This is opposite to the backward scan in getFirstUnreadMessageId.
     */
    private fun getLatestUnreadInboxMessage(selectedUserId: String, messages: List<DisplayMessageModel>): DisplayMessageModel? {
        if (messages.isEmpty()) {
            return null
        }
        for (message in messages) {
            if (message.createdBy != selectedUserId && message.status != DisplayMessageModel.MessageStatus.Seen) {
                return message
            }
        }

        return null
    }

    /**
     * Unlike the neighbouring helpers, this scan runs immediately when called, not on
     * subscription. It returns the first Outgoing message created by selectedUserId.
     */
    fun getNewSentMessage(selectedUserId: String, messages: List<DisplayMessageModel>): Maybe<DisplayMessageModel> {
        if (messages.isEmpty()) {
            return Maybe.empty()
        }

        for (message in messages) {
            if (message.createdBy == selectedUserId && message.status == DisplayMessageModel.MessageStatus.Outgoing) {
                return Maybe.just(message)
            }
        }

        return Maybe.empty()
    }

    fun getMessagesToDeleteKeys(userId: String, messagesToDelete: List<String>): List<String> {
        return messagesToDelete.map { getMessageKey(userId, it) }
    }

    /**
     * Keeps each status value and replaces only the message id with its storage key.
     */
    fun getChangedMessageWithKeys(userId: String, messagesToChange: List<Pair<String, Int>>): List<Pair<String, Int>> {
        return messagesToChange.map { Pair(getMessageKey(userId, it.first), it.second) }
    }

    fun getNewMessagesWithFields(selectedUserId: String, chatId: String, addedMessages: List<MessageModel>): List<MessageModel> {
        return addedMessages.map { addFieldsToMessageModel(it, selectedUserId, chatId) }
    }

    /**
     * Produces raw (messageId, status) pairs without storage keys. getChangedMessageWithKeys can
     * key them afterwards.
     */
    fun getChangedMessagesForChat(changedMessages: List<ResponseSyncMessagesModel.ChangedMessagesStatus>): ArrayList<Pair<String, Int>> {
        return changedMessages.map { Pair(it.messageId, it.status) } as ArrayList<Pair<String, Int>>
    }

    /**
     * Puts unsent messages (status 0) first, the rest newest first.
     */
    private inner class MessagesItemComparator : Comparator<MessageModel> {

        /**
         * When both messages have status 0, or neither does, the comparison falls through to
         * sentAt in reverse, so later dates come first. For example, status 0 against status 1
         * returns -1 regardless of dates.
         */
        override fun compare(messageOne: MessageModel, messageTwo: MessageModel): Int {
            if (messageOne.status == 0 && messageTwo.status != 0) {
                return -1
            } else if (messageTwo.status == 0 && messageOne.status != 0) {
                return 1
            }

            return messageTwo.sentAt?.compareTo(messageOne.sentAt) ?: throw NullPointerException()
        }
    }

    companion object {
        const val MESSAGES_LIMIT = 50

        const val HISTORY_MESSAGES_LIMIT = 50
    }

}
