/*
 * Drives the chat screen. It loads the selected user, the companion and the saved scroll position
 * together, then the message list, and only after that subscribes to live message updates and
 * history pages. Every change reaches the view as a one-shot action set on the state model,
 * followed by sendStateModel. Screen-wide streams (socket errors, unread counts, companion typing,
 * restriction prompt, unread chats) start in subscribeAll. Chat-bound streams are reset when
 * another chat replaces this one, and both groups end on destroy. The view performs the actual
 * send, and its failures come back here to roll back the stored unsent copy.
 */
package com.cysabex.view.chat

import android.view.View

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.data.repository.Repository
import com.cysabex.data.throwable.EmptyMessageThrowable
import com.cysabex.data.throwable.FreeAccountThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.RelationIsMissedThrowable
import com.cysabex.data.throwable.SendMessageForbiddenThrowable
import com.cysabex.data.throwable.UserBannedThrowable
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.ChatNavigationUnit
import com.cysabex.view.navigation.GiftNavigationUnit
import com.cysabex.view.navigation.ProfileNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.navigation.TipNavigationUnit

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Most subscriptions deliver on io threads, so state-model writes and sendStateModel calls mostly
 * happen off the main thread. Only the first message list of a chat is observed on the main
 * thread.
 */
class ChatActivityPresenter : LoggedActivityPresenter<ChatActivityStateModel>() {

    companion object {
        private const val TAG = "ChatActivityPresenter"

        /**
         * How long the companion's typing indicator stays on after their last typing event.
         */
        private const val CANCEL_TYPING_TIME_SECONDS = 3L
    }

    /**
     * The three results the chat screen needs before its messages can be shown, combined by
     * GetChatDataCombiner.
     */
    data class ChatDataWrapper(
        val currentUser: DisplayProfileModel,
        val companion: DisplayFriendModel,
        val lastSavedVisibleMessage: LastVisibleMessageForChatModel
    )

    /**
     * Its dependencies are injected in the init block below. Kotlin initializes properties and
     * init blocks in declaration order, so this property must stay declared above init.
     */
    private val presenterWrapper = ChatActivityPresenterWrapper()

    /**
     * True when the chat was opened in a task of its own (after a gift or tip, or from a push), so
     * back has to open the sections screen instead of returning to it.
     */
    private var openSectionsOnBack = false
    /**
     * Taken from the navigation data and kept until the next navigation data overwrites it. On a
     * first load of the chat it makes the list scroll as described in onGetMessagesSuccess.
     */
    private var giftSent = false

    /**
     * The text of the last message handed to the view for sending, put back into the input when
     * the send fails.
     */
    private var lastSentMessage = ""
    /**
     * Id of the unconfirmed own message the list last scrolled to. Every later update list that
     * still holds the same message is filtered out in checkFreshSentMessage. Reset when another
     * chat is opened.
     */
    private var lastScrolledSentMessageId: String? = null

    /**
     * What the presenter last asked of the scroll-to-latest button; null after the messages are
     * (re)shown, because the view then sets the button itself.
     */
    private var scrollButtonVisible: Boolean? = null

    // streams that live while the screen is subscribed
    private var socketErrorsDisposable: Disposable? = null
    private var unreadMessagesCountDisposable: Disposable? = null
    private var typingInDisposable: Disposable? = null
    private var cancelTypingInDisposable: Disposable? = null
    private var restrictedMessageDisposable: Disposable? = null
    private var unreadChatsCountDisposable: Disposable? = null

    // streams bound to the open chat
    private var chatDataDisposable: Disposable? = null
    private var messagesDisposable: Disposable? = null
    private var messagesUpdatesDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var userUpdatesDisposable: Disposable? = null
    private var companionUpdatesDisposable: Disposable? = null
    private var freshSentDisposable: Disposable? = null
    private var readMessagesDisposable: Disposable? = null

