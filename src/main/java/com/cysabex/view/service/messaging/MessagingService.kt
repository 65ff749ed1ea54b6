/*
 * Keeps a socket connection for the selected user open inside a bound Android service, turns each
 * pushed socket event into repository updates through presenterWrapper, and posts conversation
 * notifications for incoming messages. Clients bind through MyBinder and call establishConnection,
 * which subscribes to user changes and socket events, then starts a connect loop that retries
 * every ten seconds, runs a sync and resends undelivered outgoing messages. A user change closes
 * the socket, rebuilds the inbox subscription for the new user and reconnects, while
 * closeConnection and forceCloseConnection tear all of it down. The Disposable fields are the
 * shared state: each is disposed before it is replaced, so old subscriptions stop before new ones
 * start. The public send methods return Completables that the caller subscribes to.
 */
package com.cysabex.view.service.messaging

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.RemoteInput

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.network.socket.BongaWebSocketListener
import com.cysabex.data.network.socket.message.AccountSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChatRestrictedMessage
import com.cysabex.data.network.socket.message.ChatSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChatStatusChangedMessage
import com.cysabex.data.network.socket.message.ContactChangedMessage
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.DbInsertThrowable
import com.cysabex.data.throwable.FreeAccountThrowable
import com.cysabex.data.throwable.MessageIsOutgoingThrowable
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.data.throwable.RelationIsMissedThrowable
import com.cysabex.data.throwable.SendMessageForbiddenThrowable
import com.cysabex.data.throwable.SocketConnectionThrowable
import com.cysabex.data.throwable.UserBannedThrowable
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.LastMessageForChatModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.ui.DisplayNotificationMessageModel
import com.cysabex.view.utils.LocaleManager
import com.cysabex.view.utils.NotificationViewDelegate.InAppBannerData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Bound service whose public methods are called directly by clients holding the MyBinder
 * reference; it does its work in onCreate, onStartCommand and those calls.
 */
@SuppressWarnings("TooManyFunctions")
class MessagingService : Service() {

    /**
     * Subscription to the inbox undelivered-message stream; it is disposed on user change and
     * teardown and made again for the new user.
     */
    private var undeliveredInboxMessagesDisposable: Disposable? = null
    /**
     * Subscription to user-change events; it is only made in establishConnection, after the
     * previous one is disposed.
     */
    private var userChangedDisposable: Disposable? = null
    /**
     * A connect chain that is not yet disposed means an attempt is running; establishConnection
     * returns early while that holds.
     */
    private var connectToSocketDisposable: Disposable? = null

    /**
     * One pending status-update chain per chat id, so a newer status for the same chat can cancel
     * the older one.
     */
    private val messageStatusChangeDisposableMap = hashMapOf<String, Disposable>()

    /**
     * Set in onCreate; any notification call made before onCreate would hit an uninitialized
     * lateinit.
     */
    private lateinit var notificationManager: NotificationManager

    /**
     * Filled by injection in onCreate; its instances are not usable before that.
     */
    internal val viewWrapper = MessagingServiceViewWrapper()

    /**
     * Filled by injection in onCreate; every repository and socket call in this service goes
     * through it.
     */
    internal val presenterWrapper = MessagingServicePresenterWrapper()


    override fun onCreate() {
        super.onCreate()
        // The view wrapper must be injected before notificationManager is read from it, so these
        // lines keep this order.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        notificationManager = viewWrapper.notificationViewDelegateInstance().getNotificationManager(this)
    }


    /**
     * The same Binder is returned to every client, so every bound client reaches this one service
     * instance.
     */
    private val binder = MyBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Local binder that hands clients the service object itself, so they call its public methods
     * directly.
     */
    inner class MyBinder : Binder() {
        val service: MessagingService
            get() = this@MessagingService
    }

    /**
     * Only the reply action does work; any other intent just starts the service, and
     * START_NOT_STICKY keeps the system from recreating it after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && ACTION_REPLY == intent.action) {
            // A reply intent must carry this extra as a serialized InAppBannerData, because the
            // cast expects it to be present.
            val notificationData = intent.getSerializableExtra("com.cysabex.view.service.messaging.MessagingService.EXTRA_NOTIFICATION_MESSAGE_DATA") as InAppBannerData
            val results = RemoteInput.getResultsFromIntent(intent)
            // With no "extra_remote_reply" text nothing is sent; replyToMessage also drops an
            // empty answer.
            results.getCharSequence("extra_remote_reply")?.also { answer ->
                replyToMessage(notificationData, answer.toString()) }
        }

        return START_NOT_STICKY
    }

    /**
     * Wraps the base context with the app locale, so strings and resources used here, such as the
     * Toast text and notification text, follow that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }


    /**
     * Registers the socket listener so events reach this service, then starts resending status for
     * inbox messages.
     */
    private fun subscribeUserUpdatesEvents() {
        presenterWrapper.webSocket.setListener(bongaWebSocketListener)
        subscribeInboxUndeliveredMessages()
    }

