package com.cysabex.data.repository.storage

import com.cysabex.CysaBexApplication
import com.cysabex.data.service.MessageService
import com.cysabex.domain.model.MessageModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.LinkedList
import javax.inject.Inject

/**
 * Holds the messages of one chat at a time; the chat id set by saveMessages stays until
 * clearStorage resets it.
 */
class MessagesStorage {

    companion object {
        private const val INCORRECT_CHAT_ID_ERROR_MESSAGE = "Chat id is different!"
    }

    @Inject
    lateinit var messageService: MessageService

    private var currentChatId: String? = null

    private var chatMessages: LinkedList<MessageModel> = LinkedList<MessageModel>()
    private val unreadMessagesList = LinkedList<String>()
    /**
     * Emits the unread count after each change; late subscribers get only later counts.
     */
    private val unreadMessagesSubject: PublishSubject<Int> = PublishSubject.create()

    private val messagesLock = Any()

    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    fun isChatTheSame(chatId: String): Single<Boolean> =
        Single.fromCallable { currentChatId == chatId }

    /**
     * No current chat: adopts chatId and replaces the list. Another chat: the Single fails with
     * IllegalStateException. Same chat: merges into the list.
     */
    fun saveNewMessages(userId: String, chatId: String, messages: List<MessageModel>) =
        Single.fromCallable {
            when {
                currentChatId == null -> saveMessages(userId, chatId, messages)
                currentChatId != chatId -> throw IllegalStateException(INCORRECT_CHAT_ID_ERROR_MESSAGE)
                else -> {
                    // Merge and unread recount run under one lock, so the count emitted follows
                    // this merge.
                    synchronized(messagesLock) {
                        messageService.updateMessages(chatMessages, messages)
                        updateUnreadMessages(userId, messages)
                    }
                    // The live list is returned, so later merges show through it.
                    chatMessages
                }
            }
        }

    fun saveMessages(userId: String, chatId: String, messages: List<MessageModel>): List<MessageModel> {
        currentChatId = chatId
        // A new list replaces the old one, so lists returned earlier keep their previous contents.
        chatMessages = LinkedList<MessageModel>()
            .apply { addAll(messages) }
        messageService.setUnreadMessagesList(userId, unreadMessagesList, messages)
        return chatMessages
    }

    fun replaceMessages(userId: String, messages: List<MessageModel>): List<MessageModel> {
        messageService.updateMessages(chatMessages, messages)
        synchronized(messagesLock) {
            messageService.updateMessages(chatMessages, messages)
            updateUnreadMessages(userId, messages)
        }
        return chatMessages
    }

    fun addHistoryMessages(userId: String, chatId: String, messages: List<MessageModel>): Single<List<MessageModel>> =
        Single.fromCallable {
            // History merges only into the chat already loaded; any other id fails the Single.
            if (currentChatId != chatId) throw IllegalStateException(INCORRECT_CHAT_ID_ERROR_MESSAGE)
            messageService.updateMessages(chatMessages, messages)
            synchronized(messagesLock) {
                messageService.updateMessages(chatMessages, messages)
                updateUnreadMessages(userId, messages)
            }
            chatMessages
        }

    fun clearStorage() {
        chatMessages = LinkedList()
        currentChatId = null
    }

    fun deleteMessagesForChat(chatId: String) {
        // Ignored for any other chat; the current chat id stays set, so later saves still merge.
        if (currentChatId != chatId) return
        chatMessages = LinkedList()
    }

    fun deleteMessage(chatId: String, messageId: String) {
        if (currentChatId != chatId) return
        synchronized(messagesLock) {
            chatMessages.removeAll { it.id == messageId }
        }
    }

    fun getUnreadMessagedCount(): Subject<Int> = unreadMessagesSubject

    /**
     * Emits 0 after clearing so subscribers see the reset count.
     */
    fun markMessagesRead(): Completable = CompletableFromAction {
        unreadMessagesList.clear()
        unreadMessagesSubject.onNext(unreadMessagesList.size)
    }

    private fun updateUnreadMessages(userId: String, messages: List<MessageModel>) {
        messageService.updateUnreadMessages(userId, unreadMessagesList, messages)
        unreadMessagesSubject.onNext(unreadMessagesList.size)
    }

    fun deleteUndeliveredMessagesForChat(chatId: String) {
        if (currentChatId != chatId) return
        messageService.deleteUndeliveredMessages(chatMessages)
    }
}