    init {
        // Fills the wrapper's dependencies from the application's component before any presenter
        // method reaches an interactor through it.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper

    override fun onDestroyPresenter() {
        // Both groups are disposed here. Calls whose Disposable is never stored (formatting,
        // saving the position, rollback, marking read, restriction change) are not cancelled and
        // run to their end.
        unsubscribeAll()
        unsubscribeChat()
        super.onDestroyPresenter()
    }

    //----------------------------------SUBSCRIPTIONS-----------------------------------------------

    /**
     * Disposes the earlier subscriptions first, so a recreated activity calling this again does
     * not stack them.
     */
    fun subscribeAll() {
        unsubscribeAll()
        val messageInteractor = presenterWrapper.messageInteractorInstance()

        // Each error the message interactor reports for a sent message is routed by type in
        // onSocketMessageError. A failure of the stream itself goes to IgnoreErrorConsumer and
        // ends the subscription.
        socketErrorsDisposable = messageInteractor.getSocketMessageErrorSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onSocketMessageError, IgnoreErrorConsumer)

        unreadMessagesCountDisposable = messageInteractor.getUnreadMessagesCountSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onUnreadMessagesCountChanged, IgnoreErrorConsumer)

        // The filter reads stateModel.chatId at each emission, not at subscribe time. After
        // onNewIntent switches chats, this same subscription follows the new chat without
        // resubscribing.
        typingInDisposable = presenterWrapper.chatInteractorInstance().typingSubject
            .filter { it.chatId == stateModel.chatId }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onCompanionTyping, IgnoreTypingErrorConsumer)

        restrictedMessageDisposable = repository().restrictedMessageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ onShowRestrictedMessage() }, IgnoreErrorConsumer)

        // The count stream is bound to the user selected when subscribeAll runs; a different
        // selected user is only picked up by calling subscribeAll again.
        unreadChatsCountDisposable = repository()
            .getUnreadChatsCount(presenterWrapper.getUserInteractor().getSelectedUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onUnreadChatsCountChanged, IgnoreErrorConsumer)
    }

    private fun unsubscribeAll() {
        // Includes the pending timer that turns the companion's typing indicator off, so that
        // timer stops with the screen streams.
        dispose(socketErrorsDisposable, unreadMessagesCountDisposable, typingInDisposable,
                cancelTypingInDisposable, restrictedMessageDisposable, unreadChatsCountDisposable)
    }

    private fun unsubscribeChat() {
        dispose(chatDataDisposable, messagesDisposable, messagesUpdatesDisposable, historyDisposable,
                userUpdatesDisposable, companionUpdatesDisposable, freshSentDisposable,
                readMessagesDisposable)
    }

    private fun dispose(vararg disposables: Disposable?) {
        // Null and already disposed entries are skipped. The fields keep their references, so a
        // later dispose of the same field only repeats the isDisposed check.
        disposables.forEach { if (it?.isDisposed == false) it.dispose() }
    }

    /**
     * The stored position, user and companion stay in the state model, so a recreated activity
     * only shows them again; the navigation data is read once per chat.
     */
    fun onActivityCreated() {
        // A non-null chatId means the state model already holds a chat, so the navigation data is
        // not applied again on recreation.
        if (stateModel.chatId == null) {
            applyNavigationData(navigation.getData(ChatNavigationUnit()))
        }
        // chatInitialized is false until a message list has been shown. The negation therefore
        // asks for a first load, which places the unread separator.
        getChatData(!stateModel.chatInitialized)
    }

    /**
     * Another chat opened while this screen is on top replaces the shown one.
     */
    fun onNewIntent(chatNavigationData: ChatNavigationData) {
        // Compared before applyNavigationData overwrites stateModel.chatId with the new id.
        val sameChat = chatNavigationData.chatId == stateModel.chatId
        applyNavigationData(chatNavigationData)
        if (sameChat) {
            // Same chat: data and messages are reloaded without resetting state, so the unread
            // separator stays where it is.
            getChatData(false)
            return
        }
        // The old chat's streams are disposed before the state is reset. A late callback from them
        // can then no longer write old messages into the cleared state. The view is told to clear
        // its list and hide typing before the new chat loads.
        unsubscribeChat()
        resetChatState()
        stateModel.clearChatHistoryAction.set(true)
        stateModel.typingInAction.set(false)
        sendStateModel()
        getChatData(true)
    }

    private fun applyNavigationData(data: ChatNavigationData) {
        stateModel.chatId = data.chatId
        stateModel.previousPage = data.previousPage
        giftSent = data.giftSent
        // Either a sent gift or a push opening leaves no chat-list screen behind to return to,
        // which backClicked then handles.
        openSectionsOnBack = data.giftSent || data.fromPush
    }

    private fun resetChatState() {
        with(stateModel) {
            chatInitialized = false
            firstLaunch = false
            messages = null
            updatedMessagesList = null
            earliestDate = null
            latestMessageDate = null
            lastRequestedHistoryDate = null
            lastSavedVisibleMessage = null
            unreadMessagesBarMessageId = null
            // Reset to -1 so the next reported count, even 0, differs in
            // onUnreadMessagesCountChanged and is sent to the view.
            unreadMessagesCount = -1
            messagesWithErrors.clear()
        }
        lastScrolledSentMessageId = null
        scrollButtonVisible = null
    }

    //----------------------------------CHAT DATA---------------------------------------------------

    /**
     * Loads the user, the companion and the saved position together, then the messages. On the
     * first load of a chat the unread separator is placed; later loads keep it. A chat whose
     * messages were never shown counts as a first load, even when a reload replaced that load.
     */
    fun getChatData(firstLoad: Boolean) {
        val chatId = stateModel.chatId ?: return
        val isFirstLoad = firstLoad || !stateModel.chatInitialized
        // Only the latest request may reach onGetChatDataSuccess; a slower earlier zip is
        // cancelled.
        dispose(chatDataDisposable)
        // zip waits for all three Singles, and any failure fails the whole and reaches
        // onFatalError. getLastVisibleMessage replaces its own errors with a default model, so
        // only the user or companion lookup can cause that.
        chatDataDisposable = Single.zip(
                presenterWrapper.getUserInteractor().getSelectedUser(),
                presenterWrapper.contactsInteractorInstance().getDisplayContactByChatId(chatId),
                getLastVisibleMessage(chatId),
                GetChatDataCombiner)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ onGetChatDataSuccess(it, isFirstLoad) }, this::onGetChatDataError)
    }

    private fun onGetChatDataSuccess(data: ChatDataWrapper, firstLoad: Boolean) {
        // The user and the saved position are stored before setCompanion. Its sendStateModel then
        // carries all three to the view in one state.
        stateModel.user = data.currentUser
        stateModel.gotUserAction.set(true)
        stateModel.lastSavedVisibleMessage = data.lastSavedVisibleMessage
        setCompanion(data.companion)

        // Each subscribe method disposes its earlier stream first, so repeated reloads do not
        // stack update subscriptions.
        subscribeUserUpdates(data.currentUser.account.id)
        subscribeCompanionUpdates(data.companion.id)
        getMessages(firstLoad)
    }

    /**
     * Without the user or the companion the chat cannot be shown.
     */
    private fun onGetChatDataError(t: Throwable) {
        onFatalError(t)
    }

    private fun setCompanion(companion: DisplayFriendModel) {
        stateModel.companion = companion
        // Banned in either direction. While this is set, sendMessage and setTyping do nothing.
        stateModel.banned = companion.bannedByCompanion || companion.bannedByUser
        stateModel.allowToSendPresents = companion.allowToSendPresents
        stateModel.showCompanionAction.set(true)
        sendStateModel()
    }

    private fun subscribeUserUpdates(userId: String) {
        dispose(userUpdatesDisposable)
        userUpdatesDisposable = presenterWrapper.getUserInteractor().getUpdatableSelectedUser(userId)
            .filter { it != stateModel.user }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onUserUpdated, this::onError)
    }

    private fun onUserUpdated(user: DisplayProfileModel) {
        stateModel.user = user
        stateModel.gotUserAction.set(true)
        sendStateModel()
    }

    private fun subscribeCompanionUpdates(companionId: String) {
        dispose(companionUpdatesDisposable)
        companionUpdatesDisposable = presenterWrapper.contactsInteractorInstance().getUpdatableContact(companionId)
            .filter { it != stateModel.companion }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::setCompanion, this::onError)
    }

    private fun getMessages(firstLoad: Boolean) {
        val chatId = stateModel.chatId ?: return
        dispose(messagesDisposable)
        messagesDisposable = presenterWrapper.messageInteractorInstance().getMessagesForChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // not while the view reads an earlier state: it scrolls in the list this fills
            .subscribe({ onGetMessagesSuccess(it, firstLoad) }, this::onError)
    }

    /**
     * Updates are subscribed only after this first list, because the message storage takes the
     * chat from the first load. A chat opened after a gift or tip scrolls to its newest message.
     */
    private fun onGetMessagesSuccess(messages: MutableList<DisplayMessageModel>, firstLoad: Boolean) {
        stateModel.messages = messages
        if (firstLoad) {
            // The separator is placed only on a first load; later lists keep the id chosen then.
            stateModel.unreadMessagesBarMessageId =
                presenterWrapper.messageInteractorInstance().getFirstUnreadMessageId(messages)
        }
        // The list is newest first, so its last element is the oldest loaded message. Its date
        // anchors the next history request in topReached. An empty list gives null, and topReached
        // then does nothing.
        stateModel.earliestDate = messages.lastOrNull()?.sentAt
        stateModel.showMessagesAction.set(true)
        if (firstLoad && giftSent) {
            stateModel.scrollToEarliestMessageAction.set(true)
        }
        stateModel.chatInitialized = true
        // Cleared because the view sets the button itself after showing messages. The next
        // bottomReached or middleReached call is then always sent.
        scrollButtonVisible = null
        sendStateModel()

        subscribeMessagesUpdates()
    }

    private fun subscribeMessagesUpdates() {
        val chatId = stateModel.chatId ?: return
        dispose(messagesUpdatesDisposable)
        // Unlike the first list, updates are observed on an io thread.
        messagesUpdatesDisposable = presenterWrapper.messageInteractorInstance().getUpdatableMessagesForChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onMessagesUpdated, this::onError)
    }

    /**
     * Both live updates and loaded history pages arrive here as the whole list, newest first.
     */
    private fun onMessagesUpdated(messages: MutableList<DisplayMessageModel>) {
        stateModel.messages = messages
        // The same list is stored twice: as the current messages and as the update the view
        // applies for updateMessagesAction.
        stateModel.updatedMessagesList = messages
        stateModel.earliestDate = messages.lastOrNull()?.sentAt
        stateModel.updateMessagesAction.set(true)
        sendStateModel()

        // Runs after every update, so a message the user just sent is noticed as soon as it
        // appears in a list.
        checkFreshSentMessage(messages)
    }

    /**
     * A message of the user not yet confirmed by the server is scrolled to once.
     */
    private fun checkFreshSentMessage(messages: MutableList<DisplayMessageModel>) {
        dispose(freshSentDisposable)
        // Without subscribeOn, the lookup runs on the io thread that delivered the update.
        // Example: an update holding unconfirmed message X scrolls and records X; the next update
        // still holding X is filtered out, and nothing scrolls again.
        freshSentDisposable = presenterWrapper.messageInteractorInstance().getNewSentMessage(messages)
            .filter { it.id != lastScrolledSentMessageId }
            .subscribe({
                lastScrolledSentMessageId = it.id
                stateModel.scrollToSentMessageAction.set(true)
                sendStateModel()
            }, FreshSentDisposableErrorConsumer)
    }

    /**
     * Older messages are requested once per earliest date; a page that brings nothing older
     * leaves the date unchanged and so ends the paging.
     */
    fun topReached() {
        val chatId = stateModel.chatId ?: return
        val earliestDate = stateModel.earliestDate ?: return
        if (earliestDate == stateModel.lastRequestedHistoryDate) return
        // Recorded before the request starts. Repeated top events while a page is loading then
        // return at the check above instead of sending duplicates.
        stateModel.lastRequestedHistoryDate = earliestDate

        // A pending history request for an older date is cancelled; its result would arrive
        // through onMessagesUpdated as well.
        dispose(historyDisposable)
        historyDisposable = presenterWrapper.messageInteractorInstance().loadHistoryMessages(chatId, earliestDate)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onMessagesUpdated, this::onLoadHistoryError)
    }

    /**
     * The failed page may be asked for again.
     */
    private fun onLoadHistoryError(t: Throwable) {
        // Cleared so that the same earliest date passes the check in topReached on the next top
        // event.
        stateModel.lastRequestedHistoryDate = null
        onError(t)
    }

    /**
     * A chat with no saved position gets a model without a message id.
     */
    private fun getLastVisibleMessage(chatId: String): Single<LastVisibleMessageForChatModel> {
        val userId = presenterWrapper.getUserInteractor().getSelectedUserId()
        val messageService = presenterWrapper.messageInteractorInstance().messageService
        return repository().getLastVisibleMessageIdForChat(userId, chatId)
            .onErrorReturn { messageService.getLastVisibleMessageModel(userId, chatId, null) }
    }

    fun saveLastVisibleMessageId(messageId: String) {
        val chatId = stateModel.chatId ?: return
        // Scroll callbacks repeat the same visible id often; storage is written only when the id
        // changes.
        if (stateModel.lastSavedVisibleMessage?.messageId == messageId) return
        val userId = presenterWrapper.getUserInteractor().getSelectedUserId()
        val lastVisibleMessage = presenterWrapper.messageInteractorInstance().messageService
            .getLastVisibleMessageModel(userId, chatId, messageId)
        // Stored before the write finishes. The check above therefore also skips this id if that
        // write later fails.
        stateModel.lastSavedVisibleMessage = lastVisibleMessage

        // Not held in a field: the write is not cancelled when the screen is destroyed.
        repository().saveLastVisibleMessageIdForChat(lastVisibleMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SaveLastVisibleMessageIdCompleteAction, SaveLastVisibleMessageIdErrorConsumer)
    }

    /**
     * Saved positions, the restriction prompt and the unread chats count have no interactor
     * member, so they are read from the repository the message interactor holds.
     */
    private fun repository(): Repository = presenterWrapper.messageInteractorInstance().repository

    //----------------------------------SENDING-----------------------------------------------------

    /**
     * The input is cleared and the trimmed text handed to the view, which sends it through the
     * messaging service. Blank text is dropped.
     */
    fun sendMessage(text: String) {
        // A send while banned or before a chat is known is dropped without any message to the
        // view.
        if (stateModel.banned || stateModel.chatId == null) return
        presenterWrapper.messageInteractorInstance().formatMessage(text)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onFormatMessageSuccess, this::onFormatMessageError)
    }

    private fun onFormatMessageSuccess(message: String) {
        // Remembered for rollback after a failed send, and as the fallback text for an
        // insufficient-token error.
        lastSentMessage = message
        // Clearing the input and handing the text to the view for sending go out in a single state
        // update.
        stateModel.inputMessage = ""
        stateModel.replaceInputMessageAction.set(true)
        stateModel.sendMessageAction.set(message)
        sendStateModel()
    }

    private fun onFormatMessageError(t: Throwable) {
        // Blank input is ignored silently; every other formatting failure is reported.
        if (t !is EmptyMessageThrowable) onError(t)
    }

    /**
     * The send failed on the device: the stored copy is dropped and the text goes back into the
     * input.
     */
    fun onSendMessageError(t: Throwable) {
        // Rolled back by text. If this exact text is still waiting unsent, its newest stored copy
        // is deleted before the text returns to the input.
        rollbackMessage(lastSentMessage)
        stateModel.inputMessage = lastSentMessage
        stateModel.replaceInputMessageAction.set(true)
        sendStateModel()
        onError(t)
    }

    /**
     * Removes the newest message of the user with this text that the server has not confirmed. It
     * is looked up among the stored unsent messages, where it was saved before it went out; the
     * shown list may not hold it yet when the server's answer comes.
     */
    private fun rollbackMessage(text: String) {
        val chatId = stateModel.chatId ?: return
        val messageInteractor = presenterWrapper.messageInteractorInstance()
        messageInteractor.getUndeliveredMessages(presenterWrapper.getUserInteractor().getSelectedUserId())
            .flatMapCompletable { unsent ->
                unsent.filter { it.chatId == chatId && it.text == text }.maxByOrNull { it.sentAt!! }
                    ?.let { messageInteractor.deleteMessage(chatId, it.id) } ?: Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(DeleteMessageCompleteAction, RollbackLastMessageErrorConsumer)
    }

    /**
     * Errors the server sends back for a text message. The ones naming a message keep its id in
     * the error list.
     */
    private fun onSocketMessageError(error: Throwable) {
        when (error) {
            is InsufficientTokenThrowable -> {
                // The error carries the rejected text; the view puts it back and offers purchase.
                val text = error.message?.takeIf { it.isNotEmpty() } ?: lastSentMessage
                rollbackMessage(text)
                // The action carries the text itself, so the view can restore exactly the rejected
                // message.
                stateModel.insufficientTokenAction.set(text)
                sendStateModel()
            }
            is RelationIsMissedThrowable -> {
                stateModel.relationIsMissedAction.set(true)
                sendStateModel()
            }
            is UserBannedThrowable -> {
                addMessageWithError(error.message)
                stateModel.banned = true
                // The header is redrawn with the banned state only when a companion is already
                // loaded to show.
                if (stateModel.companion != null) stateModel.showCompanionAction.set(true)
                sendStateModel()
            }
            is FreeAccountThrowable -> {
                addMessageWithError(error.message)
                // The failing message is marked and the view is sent to the balance screen in the
                // same state update.
                stateModel.navigateToBalanceScreenAction.set(true)
                sendStateModel()
            }
            is SendMessageForbiddenThrowable -> addMessageWithError(error.message)
            else -> onError(error)
        }
    }

    private fun addMessageWithError(messageId: String?) {
        // An error without a message id changes nothing. Otherwise the id is kept both by the
        // interactor and in the state the view reads.
        if (messageId == null) return
        presenterWrapper.messageInteractorInstance().addErrorMessageId(messageId)
        stateModel.messagesWithErrors.add(messageId)
    }

    //----------------------------------TYPING------------------------------------------------------

    /**
     * Only the start of typing is sent to the companion; nothing is sent while banned or before
     * the companion is known.
     */
    fun setTyping(typing: Boolean) {
        // stateModel.typing is updated even when nothing is sent. Example: reports of true, false,
        // true send the typing action twice, once for each start.
        if (stateModel.typing == typing) return
        stateModel.typing = typing
        if (!typing || stateModel.banned || stateModel.companion == null) return
        stateModel.typingOutAction.set(true)
        sendStateModel()
    }

    /**
     * Each typing event of the companion restarts the timer that turns the indicator off.
     */
    private fun onCompanionTyping(typingMessage: TypingMessage) {
        // Example: typing events at 0 s and 2 s cancel the first timer, so the indicator turns off
        // at 5 s, not at 3 s.
        dispose(cancelTypingInDisposable)
        setTypingIn(true)
        // The timer runs on an io thread; when it fires, the indicator is switched off through the
        // same state path.
        cancelTypingInDisposable = Completable.timer(CANCEL_TYPING_TIME_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .andThen(Completable.fromAction { setTypingIn(false) })
            .subscribe(NoOpTypingAction, IgnoreTypingErrorConsumer)
    }

    private fun setTypingIn(typingIn: Boolean) {
        stateModel.typingInAction.set(typingIn)
        sendStateModel()
    }

    //----------------------------------READING-----------------------------------------------------

    /**
     * Marks the chat read up to its newest unread incoming message; a date already reported is
     * not sent again.
     */
    fun markMessagesRead() {
        // Nothing is marked before a message list has been loaded.
        val messages = stateModel.messages ?: return
        dispose(readMessagesDisposable)
        // When there is no unread incoming message, the lookup emits nothing and
        // onUnreadInboxMessageFound is not called.
        readMessagesDisposable = presenterWrapper.messageInteractorInstance().getLatestUnreadInboxMessage(messages)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onUnreadInboxMessageFound, IgnoreErrorConsumer)
    }

    private fun onUnreadInboxMessageFound(message: DisplayMessageModel) {
        val latestMessageDate = stateModel.latestMessageDate
        // Example: with 10:00 already reported, a found message dated 10:00 is skipped and one
        // dated 10:05 is sent. The first found message is always sent.
        if (latestMessageDate != null && !message.sentAt.after(latestMessageDate)) return
        stateModel.latestMessageDate = message.sentAt
        stateModel.readMessagesAction.set(true)
        sendStateModel()

        // Marking in storage is not held in a field and continues after the screen is gone.
        presenterWrapper.messageInteractorInstance().markChatStorageMessagesRead()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(NoOpAction, MessagesDisplayedErrorConsumer)
    }

    private fun onUnreadMessagesCountChanged(count: Int) {
        // Repeated counts are dropped; the -1 set on reset guarantees the first real count is
        // sent.
        if (count == stateModel.unreadMessagesCount) return
        stateModel.unreadMessagesCount = count
        stateModel.unreadMessagesAction.set(count)
        sendStateModel()
    }

    fun bottomReached() {
        setScrollToEarliestMessagesButtonVisible(false)
    }

    fun middleReached() {
        setScrollToEarliestMessagesButtonVisible(true)
    }

    private fun setScrollToEarliestMessagesButtonVisible(visible: Boolean) {
        // A null value counts as unknown, so the first call after messages are shown always
        // reaches the view.
        if (scrollButtonVisible == visible) return
        scrollButtonVisible = visible
        stateModel.scrollToEarliestMessagesButtonVisible = visible
        stateModel.scrollToEarliestMessagesButtonVisibilityAction.set(true)
        sendStateModel()
    }

    /**
     * The adapter reports a message added at the bottom and whether the bottom was in view.
     */
    fun firstItemInserted(inserted: Boolean) {
        stateModel.firstItemInserted.set(inserted)
        sendStateModel()
    }

    private fun onUnreadChatsCountChanged(count: Int) {
        // Every count is sent, even when it equals the previous one.
        stateModel.unreadChatsCount = count
        stateModel.chatsBadgeAction.set(true)
        sendStateModel()
    }

    //----------------------------------KEYBOARD AND RESTRICTION-----------------------------------

    fun keyboardAppears(appears: Boolean) {
        // A repeated report of the same keyboard state is ignored.
        if (stateModel.keyboardOpened == appears) return
        stateModel.keyboardOpened = appears
        stateModel.keyboardOpenedAction.set(true)
        sendStateModel()
    }

    private fun onShowRestrictedMessage() {
        stateModel.showRestrictedMessageAction.set(true)
        sendStateModel()
    }

    fun changeRestrictionSettings(restrictionEnabled: Boolean) {
        // Nothing is changed before the companion has loaded.
        val companion = stateModel.companion ?: return
        presenterWrapper.contactsInteractorInstance().changeRestrictedSettings(companion.id, restrictionEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(ChangeRestrictionSettingsCompleteAction, ChangeRestrictionSettingsErrorConsumer)
    }

    //----------------------------------NAVIGATION--------------------------------------------------

    /**
     * A chat in a task of its own opens the sections screen on the page it came from; otherwise
     * the chat just closes back to it.
     */
    fun backClicked() {
        // The sections screen opens in a new task on the page recorded from navigation. The chat
        // then closes in both cases.
        if (openSectionsOnBack) {
            val unit = SectionsNavigationUnit()
            unit.setNewTask(true)
            unit.setBackNavigation(true)
            unit.setPageToOpen(stateModel.previousPage)
            navigation.open(unit)
        }
        navigation.close()
    }

    fun profileClicked() {
        val companion = stateModel.companion ?: return
        navigation.open(ProfileNavigationUnit().apply { setCompanionId(companion.id) })
    }

    fun makeTipClicked() {
        val companion = stateModel.companion ?: return
        navigation.open(TipNavigationUnit().apply { setCompanionId(companion.id) })
    }

    fun sendGiftClicked() {
        val companion = stateModel.companion ?: return
        navigation.open(GiftNavigationUnit().apply { setCompanionId(companion.id) })
    }

    fun balanceClicked(view: View) {
        navigateToBalanceScreen()
    }

    fun purchaseTokensClicked() {
        navigateToBalanceScreen()
    }

    fun navigateToBalanceScreen() {
        navigation.open(BalanceNavigationUnit())
    }
}