    /**
     * Reverses subscribeUserUpdatesEvents: socket events stop arriving and the inbox subscription
     * is disposed.
     */
    private fun unsubscribeUserUpdatesEvents() {
        presenterWrapper.webSocket.removeListener()
        unsubscribeInboxUndeliveredMessages()
    }

    /**
     * No scheduler is set, so userChanged runs on whatever thread emits the change.
     */
    private fun subscribeToUserChange() {
        userChangedDisposable =
                presenterWrapper.user.getUserChangedSubject().subscribe {
                    userChanged()
                }
    }

    /**
     * Cancels any running connect attempt first, so the old user's retry loop cannot reconnect
     * while the new chain runs.
     */
    private fun userChanged() {
        disposeConnectToSocketDisposable()
        // The inbox subscription reads the selected user when it is made, so it is made again
        // for the new user once the previous user's queues are dropped.
        unsubscribeInboxUndeliveredMessages()

        // The steps run in order: close the old socket, tell the socket the user changed,
        // resubscribe the inbox once that completes, then connect and sync; a failure at any step
        // skips the rest and lands in onConnectToSocketError.
        val connectObservable = presenterWrapper.webSocket
                .closeConnection()
                .andThen(presenterWrapper.webSocket.userChanged())
                .doOnComplete { subscribeInboxUndeliveredMessages() }
                .andThen(getConnectObservable())
                .subscribeOn(Schedulers.io())

        // The disposable is kept so establishConnection sees the attempt as running and later
        // calls can cancel it.
        connectToSocketDisposable = connectObservable.subscribe( { onSocketConnected() },
                { onConnectToSocketError(it) }
        )
    }

    /**
     * Disposing the prior attempt first keeps two retry loops from running at once.
     */
    private fun connectToSocket() {
        disposeConnectToSocketDisposable()

        val connectObservable = getConnectObservable().subscribeOn(Schedulers.io())
        connectToSocketDisposable = connectObservable.subscribe( { onSocketConnected() },
            { onConnectToSocketError(it) }
        )
    }

    /**
     * Makes sure the finished attempt reads as disposed, so a later establishConnection is not
     * blocked by it.
     */
    private fun onSocketConnected() {
        if (connectToSocketDisposable?.isDisposed == false) {
            connectToSocketDisposable?.dispose()
        }

        // Resending runs only after both connecting and syncing have finished, because this
        // handler is reached at the end of that chain.
        sendUndeliveredMessages()
    }

