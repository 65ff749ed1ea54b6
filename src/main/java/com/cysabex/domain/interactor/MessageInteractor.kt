/*
 * Connects chat screens and socket handling to the repository and MessageService. Chat reads load
 * the stored messages, then the selected user's gifts, and map both into display models. Outgoing
 * and incoming messages are built by MessageService. Status changes parse a time string and then
 * pick one of two repository updates. Many methods use repository.selectedUserId: some read it
 * when the method is called, and others read it on subscription inside SingleFromCallable. The
 * instance also keeps in-memory state: a subject that relays socket errors and a list of ids for
 * messages that failed.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.MessageService
import com.cysabex.data.throwable.EmptyMessageThrowable
import com.cysabex.domain.model.LastMessageForChatModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.ui.DisplayMessageModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Collections
import java.util.Date

import javax.inject.Inject

class MessageInteractor {

    @Inject lateinit var messageService: MessageService
    @Inject lateinit var repository: Repository

    /**
     * Created in init. A PublishSubject replays nothing, so subscribers only get errors pushed
     * after they subscribe.
     */
    private var socketMessageErrorSubject: PublishSubject<Throwable>

    /**
     * Filled only by addErrorMessageId and never cleared here. getMessagesWithErrors hands out
     * this same mutable instance, so changes made by callers show up here too.
     */
    private val messagesWithErrorsList: MutableList<String> = mutableListOf()

    init {
        // Must run before any method touches messageService or repository; those are lateinit, and
        // reading them uninjected throws UninitializedPropertyAccessException.
        CysaBexApplication.modelComponent.inject(this)
        socketMessageErrorSubject = PublishSubject.create()
    }

    fun saveMessage(message: MessageModel): Completable {
        return repository.saveMessage(message)
    }

    /**
     * The user id is read when this method is called, not on subscription. Gifts are fetched only
     * after the messages arrive, and an error from either step is swallowed into an empty list.
     */
    fun getMessagesForChat(chatId: String): Single<MutableList<DisplayMessageModel>> {
        val selectedUserId = repository.selectedUserId
        return repository.getMessagesForChatSingle(selectedUserId, chatId)
                        .flatMap { messages ->
                            repository.getGifts(selectedUserId)
                                    .map { gifts ->
                                        messageService.mapDisplayMessages(messages, gifts, chatId).toMutableList()
                                    }
                        }.onErrorReturnItem(Collections.emptyList())
    }

    /**
     * Each new message list from the flowable starts its own gift lookup. flatMapSingle merges the
     * results in completion order. There is no error fallback here, so a failure ends the stream.
     */
    fun getUpdatableMessagesForChat(chatId: String): Flowable<MutableList<DisplayMessageModel>> {
        val selectedUserId = repository.selectedUserId
        return repository.getMessagesFlowableForChat(selectedUserId, chatId)
                        .flatMapSingle { messages ->
                            repository.getGifts(selectedUserId)
                                    .map { gifts ->
                                        messageService.mapDisplayMessages(messages, gifts, chatId).toMutableList()
                                    }
                        }
    }

    /**
     * Returns the live list rather than a snapshot.
     */
    fun getMessagesWithErrors(): MutableList<String> {
        return messagesWithErrorsList
    }

    /**
     * Runs lazily on subscription: "  hi  " yields "hi", while "   " trims to empty and fails with
     * EmptyMessageThrowable.
     */
    fun formatMessage(message: String): Single<String> {
        return Single.fromCallable {
            val trimmedMessage = message.trim()
            if (trimmedMessage.isEmpty()) {
                throw EmptyMessageThrowable()
            }

            return@fromCallable trimmedMessage
        }
    }

    /**
     * Unlike the lazy lookups below, the user id here is read at call time and passed to
     * MessageService.
     */
    fun prepareOutgoingMessage(message: String, chatId: String): Single<MessageModel> {
        return messageService.getOutgoingMessage(message, chatId, repository.selectedUserId)
    }

    fun prepareOutgoingGiftMessage(
        giftId: String,
        comment: String?,
        chatId: String
    ): Single<MessageModel> {
        return messageService.getOutgoingGiftMessage(
            giftId,
            comment,
            chatId,
            repository.selectedUserId
        )
    }

    fun prepareOutgoingTipMessage(
        amount: Int,
        comment: String?,
        chatId: String
    ): Single<MessageModel> {
        return messageService.getOutgoingTipMessage(
            amount,
            comment,
            chatId,
            repository.selectedUserId
        )
    }

    /**
     * The user id is read when subscribed. It is combined with messageId into the storage key for
     * repository.getMessage. Any exception thrown inside either callable is delivered as the
     * Single's error.
     */
    fun getChatIdByMessageId(messageId: String): Single<String> {
        return SingleFromCallable { repository.selectedUserId }
                            .flatMap {
                                SingleFromCallable {
                                    val messageKey = messageService.getMessageKey(it, messageId)
                                    return@SingleFromCallable repository.getMessage(messageKey).chatId
                                }
                            }
    }

    /**
     * Emits whatever count the repository cache cleanup returns for this user and chat.
     */
    fun cleanUndeliveredMessages(chatId: String): Single<Int> {
        return SingleFromCallable { repository.selectedUserId }
                .flatMap { repository.cleanUndeliveredMessagesFromCache(it, chatId) }
    }

    /**
     * time is parsed first; a parse failure errors the Completable before the repository is
     * touched. isFromOther is true when someone else started the change: initiator "u2" with
     * selected user "u1" gives true. Status 2, for example, asks the repository to move messages
     * from status 1 to 2.
     */
    private fun updateMessagesStatus(
        chatId: String,
        initiatorId: String,
        time: String,
        status: Int
    ): Completable {
        return messageService.parseDate(time)
                                .flatMapCompletable {
                                val selectedUserId = repository.selectedUserId
                                val isFromOther = initiatorId != selectedUserId
                                // status 3 marks messages as seen, anything else moves them from sent (1) to the new status
                                if (status == 3) {
                                    repository.updateMessagesStatusFromDeliveredToSeen(
                                        selectedUserId,
                                        chatId,
                                        isFromOther,
                                        it
                                    )
                                } else {
                                    repository.updateMessagesStatusFromSentToDelivered(
                                        selectedUserId,
                                        chatId,
                                        isFromOther,
                                        1,
                                        status,
                                        it
                                    )
                                }
                }
    }

    /**
     * The key is built from the user id read on subscription, matching the key scheme used by
     * getChatIdByMessageId.
     */
    fun changeMessageFromOutgoingToSent(messageId: String, sentAt: Date): Completable {
        return SingleFromCallable {repository.selectedUserId}
            .flatMapCompletable {
                repository.changeMessageFromOutgoingToSent(messageService.getMessageKey(it, messageId), sentAt)
            }
    }

    /**
     * Same messages-then-gifts mapping as getMessagesForChat, but without the empty-list fallback,
     * so errors reach the caller.
     */
    fun loadHistoryMessages(chatId: String, sentAt: Date): Single<MutableList<DisplayMessageModel>> {
        val selectedUserId = repository.selectedUserId
        return repository.loadHistoryMessages(selectedUserId, chatId, sentAt)
                        .flatMap { messages ->
                            repository.getGifts(selectedUserId)
                                    .map { gifts ->
                                        messageService.mapDisplayMessages(messages, gifts, chatId).toMutableList()
                                    }
                        }

    }

    /**
     * The message's since field is the time string that the private overload parses into a Date.
     */
    fun updateMessagesStatus(statusMessage: MessageStatusChangedMessage): Completable {
        return updateMessagesStatus(statusMessage.chatId, statusMessage.initiatorId, statusMessage.since, statusMessage.status)
    }

    fun getInboxUndeliveredMessages(): Flowable<List<LastMessageForChatModel>> {
        return repository.getInboxUndeliveredMessages(repository.selectedUserId)
    }

    /**
     * Exposes the repository's own subject, so an onNext from any caller reaches every subscriber.
     */
    fun getUnreadMessagesCountSubject(): Subject<Int> {
        return repository.chatUnreadMessagedCount
    }

    /**
     * Reads the selected user id at call time; MessageService does the lookup over the supplied
     * list.
     */
    fun getFirstUnreadMessageId(messages: MutableList<DisplayMessageModel>): String? {
        return messageService.getFirstUnreadMessageId(repository.selectedUserId, messages)
    }

    fun markChatStorageMessagesRead(): Completable{
        return repository.markChatStorageMessagesRead()
    }

    fun getUndeliveredMessages(userId: String): Maybe<List<MessageModel>> {
        return repository.getUndeliveredMessages(userId)
    }

    fun getLatestUnreadInboxMessage(messages: MutableList<DisplayMessageModel>): Maybe<DisplayMessageModel> {
        return messageService.getLatestUnreadInboxMessageMaybe(repository.selectedUserId, messages)
    }

    fun hasNewUnreadInboxMessage(messages: MutableList<DisplayMessageModel>): Single<Boolean> {
        return messageService.hasNewUnreadInboxMessage(repository.selectedUserId, messages)
    }

    fun getNewSentMessage(messages: MutableList<DisplayMessageModel>): Maybe<DisplayMessageModel> {
        return messageService.getNewSentMessage(repository.selectedUserId, messages)
    }

    /**
     * The error is pushed only when the returned Completable is subscribed; an unsubscribed result
     * emits nothing.
     */
    fun onSocketMessageError(error: Throwable): Completable {
        return CompletableFromAction { socketMessageErrorSubject.onNext(error) }
    }

    fun getSocketMessageErrorSubject(): Subject<Throwable> {
        return socketMessageErrorSubject
    }

    /**
     * Deferred until subscription; an exception from MessageService becomes the Single's error.
     */
    fun prepareReceivedMessage(message: NewMessageSocketMessage, userId: String): Single<MessageModel> {
        return SingleFromCallable { messageService.addFieldsToIncomingMessageModel(message, userId)}
    }

    fun deleteMessage(chatId: String, messageId: String): Completable {
        return repository.deleteMessage(chatId, messageId)
    }

    fun deleteLastMessageForChat(chatId: String): Completable {
        return repository.deleteLastMessageForChat(chatId)
    }

    /**
     * No duplicate check, so adding the same id twice stores it twice.
     */
    fun addErrorMessageId(messageId: String) {
        messagesWithErrorsList.add(messageId)
    }
}
