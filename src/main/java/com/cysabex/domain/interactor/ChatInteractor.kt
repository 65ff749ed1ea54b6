/*
 * Coordinates chat work between the local repository, the chat server API and the screens. Reads
 * build display lists by combining the selected user's stored chats and contacts. Writes such as
 * settings, deletion and history clearing go through requestWithRefreshedToken, and the local
 * store changes only after the server accepts. Socket events update the store or feed the two
 * subjects, and typing times kept in memory are attached to chats when they are read. Each
 * operation reads repository.selectedUserId when it is built, so a stream keeps the user selected
 * at that moment.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.network.socket.message.ChatRestrictedMessage
import com.cysabex.data.network.socket.message.ChatSettingsChangedMessage
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.ChatService
import com.cysabex.data.service.MessageService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.ui.DisplayChatModel
import com.cysabex.domain.model.ui.DisplayFriendModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KMutableProperty1

import javax.inject.Inject

class ChatInteractor {

    @Inject lateinit var repository: Repository
    @Inject lateinit var chatService: ChatService
    @Inject lateinit var messageService: MessageService
    @Inject lateinit var apiClient: ApiClient
    @Inject lateinit var apiConstants: ApiConstants

    init {
        // The injected fields are set here, so they can be used as soon as the object is
        // constructed.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Companion typing events from the socket. A PublishSubject replays nothing, so only current
     * subscribers see an event.
     */
    val typingSubject: PublishSubject<TypingMessage> = PublishSubject.create()

    /**
     * Emits the chat id and status of a chat's new last message after it has been stored.
     */
    val lastChatMessageChangedSubject: PublishSubject<MessageStatusChangedMessage> = PublishSubject.create()

    /**
     * When the companion last typed in each chat, by chat id, for this process only.
     */
    private val lastTypingMessages = ConcurrentHashMap<String, Date>()

    /**
     * A new Single on every read; the selected user is read when it is built. Chats without a
     * contact, or whose contact is banned on either side, are left out.
     */
    val activeChats: Single<List<DisplayChatModel>>
        get() {
            // Read once when the getter runs; a user switched later does not change a Single
            // already built.
            val userId = repository.selectedUserId
            // Both stored reads must succeed: zipWith emits one combined list, and an error from
            // either read fails the whole Single.
            return repository.getChatsSingle(userId, false)
                    .zipWith(repository.getContactsSingle(userId),
                            BiFunction<List<ChatModel>, List<ContactModel>, List<DisplayChatModel>> { chats, contacts ->
                                chatService.mapActiveDisplayChatModelList(userId, chats, contacts)
                            })
        }

    /**
     * Emits the active chats again on every change of the stored chats.
     */
    val updatableActiveChats: Flowable<List<DisplayChatModel>>
        get() {
            val userId = repository.selectedUserId
            // Only chat changes trigger an emission; contacts are read again for each one, so a
            // change to contacts alone emits nothing.
            return repository.getChatsFlowable(userId)
                    .flatMapSingle { chats ->
                        repository.getContactsSingle(userId)
                                .map { contacts -> chatService.mapActiveDisplayChatModelList(userId, chats, contacts) }
                    }
        }

    /**
     * The selected user's unread messages over all chats, again on every change of the stored
     * chats; the selected user is read when this is called.
     */
    fun getUnreadChatsCount(): Flowable<Int> = repository.getUnreadChatsCount(repository.selectedUserId)

    /**
     * SingleFromCallable defers the work to subscription and repeats it on every subscribe, on the
     * subscriber's thread.
     */
    fun enableTyping(chats: List<DisplayChatModel>, chatId: String, typing: Boolean): Single<List<DisplayChatModel>> =
            SingleFromCallable { chatService.enableTypingForChat(chats, chatId, typing) }

    /**
     * Reapplies the contacts' online state to the chat list through chatService, on subscription.
     */
    fun contactsChanged(chats: List<DisplayChatModel>, contacts: List<DisplayFriendModel>): Single<List<DisplayChatModel>> =
            SingleFromCallable { chatService.implementChatsContactsOnlineChanges(chats, contacts) }

    fun getChangedChatsIds(chats: List<DisplayChatModel>, updatedChats: List<DisplayChatModel>): Single<List<String>> =
            SingleFromCallable { chatService.getChatsChanges(chats, updatedChats) }

    /**
     * Toggles the stored muted flag: the server is asked first, and the chat is saved with the new
     * flag only once it accepts.
     */
    fun muteChat(chatId: String): Completable =
            toggleChatSetting(chatId, ChatModel.SettingsModel::muted, chatService::getMuteChatRequestBody)

    /**
     * Toggles the stored pinned flag in the same way as muteChat.
     */
    fun pinChat(chatId: String): Completable =
            toggleChatSetting(chatId, ChatModel.SettingsModel::pinned, chatService::getPinChatRequestBody)

    /**
     * Example: stored muted false gives value true, and the request body for true is sent. Only on
     * success is muted set to true and the chat saved; a failed request leaves both the object and
     * the store unchanged.
     */
    private fun toggleChatSetting(chatId: String, flag: KMutableProperty1<ChatModel.SettingsModel, Boolean>,
                                  getRequestBody: (Boolean) -> String): Completable {
        val userId = repository.selectedUserId
        // getChat reads the stored chat, so the toggle starts from the local flag, not from the
        // server's.
        return repository.getChat(userId, chatId)
                .flatMapCompletable { chat ->
                    val value = !flag.get(chat.settings)
                    changeChatSettings(chatId, getRequestBody(value))
                            .andThen(Completable.defer {
                                // Inside defer, so the flag changes only after the server call
                                // completes, not when the chain is assembled.
                                flag.set(chat.settings, value)
                                repository.saveChat(chat)
                            })
                }
    }

    /**
     * Sent through requestWithRefreshedToken, so an expired access token is refreshed and the
     * update is tried once more.
     */
    private fun changeChatSettings(chatId: String, body: String): Completable =
            requestWithRefreshedToken { accessToken ->
                apiClient.apiService.updateChatSettings(accessToken, apiConstants.getChatSettingsRequestUrl(chatId), body)
                        .flatMapCompletable { response -> apiClient.handleGeneralEmptyApiResponse(response) }
            }

    /**
     * The local chat and its messages are removed only after the server has deleted the chat.
     */
    fun deleteChat(chatId: String): Completable =
            requestWithRefreshedToken { accessToken ->
                apiClient.apiService.deleteChat(accessToken, apiConstants.getDeleteChatRequestUrl(chatId))
                        .flatMapCompletable { response -> apiClient.handleGeneralEmptyApiResponse(response) }
            }.andThen(onChatDeleted(chatId))

    /**
     * The local history is cleared only after the server has cleared it.
     */
    fun cleanChatHistory(chatId: String): Completable =
            requestWithRefreshedToken { accessToken ->
                apiClient.apiService.cleanChatHistory(accessToken, apiConstants.getCleanChatHistoryUrl(chatId))
                        .flatMapCompletable { response -> apiClient.handleGeneralEmptyApiResponse(response) }
            }.andThen(onChatHistoryDeleted(chatId))

    /**
     * The tokens are read when this method is called, so a missing token fails before any request
     * is sent. On an invalid access token the tokens are refreshed and the request is sent once
     * more; any other error, or a second failure, goes to the subscriber unchanged.
     */
    private fun requestWithRefreshedToken(request: (accessToken: String) -> Completable): Completable {
        val userId = repository.selectedUserId
        // A missing token yields an error Completable instead of throwing, so the caller still
        // gets it through subscribe.
        val accessToken = repository.getAccessTokenForRequest(userId) ?: return Completable.error(NoTokenThrowable())
        val refreshToken = repository.getRefreshToken(userId) ?: return Completable.error(NoTokenThrowable())
        // request is called here, at once, with the current token; the retry calls it again with a
        // new token.
        return request(accessToken).onErrorResumeNext { throwable ->
            if (throwable is AccessTokenInvalidThrowable) {
                // After the refresh completes, the new access token is read from the repository;
                // if it is still absent, the !! throws and the stream fails with
                // NullPointerException.
                repository.getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { repository.getAccessTokenForRequest(userId)!! })
                        .flatMapCompletable { updatedAccessToken -> request(updatedAccessToken) }
            } else Completable.error(throwable)
        }
    }

    /**
     * With needInboxInfo the chat is fetched from the server, so its unread count and last message
     * are current, and stored; otherwise the stored chat is read. Either way the chat carries the
     * time of the companion's last typing event.
     */
    fun getChat(userId: String, chatId: String, needInboxInfo: Boolean): Single<ChatModel> =
            (if (needInboxInfo) repository.getChatFromNetwork(userId, chatId) else repository.getChat(userId, chatId))
                    .map { chat -> chat.apply { lastTypingMessageSent = lastTypingMessages[chatId] } }

    /**
     * Runs on subscription; nothing is recorded until the Completable is subscribed.
     */
    fun notifyTypingAction(typingMessage: TypingMessage): Completable = CompletableFromAction {
        // The recorded time is when the event reached this device. It is stored before the subject
        // emits, so a subscriber calling getChat already sees it.
        lastTypingMessages[typingMessage.chatId] = Date()
        typingSubject.onNext(typingMessage)
    }

    /**
     * Stores the chat's newest message as its last message, then reports it through
     * lastChatMessageChangedSubject.
     */
    fun updateLastMessageInChat(chatId: String): Completable {
        val userId = repository.selectedUserId
        // The subject emits only after updateLastMessageForChat completes; if the read or the
        // update fails, nothing is emitted.
        return repository.getLastMessageForChat(userId, chatId)
                .flatMapCompletable { message ->
                    repository.updateLastMessageForChat(userId, chatId, message)
                            .andThen(CompletableFromAction {
                                // A message with no sentAt yet is reported with the current time,
                                // printed as text in ApiConstants.DATE_FORMAT.
                                lastChatMessageChangedSubject.onNext(MessageStatusChangedMessage(message.createdBy,
                                        chatId, message.status, ApiConstants.DATE_FORMAT.print((message.sentAt ?: Date()).time)))
                            })
                }
    }

    /**
     * Stores the chat's newest message that has left the device as its last sent message.
     */
    fun updateLastSentMessageInChat(chatId: String): Completable {
        val userId = repository.selectedUserId
        return repository.getLastSentMessageForChat(userId, chatId)
                .flatMapCompletable { message -> repository.updateLastSentMessageForChat(userId, chatId, message) }
    }

    /**
     * Stores the message just written on this device as the chat's last sent message, without
     * flagging the chat as having unread messages.
     */
    fun updateLastOutgoingMessageInChat(chatId: String): Completable {
        val userId = repository.selectedUserId
        // Reads the newest stored message of any status, unlike updateLastSentMessageInChat, which
        // reads the newest sent one.
        return repository.getLastMessageForChat(userId, chatId)
                .flatMapCompletable { message -> repository.replaceLastOutgoingMessageWithSentForChat(userId, chatId, message) }
    }

    /**
     * Removes the stored chat and its messages.
     */
    fun onChatDeleted(chatId: String): Completable = CompletableFromAction {
        // The user is read when the action runs, on subscription. The chat row goes first, and if
        // that call throws the messages are not deleted.
        val userId = repository.selectedUserId
        repository.deleteChat(userId, chatId)
        repository.deleteMessagesForChat(userId, chatId)
    }

    /**
     * Stores the unread count as given; it is not added to the stored value.
     */
    fun onChatStatusChanged(chatId: String, unreadCount: Int): Completable =
            repository.updateUnreadCountForChat(repository.selectedUserId, chatId, unreadCount)

    /**
     * chatService.changeChatSettings returns the chat to save with the socket settings applied.
     */
    fun onChatSettingsChanged(chatId: String, settings: ChatSettingsChangedMessage.ChatSettings): Completable =
            repository.getChat(repository.selectedUserId, chatId)
                    .flatMapCompletable { chat -> repository.saveChat(chatService.changeChatSettings(chat, settings)) }

    /**
     * The chat's name and picture are updated from the message when they differ, and the
     * restriction prompt is signalled afterwards.
     */
    fun onShowRestrictedMessage(message: ChatRestrictedMessage): Completable =
            repository.getChat(repository.selectedUserId, message.chatId)
                    .flatMapCompletable { chat ->
                        val changes = chatService.changeChat(chat, message)
                        // changes.first tells whether the name or picture differed, so an
                        // unchanged chat is not written. showRestrictedMessage runs in both cases,
                        // but not when reading the chat fails.
                        if (changes.first) repository.saveChat(changes.second) else Completable.complete()
                    }
                    .andThen(repository.showRestrictedMessage())

    /**
     * Removes the stored messages and clears the chat's last messages and unread count.
     */
    fun onChatHistoryDeleted(chatId: String): Completable {
        // The user is captured when the method is called, before the messages are deleted.
        val userId = repository.selectedUserId
        // Messages go first, and the chat is read only after they are gone. It is then saved with
        // its last messages and unread count cleared, which makes getUnreadChatsCount emit again.
        return CompletableFromAction { repository.deleteMessagesForChat(userId, chatId) }
                .andThen(repository.getChat(userId, chatId))
                .flatMapCompletable { chat ->
                    chat.status.lastSyncedMessage = null
                    chat.status.lastLocalMessage = null
                    chat.status.unreadCount = 0
                    repository.saveChat(chat)
                }
    }

    /**
     * first: the date of the chat's latest message. second: true when the chat has no unread
     * messages, so marking it changes it to unread rather than to read.
     */
    fun getChatUnreadStatus(chatId: String): Single<Pair<Date, Boolean>> =
            repository.getChat(repository.selectedUserId, chatId)
                    .map { chat -> Pair(chatService.getChatLatestMessageDate(chat), chat.status.unreadCount == 0) }
}