    /**
     * The selected user id is read on the thread that calls this, and the resend runs on the io
     * scheduler with no result reported back.
     */
    private fun sendUndeliveredMessages() {
        val userId = presenterWrapper.user.getSelectedUserId()

        presenterWrapper.messages.getUndeliveredMessages(userId)
                .flatMapCompletable {
                    presenterWrapper.webSocket.sendUndeliveredMessages(it)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Only RefreshTokenErrorThrowable leads to an action here; any other error just ends the
     * connect chain.
     */
    private fun onConnectToSocketError(throwable: Throwable) {
        if (throwable is DbInsertThrowable) {

        }
        // The refresh token is dead and the repository wipes the user: the logged screens log out,
        // as their presenters do for this error.
        if (throwable is RefreshTokenErrorThrowable) {
            presenterWrapper.user.getUserRemovedSubject().onNext(true)
        }
    }

    /**
     * The sync starts only after the retry loop has produced a connection.
     */
    private fun getConnectObservable() =
            getConnectToSocketCompletable()
                    .andThen(sync())

    /**
     * The socket is told that sync completed only after the sync Completable finishes.
     */
    private fun sync() = presenterWrapper.sync.sync()
            .andThen(presenterWrapper.webSocket.syncCompleted())

    // retries the connection every 10 seconds until it succeeds
    private fun getConnectToSocketCompletable() =
            Observable.interval(10L, TimeUnit.SECONDS)
                    .startWith(0L)
                    .timeInterval()
                    .flatMap {
                        // Each tick, starting at once because of startWith(0), makes a new attempt
                        // with the selected user id read at that tick; flatMap lets a slow attempt
                        // overlap with the next tick.
                        presenterWrapper.webSocket.establishConnectionObservable(presenterWrapper.user.getSelectedUserId())
                                .onErrorResumeNext { error: Throwable ->
                                    handleSocketConnectionError(error)
                                }
                    }.filter {
                        // Only a true result passes; firstOrError takes the first one and disposes
                        // the interval, ending the loop. Example: the attempt at 0s fails with
                        // SocketConnectionThrowable and maps to false, the one at 10s returns
                        // true, and the chain completes and the sync begins. An error that is not
                        // mapped to false ends the whole loop.
                        it as? Boolean ?: false
                    }.firstOrError().ignoreElement()


    /**
     * SocketConnectionThrowable becomes false so the next tick retries;
     * AccessTokenInvalidThrowable triggers one immediate second attempt, where a connection error
     * again becomes false and any other error passes through; every other error passes through and
     * stops the loop.
     */
    internal fun handleSocketConnectionError(throwable: Throwable): Observable<Boolean> {
        return when (throwable) {
            is SocketConnectionThrowable -> Observable.just(false)
            is AccessTokenInvalidThrowable -> presenterWrapper.webSocket
                        .establishConnectionObservable(presenterWrapper.user.getSelectedUserId())
                        .onErrorResumeNext { secondError: Throwable ->
                            when (secondError) {
                                is SocketConnectionThrowable -> Observable.just(false)
                                else -> Observable.error<Boolean>(secondError)
                            }
                        }
            else -> Observable.error(throwable)
        }
    }

    /**
     * Cancels the connect loop before closing, so a pending retry cannot reopen the socket
     * afterwards.
     */
    private fun closeSocketConnection() {
        disposeConnectToSocketDisposable()

        presenterWrapper.webSocket
                .closeConnection()
                .subscribeOn(Schedulers.io())
                .subscribe({ },
                        { }
                )
    }

    /**
     * Disposes only when not already disposed; the field keeps the disposed instance, which
     * establishConnection reads as no attempt running.
     */
    private fun disposeConnectToSocketDisposable() {
        if (connectToSocketDisposable?.isDisposed == false) {
            connectToSocketDisposable?.dispose()
        }
    }

    /**
     * Stops user-change handling; subscribeToUserChange makes a new subscription when
     * establishConnection runs again.
     */
    private fun unsubscribeUserChangeSubject() {
        if (userChangedDisposable?.isDisposed == false) {
            userChangedDisposable?.dispose()
        }
    }

    /**
     * Forwards each socket callback to the matching service method; those methods move their
     * repository work onto the io scheduler themselves.
     */
    private val bongaWebSocketListener = object : BongaWebSocketListener {
        override fun socketDisconnected() {
            this@MessagingService.onSocketDisconnected()
        }

        override fun newMessageReceived(receivedMessage: NewMessageSocketMessage) {
            this@MessagingService.onNewMessageReceived(receivedMessage)
        }

        override fun typingMessages(typingMessage: TypingMessage) {
            this@MessagingService.notifyTypingInAction(typingMessage)
        }

        override fun messageStatusChanged(messageStatusChangedMessage: MessageStatusChangedMessage) {
            this@MessagingService.onMessageStatusChanged(messageStatusChangedMessage)
        }

        override fun messageSent(receivedMessage: NewMessageSocketMessage) {
            this@MessagingService.messageSuccessfullySent(receivedMessage)
        }

        override fun messageSendError(error: Throwable) {
            this@MessagingService.onMessageSendError(error)
        }

        override fun accountSettingsChanged(accountSettings: AccountSettingsChangedMessage) {

        }

        override fun accountDeleted(deletedAccountId: String) {
            this@MessagingService.onAccountDeleted(deletedAccountId)
        }

        override fun contactChanged(contact: ContactChangedMessage) {
            this@MessagingService.onContactChanged(contact)
        }

        override fun contactAdded(newContact: ContactModel) {
            this@MessagingService.onContactAdded(newContact)
        }

        override fun contactRemoved(deletedContactId: String) {
            this@MessagingService.onContactRemoved(deletedContactId)
        }

        override fun balanceChanged(newWalletAmount: Int) {
            this@MessagingService.onBalanceChanged(newWalletAmount)
        }

        override fun chatStatusChanged(chatStatusChangedMessage: ChatStatusChangedMessage) {
            this@MessagingService.onChatStatusChanged(chatStatusChangedMessage)
        }

        override fun chatSettingsChanged(chatSettingsChangedMessage: ChatSettingsChangedMessage) {
            this@MessagingService.onChatSettingsChanged(chatSettingsChangedMessage)
        }

        override fun showRestrictedMessage(chatRestrictedMessage: ChatRestrictedMessage) {
            this@MessagingService.showRestrictedMessage(chatRestrictedMessage)
        }

        override fun chatHistoryDeleted(deletedChatId: String) {
            this@MessagingService.onChatHistoryDeleted(deletedChatId)
        }

        override fun chatDeleted(deletedChatId: String) {
            this@MessagingService.onChatDeleted(deletedChatId)
        }

        override fun restrictionsChanged(restrictions: RestrictionsModel) {
            this@MessagingService.onRestrictionsChanged(restrictions)
        }
    }


    /**
     * Logs out the account whose id arrived in the deletion event.
     */
    private fun onAccountDeleted(accountId: String) {
        presenterWrapper.user.logoutUser(accountId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { onAccountDeletedSuccess() },
                        { onAccountDeletedError(it) }
                )
    }

    private fun onAccountDeletedSuccess() {

    }

    private fun onAccountDeletedError(throwable: Throwable) {

    }

    /**
     * Shows the connection-lost notice and starts the retry loop again; that loop also syncs and
     * resends undelivered messages once connected.
     */
    private fun onSocketDisconnected() {
        notifyUserConnectionLost()
        connectToSocket()
    }

    /**
     * Subscribes on the main thread for the UI work and handles the result on io.
     */
    private fun notifyUserConnectionLost() {
        viewWrapper.viewUtilsInstance().notifyUserConnectionLost(application)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        { onNotifyUserConnectionLostSuccess() },
                        { onNotifyUserConnectionLostError(it) }
                )
    }

    private fun onNotifyUserConnectionLostSuccess() {

    }

    private fun onNotifyUserConnectionLostError(throwable: Throwable) {

    }

    /**
     * The selected user id is read inside the chain on the io scheduler; the message is prepared,
     * saved and turned into notification data, and outgoing messages stop at prepareNotification
     * with an error, so no notification is posted for them.
     */
    private fun onNewMessageReceived(message: NewMessageSocketMessage) {
        SingleFromCallable {
            presenterWrapper.user.getSelectedUserId() }
                .flatMap { selectedUserId ->
                    presenterWrapper.messages.prepareReceivedMessage(message, selectedUserId)
                            .flatMap { saveNewMessage(it) }
                            .flatMap { prepareNotification(selectedUserId, it) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onNewMessageReceivedSuccess(it) },
                        { onNewMessageReceivedError(it) }
                )
    }

    /**
     * Runs on the main thread because of observeOn in onNewMessageReceived.
     */
    private fun onNewMessageReceivedSuccess(notificationMessage: NotificationMessageDataWrapper) {
        sendNotificationForConversation(notificationMessage)
    }

    private fun onNewMessageReceivedError(throwable: Throwable) {

    }

    /**
     * Passes the typing event to the chat repository on the io scheduler.
     */
    private fun notifyTypingInAction(typingMessage: TypingMessage) {
        presenterWrapper.chat.notifyTypingAction(typingMessage)
                .subscribeOn(Schedulers.io())
                .subscribe({ onNotifyTypingActionSuccess() }, { onNotifyTypingActionError(it) })
    }

    private fun onNotifyTypingActionError(throwable: Throwable) {

    }

    private fun onNotifyTypingActionSuccess() {

    }

    private fun onMessageStatusChanged(statusMessage: MessageStatusChangedMessage) {
        // cancels a pending status update for the same chat
        val iterator = messageStatusChangeDisposableMap.entries.iterator()
        // Linear scan for this chat's entry; the map holds at most one entry per chat because the
        // put below replaces the value for an existing key.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key == statusMessage.chatId) {
                if (!entry.value.isDisposed) {
                    entry.value.dispose()
                }
                iterator.remove()
                break
            }
        }

        // Message statuses are updated first, then the chat's last message is refreshed so it
        // reflects the new status.
        val messageChangeObservable = presenterWrapper.messages.updateMessagesStatus(statusMessage)
                .andThen(presenterWrapper.chat.updateLastMessageInChat(statusMessage.chatId))
                .subscribeOn(Schedulers.io())

        val changeStatusDisposable = messageChangeObservable.subscribe(
                { onChangeMessageStatusSuccess() },
                { onChangeMessageStatusError(it) }
        )

        // Stored so that the next status for this chat disposes it. Example: two statuses for chat
        // "A" arrive close together; the second disposes the first chain, and only the second is
        // left to finish. Finished chains stay in the map until the next status for their chat
        // arrives.
        messageStatusChangeDisposableMap[statusMessage.chatId] = changeStatusDisposable
    }

    private fun onChangeMessageStatusError(throwable: Throwable) {

    }

    private fun onChangeMessageStatusSuccess() {

    }

    /**
     * The server echo must carry sentAt, since the !! throws on null before any chain is built;
     * the message moves from outgoing to sent with that time, then the chat's last sent message is
     * refreshed.
     */
    private fun messageSuccessfullySent(messageModel: NewMessageSocketMessage) {
        presenterWrapper.messages.changeMessageFromOutgoingToSent(messageModel.message.id, messageModel.message.sentAt!!)
                .andThen(presenterWrapper.chat.updateLastSentMessageInChat(messageModel.chatId))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {onChangeDeliveryStatusSuccess()},
                        {onChangeDeliveryStatusError(it)}
                )
    }

    private fun onChangeDeliveryStatusError(throwable: Throwable) {

    }

    private fun onChangeDeliveryStatusSuccess() {

    }

    /**
     * Stores the new contact on the io scheduler; errors go to onContactAddedError.
     */
    private fun onContactAdded(contact: ContactModel) {
        presenterWrapper.contacts.onContactAdded(contact)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { onContactAddedError(it) }
                )
    }

    private fun onContactAddedError(throwable: Throwable) {
        if (throwable is DbInsertThrowable) {

        }
    }

    /**
     * The selected user id is read right away on the callback thread; the contact's chat is
     * deleted before the contact, and if the chat lookup or deletion fails, the contact is not
     * removed.
     */
    private fun onContactRemoved(contactId: String) {
        presenterWrapper.contacts.getChatIdByContactId(presenterWrapper.user.getSelectedUserId(), contactId)
                .flatMapCompletable { chatId -> presenterWrapper.chat.onChatDeleted(chatId) }
                .andThen(presenterWrapper.contacts.removeContact(contactId))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Applies the changed contact data on the io scheduler.
     */
    private fun onContactChanged(status: ContactChangedMessage) {
        presenterWrapper.contacts.onContactChanged(status)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Only the unread count from the new status is passed on.
     */
    private fun onChatStatusChanged(message: ChatStatusChangedMessage) {
        presenterWrapper.chat.onChatStatusChanged(message.chatId, message.status.unreadCount)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { }
                )
    }

    /**
     * Saves the chat's new settings on the io scheduler.
     */
    private fun onChatSettingsChanged(message: ChatSettingsChangedMessage) {
        presenterWrapper.chat.onChatSettingsChanged(message.chatId, message.settings)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Hands the restriction event to the chat repository; errors go to onGetChangedChatError.
     */
    private fun showRestrictedMessage(message: ChatRestrictedMessage) {
        presenterWrapper.chat.onShowRestrictedMessage(message)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { onGetChangedChatError(it) }
                )
    }

    private fun onGetChangedChatError(throwable: Throwable) {
        if (throwable is DbInsertThrowable) {

        }
    }

    /**
     * Clears the chat's history while keeping the chat, as opposed to onChatDeleted.
     */
    private fun onChatHistoryDeleted(chatId: String) {
        presenterWrapper.chat.onChatHistoryDeleted(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { }
                )
    }

    /**
     * Also used by onContactRemoved once it has found the contact's chat id.
     */
    private fun onChatDeleted(chatId: String) {
        presenterWrapper.chat.onChatDeleted(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * No scheduler is set, so each emitted list is handled on the thread where the stream emits.
     */
    private fun subscribeInboxUndeliveredMessages() {
        undeliveredInboxMessagesDisposable = presenterWrapper.messages.getInboxUndeliveredMessages()
                .subscribe { onInboxUndeliveredMessages(it) }
    }

    /**
     * An empty list returns at once. Otherwise each chat gets status 2 sent one after another by
     * concatMapCompletable. Example: for chats A and B, B is sent only after A completes, and if A
     * fails B is not sent.
     */
    private fun onInboxUndeliveredMessages(messages: List<LastMessageForChatModel>) {
        if (messages.isEmpty()) {
            return
        }

        Observable.fromArray(messages).flatMapIterable { it }
            .concatMapCompletable { presenterWrapper.webSocket.changeMessagesStatus(it.chatId, 2, it.sentAt) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                    { },
                    { }
            )
    }

    /**
     * Disposes only when still active; subscribeInboxUndeliveredMessages later replaces the field.
     */
    private fun unsubscribeInboxUndeliveredMessages() {
        if (undeliveredInboxMessagesDisposable?.isDisposed == false) {
            undeliveredInboxMessagesDisposable?.dispose()
        }
    }

    /**
     * Saves the new wallet amount on the io scheduler.
     */
    private fun onBalanceChanged(balance: Int) {
        presenterWrapper.user.onBalanceChanged(balance)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * A message created by the selected user ends with MessageIsOutgoingThrowable, so no
     * notification follows. Otherwise the chat, loaded with inbox info, and the sender's contact
     * are combined, then notification settings are loaded. chatId must be non-null here.
     */
    internal fun prepareNotification(selectedUserId: String, message: MessageModel): Single<NotificationMessageDataWrapper> {
        return if (selectedUserId == message.createdBy) {
            Single.error(MessageIsOutgoingThrowable())
        } else {
            presenterWrapper.chat.getChat(selectedUserId, message.chatId!!, needInboxInfo = true)
                    .zipWith(presenterWrapper.contacts.getContact(message.createdBy), NotificationMessageCombiner(message))
                    .flatMap(NotificationSettingsLoader(this))
        }
    }

    /**
     * The body text is formatted from the notification settings, and the avatar URL is built only
     * when the companion has a pictureUrl.
     */
    private fun sendNotificationForConversation(notificationData: NotificationMessageDataWrapper) {
        val notificationMessage = notificationData.notificationMessage
        val notificationsSettings = notificationData.notificationsSettings
        val message = viewWrapper.stringFormatterInstance().formatMessageForNotification(resources, notificationsSettings, notificationMessage)
        // With no pictureUrl, the banner goes out without an avatar.
        val avatarUrl = notificationMessage.companion.pictureUrl?.let { viewWrapper.imagesUrlsUtilsInstance().getAvatarImageUrl(it) }
        val userId = notificationData.userId

        // A banner is posted only when all of these hold: the settings allow banners, the chat is
        // not muted, the message is not outgoing, and that chat's screen is not visible. Example:
        // a message in chat "A" arrives while chat "A" is open, so nothing is posted.
        if (notificationsSettings.showInappBanner) {
            if (!notificationMessage.muted && !notificationMessage.outgoing) {
                if (!viewWrapper.viewUtilsInstance().isChatScreenWithNotificationUserVisible(application, notificationMessage.chatId)) {
                    // notificationId comes from the chat id through getIntIdFromString, the same
                    // conversion the cancel paths use, so they target this notification.
                    val inAppBannerData = InAppBannerData(
                            userId = userId,
                            chatId = notificationMessage.chatId,
                            notificationsSettings = notificationsSettings,
                            messageForNotification = message.toString(),
                            sentAt = notificationMessage.message.sentAt,
                            companionName = notificationMessage.companion.name,
                            pictureUrl = avatarUrl,
                            notificationId = viewWrapper.converterUtilsInstance().getIntIdFromString(notificationMessage.chatId)
                    )
                    viewWrapper.notificationViewDelegateInstance().sendNotificationForConversation(applicationContext, notificationManager, viewWrapper.imageLoaderInstance(), inAppBannerData)
                }
            }
        }
    }

    /**
     * An empty answer sends nothing. Otherwise status 3 is sent for the chat up to the notified
     * message's sentAt, then the answer is sent; if the status change fails, the answer is not
     * sent. Both results run on the main thread.
     */
    private fun replyToMessage(notificationData: InAppBannerData, answer: String) {
        val conversationId = notificationData.chatId
        val sentAt = notificationData.sentAt

        if (answer.isNotEmpty()) {
            // On success the chat's notification is cancelled, using the same id conversion as
            // when it was posted.
            val answerAction = Action {
                viewWrapper.notificationViewDelegateInstance().cancelNotificationForConservation(
                        notificationManager,
                    viewWrapper.converterUtilsInstance().getIntIdFromString(conversationId)
                )
            }

            presenterWrapper.webSocket.changeMessagesStatus(conversationId, 3, sentAt)
                    .andThen(sendMessage(conversationId, answer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            answerAction,
                            { onAnswerError(it, conversationId) }
                    )
        }
    }

    /**
     * Cancels the chat's notification even on failure and shows the error_answering text as a
     * Toast on the main thread.
     */
    private fun onAnswerError(error: Throwable, conversationId: String) {
        viewWrapper.notificationViewDelegateInstance().cancelNotificationForConservation(
                notificationManager,
            viewWrapper.converterUtilsInstance().getIntIdFromString(conversationId)
        )
        Toast.makeText(this, getString(R.string.error_answering), Toast.LENGTH_SHORT).show()
    }



    /**
     * Does nothing when the socket is already connected or an attempt is running. Otherwise
     * subscriptions are reset and the listener is registered before connectToSocket, so events
     * that come in as soon as the socket connects reach this service.
     */
    fun establishConnection() {
        if (!presenterWrapper.webSocket.isSocketConnected()) {

            if (connectToSocketDisposable?.isDisposed == false) {
                return
            }

            unsubscribeUserChangeSubject()
            unsubscribeInboxUndeliveredMessages()
            subscribeToUserChange()
            subscribeUserUpdatesEvents()
            connectToSocket()
        }
    }

    /**
     * Keeps the socket open while isSocketNeeded reports true; forceCloseConnection skips that
     * check.
     */
    fun closeConnection() {
        if (viewWrapper.viewUtilsInstance().isSocketNeeded(application)) {
            return
        }
        forceCloseConnection()
    }

    /**
     * Stops user-change handling, socket events and the inbox subscription, then cancels any
     * connect attempt and closes the socket.
     */
    fun forceCloseConnection() {
        unsubscribeUserChangeSubject()
        unsubscribeUserUpdatesEvents()
        closeSocketConnection()
    }

    /**
     * Prepares the message and sends it over the socket; unlike gifts and tips, it is not saved
     * here, and no scheduler is set, so the caller picks the threads.
     */
    fun sendMessage(chatId: String, message: String): Completable {
        return presenterWrapper.messages.prepareOutgoingMessage(message, chatId)
                .flatMapCompletable { presenterWrapper.webSocket.sendMessage(it) }
    }

    /**
     * Saves the message and emits that same instance; the chat update starts as a separate
     * subscription that is not awaited. The message's chatId must be non-null.
     */
    private fun saveOutgoingMessage(message: MessageModel): Single<MessageModel> {
        return presenterWrapper.messages.saveMessage(message)
                .toSingleDefault(message)
                .doOnSuccess {
                    updateLastOutgoingMessageInChat(it.chatId!!)
                }
    }

    private fun updateLastOutgoingMessageInChat(chatId: String) {
        presenterWrapper.chat.updateLastOutgoingMessageInChat(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Saves an incoming message, then refreshes the chat's last message, and emits the same
     * message for the notification step. chatId must be non-null.
     */
    internal fun saveNewMessage(message: MessageModel): Single<MessageModel> {
        return presenterWrapper.messages.saveMessage(message)
                .andThen(presenterWrapper.chat.updateLastMessageInChat(message.chatId!!))
                .toSingleDefault(message)
    }

    /**
     * Every send error goes to the repository; for the four listed kinds, the error's message is
     * used as a message id to clear that chat's undelivered messages, so they are not sent again
     * on the next connect.
     */
    private fun onMessageSendError(error: Throwable) {
        handleOnMessageSendError(error)

        if (error is FreeAccountThrowable
                || error is UserBannedThrowable
                || error is SendMessageForbiddenThrowable
                || error is RelationIsMissedThrowable) {

            error.message?.let {
                cleanUndeliveredMessagesForChat(it)
            }
        }
    }

    private fun handleOnMessageSendError(error: Throwable) {
        presenterWrapper.messages.onSocketMessageError(error)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onNotifyMessageSendErrorSuccess()},
                {onNotifyMessageSendError(it)}
            )
    }

    private fun onNotifyMessageSendErrorSuccess() {

    }

    private fun onNotifyMessageSendError(error: Throwable) {

    }

    /**
     * Saves the new restrictions on the io scheduler.
     */
    private fun onRestrictionsChanged(restrictions: RestrictionsModel) {
        presenterWrapper.user.onRestrictionsChanged(restrictions)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Finds the chat for the message id and clears its undelivered messages through
     * MessagingServiceCleanUndeliveredMessagesForChatD1; the success value is the deleted row
     * count.
     */
    private fun cleanUndeliveredMessagesForChat(messageId: String) {
        presenterWrapper.messages.getChatIdByMessageId(messageId)
            .flatMap(MessagingServiceCleanUndeliveredMessagesForChatD1(this))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onCleanUndeliveredMessagesForChatSuccess(it)},
                { onCleanUndeliveredMessagesForChatError(it) }
            )
    }

    private fun onCleanUndeliveredMessagesForChatSuccess(deletedRows: Int) {

    }

    private fun onCleanUndeliveredMessagesForChatError(error: Throwable) {

    }

    /**
     * Sends the typing signal for the chat on the io scheduler, with no result reported back.
     */
    fun sendUserTyping(chatId: String) {
        presenterWrapper.webSocket
                            .sendUserTyping(chatId)
                            .subscribeOn(Schedulers.io())
                            .subscribe (
                                { },
                                { }
                            )
    }

    /**
     * A null chat id does nothing; otherwise the id goes through the same conversion used when the
     * notification was posted.
     */
    fun cancelNotificationForChat(chatId: String?) {
        if (chatId == null) {
            return
        }

        viewWrapper.notificationViewDelegateInstance()
                .cancelNotificationForConservation(
                        notificationManager,
                        viewWrapper.converterUtilsInstance().getIntIdFromString(chatId)
                )
    }

    /**
     * Sends status 3 for the chat from the given date; no scheduler is set, so it starts on the
     * caller's thread.
     */
    fun markMessagesRead(chatId: String, since: Date) {
        presenterWrapper.webSocket
                .changeMessagesStatus(chatId, 3, since)
                .subscribe (
                    { },
                    { }
                )
    }

    /**
     * The chat's unread status is a pair: when second is true the chat is marked unread on the
     * socket, otherwise status 3 is sent with first as the date. Example: (someDate, false) sends
     * status 3 from someDate.
     */
    fun markChatRead(chatId: String) {
        presenterWrapper.chat.getChatUnreadStatus(chatId)
                .flatMapCompletable {
                    if (it.second) {
                        presenterWrapper.webSocket.markChatUnread(chatId)
                    } else {
                        presenterWrapper.webSocket.changeMessagesStatus(chatId, 3, it.first)
                    }
                }
                .subscribe (
                    { },
                    { }
                )
    }

    /**
     * Returns the socket's result unchanged, so the caller must subscribe to it.
     */
    fun updateNotificationsSettings() = presenterWrapper.webSocket.changeNotificationSettings()

    /**
     * Cancels all notifications through the shared NotificationManager.
     */
    fun cancelNotifications() {
        viewWrapper.notificationViewDelegateInstance()
                .cancelNotifications(notificationManager)
    }


    /**
     * The selected user id is read when the caller subscribes; the companion's chat is looked up
     * before anything is sent.
     */
    fun sendGift(companionId: String, giftModel: GiftModel, comment: String?, isPublic: Boolean): Completable {
        return SingleFromCallable { presenterWrapper.user.getSelectedUserId() }
                .flatMapCompletable { selectedUserId ->
                    presenterWrapper.contacts.getChatIdByContactId(selectedUserId, companionId)
                            .flatMapCompletable { chatId ->
                                getSendGiftCompletable(chatId, giftModel, comment, isPublic)
                            }
                }
    }

    /**
     * The gift is sent first and saved locally only after the send completes, so a failed send
     * saves nothing.
     */
    internal fun getSendGiftCompletable(chatId: String, gift: GiftModel, comment: String?, isPublic: Boolean): Completable {
        return presenterWrapper.messages.prepareOutgoingGiftMessage(gift.giftId, comment, chatId)
                .flatMapCompletable { message ->
                    presenterWrapper.webSocket.sendGift(message, isPublic)
                            .andThen(saveOutgoingMessage(message))
                            .ignoreElement()
                }
    }


    /**
     * checkTipAmount runs first; if it fails, no chat lookup or send happens.
     */
    fun sendTip(companionId: String, amount: Int, comment: String?): Completable {
        return presenterWrapper.purchase.checkTipAmount(amount)
                .andThen(SingleFromCallable { presenterWrapper.user.getSelectedUserId() }
                        .flatMapCompletable { selectedUserId ->
                            presenterWrapper.contacts.getChatIdByContactId(selectedUserId, companionId)
                                    .flatMapCompletable { chatId ->
                                        getSendTipCompletable(chatId, amount, comment)
                                    }
                        })
    }

    /**
     * As with gifts, the tip is saved locally only after the socket send completes.
     */
    internal fun getSendTipCompletable(chatId: String, tipAmount: Int, comment: String?): Completable {
        return presenterWrapper.messages.prepareOutgoingTipMessage(tipAmount, comment, chatId)
                .flatMapCompletable { message ->
                    presenterWrapper.webSocket.sendTip(message)
                            .andThen(saveOutgoingMessage(message))
                            .ignoreElement()
                }
    }

    //region data
    data class NotificationMessageDataWrapper(val userId: String, val notificationsSettings: NotificationsSettings, val notificationMessage: DisplayNotificationMessageModel)
    //endregion

    companion object {
        /**
         * onStartCommand does no extra work for this action; the service is only started.
         */
        const val ACTION_START = "com.cysabex.view.service.messaging.MessagingService.ACTION_START"
        /**
         * Intents with this action must carry the serialized banner data and a remote-input reply,
         * as onStartCommand reads both.
         */
        const val ACTION_REPLY = "com.cysabex.view.service.messaging.MessagingService.ACTION_REPLY"

        private val TAG = MessagingService::class.java.simpleName
    }
}
