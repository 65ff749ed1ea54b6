/*
 * Opens a per-user WebSocket, performs a start handshake and routes parsed server frames to a
 * single optional listener. establishConnectionObservable resets per-connection state, resolves
 * the socket URL, opens the endpoint, sends a start request and waits for the server-time reply,
 * then completes connectSubject; the endpoint hands every raw frame to socketMessageReceived.
 * Until syncCompleted runs, most incoming frames wait in an inbox queue and requests sent through
 * tryToSendConnectedSocketMessage before connectSubject completes wait in an outgoing queue;
 * syncCompleted drains both. Sent text messages, tips and gifts are tracked by id so the server
 * reply carrying the same request id can be matched back, and tips and gifts also wait on
 * presentSentSubject for a result or a timeout. The disconnect callback clears the endpoint and
 * replaces both connection subjects, so a new establishConnectionObservable call is needed after a
 * drop.
 */
package com.cysabex.data.network.socket

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.network.socket.message.SocketMessage
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.SocketService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.data.throwable.SocketConnectionThrowable
import com.cysabex.data.utils.TimeUtils
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.NotificationsSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.net.URI
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.websocket.DeploymentException

class BongaWebSocketClient : WebSocketClient {

    /**
     * Every callback goes through a safe call, so events arriving while no listener is set are
     * dropped, not buffered.
     */
    private var bongaWebSocketListener: BongaWebSocketListener? = null
    @Inject lateinit var socketService: SocketService
    @Inject lateinit var timeUtils: TimeUtils
    @Inject lateinit var repository: Repository
    @Inject lateinit var apiConstants: ApiConstants

    /**
     * isSocketConnected tests only this field; it is set when the endpoint is built and cleared by
     * the disconnect callback.
     */
    internal var clientEndPoint: WebSocketClientEndpoint? = null
    internal val endPointConnectionListener = object : WebSocketClientEndpoint.ConnectionHandler {

        override fun connected() {

        }

        // Fresh subjects are created because a completed or errored subject cannot signal again;
        // the next connection attempt and the next start reply then use new instances.
        override fun disconnected() {
            clientEndPoint = null
            // closeConnection and the account-deleted start error set this flag, so closes they
            // cause are not reported to the listener as disconnects.
            if (!forceCloseConnection) {
                bongaWebSocketListener?.socketDisconnected()
            }
            connectSubject = PublishSubject.create()
            messagingStartedSingle = SingleSubject.create()
        }
    }

    /**
     * Reset to false by getPrepareConnectionCompletable at the start of each connection attempt.
     */
    private var forceCloseConnection = false
    private var userId: String? = null
    /**
     * Succeeds once with the server time from the first type 2 frame; after that
     * isConnectionEstablishedConfirmed is true and further type 2 frames are ignored.
     */
    private var messagingStartedSingle = SingleSubject.create<Date>()
    /**
     * Never emits items: it is only completed after the start reply or errored on account
     * deletion, and hasComplete serves as the connected-and-started flag for tips, gifts and
     * queued requests.
     */
    private var connectSubject = PublishSubject.create<Boolean>()
    /**
     * Carries (request id, error or null) from the reply and error handlers to whoever waits for
     * that tip or gift in getWaitForSendPresentResultCompletable.
     */
    private val presentSentSubject = PublishSubject.create<Pair<String, Throwable?>>()

    /**
     * Ids and models are kept in parallel: the id is dropped in checkOutgoingMessages when the
     * reply arrives, the model in handleSocketMessage after its server fields are saved.
     */
    private var sentTextMessagesIds = LinkedList<String>()
    private var sentTextMessages = LinkedList<MessageModel>()

    private var sentPresentMessagesIds = LinkedList<String>()
    private var sentPresentMessages = LinkedList<MessageModel>()

    /**
     * Raw frames held while dataSynced is false, replayed in arrival order by syncCompleted.
     */
    private var socketInboxMessagesQueue = LinkedList<String>()
    /**
     * Requests made before connectSubject completed; syncCompleted swaps in a new list before
     * resending them.
     */
    internal var socketOutgoingMessagesQueue = LinkedList<String>()
    private var dataSynced = AtomicBoolean(false)

    init {
        // Injection runs in init, so the lateinit fields are set before any method can use them.
        CysaBexApplication.modelComponent.inject(this)
    }

    override fun setListener(listener: BongaWebSocketListener) {
        bongaWebSocketListener = listener
    }

    override fun removeListener() {
        bongaWebSocketListener = null
    }

    /**
     * When no endpoint exists the action does nothing and still completes, so callers'
     * doOnComplete steps run in both cases.
     */
    internal fun sendSocketMessage(message: String): Completable = Completable.fromAction { if (isSocketConnected()) clientEndPoint!!.sendMessage(message) }.subscribeOn(Schedulers.io())

    private fun tryToSendConnectedSocketMessage(message: String): Completable {
        // The check is deferred to subscription time; for example, changeMessagesStatus subscribed
        // before the start reply arrives queues its request instead of sending it.
        return SingleFromCallable { connectSubject.hasComplete() }
                .flatMapCompletable {
                    if (it) {
                        sendSocketMessage(message)
                    } else {
                        CompletableFromAction {
                            socketOutgoingMessagesQueue.add(message)
                        }
                    }
                }
    }

    internal fun socketMessageReceived(message: String) {
        val socketMessage = socketService.parseMessage(message)
        // Types 2, 20 and -101 are handled at once even before sync; every other type is
        // dispatched only after syncCompleted, and handleSocketMessage parses the raw string
        // again.
        when (socketMessage.type) {
            2 -> if (!isConnectionEstablishedConfirmed()) {
                val startMessage = socketService.parseServerTimeMessage(socketMessage.data!!)
                // The start request is sent only after the endpoint exists, so this reply is what
                // lets establishConnectionObservable complete.
                messagingStartedSingle.onSuccess(timeUtils.getGmtDate(startMessage.serverTime)!!)
            }
            20 -> socketService.parseTypingMessage(socketMessage.data!!).apply {
                bongaWebSocketListener?.typingMessages(this)
            }
            -101 -> {
                val error = socketService.parseStartSocketError(socketMessage.data!!)
                // 1 means the account has been deleted
                if (error == 1) {
                    forceCloseConnection = true
                    userId?.apply {
                        bongaWebSocketListener?.accountDeleted(this)
                    }
                    // Only a connection still pending is failed; a subject already completed or
                    // errored is left as it is, since it cannot take a second terminal signal.
                    if (!connectSubject.hasComplete() && !connectSubject.hasThrowable()) {
                        connectSubject.onError(IllegalStateException("Account deleted"))
                    }
                }
            }
            else -> if (dataSynced.get()) {
                handleSocketMessage(message)
            } else {
                socketInboxMessagesQueue.add(message)
            }
        }
    }

    private fun handleSocketMessage(message: String) {
        val socketMessage = socketService.parseMessage(message)
        // Types not listed here are ignored without notice.
        when (socketMessage.type) {
            -100 -> checkMessageError(socketMessage)
        /** Incoming messages */
            11 -> socketService.parseReceivedMessage(socketMessage.data!!)
                    .apply {
                        // When the request id matches a pending send, the frame is the server's
                        // reply to this client's own message: the stored model takes the server's
                        // sentAt and status and is persisted, instead of being reported as a new
                        // message.
                        if (checkOutgoingMessages(socketMessage.rid, this)) {
                            val received = this.message
                            // Text messages are searched first; only when none matches is the
                            // present list searched, by the same model id.
                            sentTextMessages.find { it.id == received.id }?.apply {
                                this.sentAt = received.sentAt
                                this.status = received.status
                                // blockingAwait holds the thread delivering socket frames until
                                // the save finishes, so later frames wait behind it.
                                repository.saveMessage(this).blockingAwait()
                                sentTextMessages.remove(this)
                                sentTextMessagesIds.remove(this.id)
                            } ?: sentPresentMessages.find { it.id == received.id }!!.apply {
                                this.sentAt = received.sentAt
                                this.status = received.status
                                repository.saveMessage(this).blockingAwait()
                                sentPresentMessages.remove(this)
                                sentPresentMessagesIds.remove(this.id)
                            }
                        } else {
                            bongaWebSocketListener?.newMessageReceived(this)
                        }
                    }
            14 -> socketService.parseMessageStatusChangedMessage(socketMessage.data!!).apply {
                bongaWebSocketListener?.messageStatusChanged(this)
            }
            16 -> bongaWebSocketListener?.chatHistoryDeleted(socketService.parseChatHistoryDeletedMessage(socketMessage.data!!))
            9 -> bongaWebSocketListener?.contactChanged(socketService.parseContactChangedMessage(socketMessage.data!!))
            7 -> bongaWebSocketListener?.contactAdded(socketService.parseContactAddedMessage(socketMessage.data!!))
            8 -> bongaWebSocketListener?.contactRemoved(socketService.parseContactRemovedMessage(socketMessage.data!!))
            6 -> bongaWebSocketListener?.balanceChanged(socketService.parseBalanceChangedMessage(socketMessage.data!!))
            28 -> bongaWebSocketListener?.accountDeleted(socketService.parseDeleteAccountMessage(socketMessage.data!!))
            18 -> bongaWebSocketListener?.chatStatusChanged(socketService.parseChatStatusChangedMessage(socketMessage.data!!))
            17 -> bongaWebSocketListener?.chatSettingsChanged(socketService.parseChatSettingsChangedMessage(socketMessage.data!!))
            22 -> bongaWebSocketListener?.chatDeleted(socketService.parseDeleteChatMessage(socketMessage.data!!))
            10 -> bongaWebSocketListener?.restrictionsChanged(socketService.parseRestrictionsMessage(socketMessage.data!!))
            5 -> bongaWebSocketListener?.accountSettingsChanged(socketService.parseAccountSettings(socketMessage.data!!))
            21 -> socketService.parseShowRestrictedMessage(socketMessage.data!!).apply {
                // The notice gets the text of the latest still-tracked text message in the same
                // chat; it is null once that message's reply has removed it from sentTextMessages.
                val lastMessage = sentTextMessages.findLast { it.chatId == this.chatId }
                this.message = lastMessage?.text
                bongaWebSocketListener?.showRestrictedMessage(this)
            }
        }
    }

    /**
     * Returns true only when the id was pending: text sends notify the listener, tips and gifts
     * push a success pair to presentSentSubject, and the first matching id is removed; a null id
     * returns false.
     */
    private fun checkOutgoingMessages(messageId: String?, receivedMessage: NewMessageSocketMessage): Boolean {
        messageId?.apply {
            if (sentTextMessagesIds.contains(this)) {
                bongaWebSocketListener?.messageSent(receivedMessage)
                val iterator = sentTextMessagesIds.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() == this) {
                        iterator.remove()
                        return true
                    }
                }
            } else if (sentPresentMessagesIds.contains(this)) {
                presentSentSubject.onNext(Pair(this, null))
                val iterator = sentPresentMessagesIds.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() == this) {
                        iterator.remove()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Error frames are matched by request id against the pending ids; an
     * InsufficientTokenThrowable is rebuilt with the original message text so the listener can
     * show it.
     */
    private fun checkMessageError(socketMessage: SocketMessage) {
        socketMessage.rid?.also {
            var error = socketService.parseSendMessageError(socketMessage)
            if (sentTextMessagesIds.contains(it)) {
                if (error is InsufficientTokenThrowable) {
                    error = InsufficientTokenThrowable(sentTextMessages.find { msg -> msg.id == it }!!.text!!)
                }
                bongaWebSocketListener?.messageSendError(error)
                // The whole pending text id list is cleared here, not only the failed id.
                sentTextMessagesIds.clear()
            } else if (sentPresentMessagesIds.contains(it)) {
                // A tip or gift error is delivered to its waiter, which turns it into the error of
                // sendTip or sendGift.
                presentSentSubject.onNext(Pair(it, error))
                sentPresentMessagesIds.clear()
            }
        }
    }

    /**
     * True once the start reply has been received or its single has failed.
     */
    private fun isConnectionEstablishedConfirmed(): Boolean = messagingStartedSingle.hasValue() || messagingStartedSingle.hasThrowable()

    // EstablishConnection
    override fun establishConnectionObservable(selectedUserId: String): Observable<Boolean> = getPrepareConnectionCompletable(selectedUserId)
            .andThen(getConnectToSocketCompletable())
            .andThen(getSendStartRequestCompletable())
            .andThen(messagingStartedSingle)
            .doOnSuccess {
                // If an account-deleted error already terminated connectSubject, it is left as it
                // is; the chain still emits true.
                if (!connectSubject.hasComplete() && !connectSubject.hasThrowable()) {
                    connectSubject.onComplete()
                }
            }.toObservable().map { true }

    /**
     * The selected user id only starts the deferred chain; its value is unused, and the start
     * request is built from the zipped token, locale and preview setting.
     */
    private fun getSendStartRequestCompletable(): Completable = SingleFromCallable { repository.selectedUserId }
            .flatMap { getNotificationSettingsData() }
            .flatMapCompletable { sendSocketMessage(socketService.getStartRequest(it.fcmToken, it.locale, it.settings.showMessagesPreview)) }

    /**
     * Runs first in the connection chain: dataSynced is set to false so frames of the new session
     * queue until syncCompleted, and userId is set before getConnectToSocketCompletable reads it.
     */
    private fun getPrepareConnectionCompletable(selectedUserId: String): Completable = Completable.fromAction {
        dataSynced.set(false)
        userId = selectedUserId
        forceCloseConnection = false
    }

    private fun getConnectToSocketCompletable(): Completable {
        // userId is read at subscription time, after the prepare step has set it.
        return SingleFromCallable<String> { userId }
                .flatMap {
                    repository.getSocketUrl(it)
                }
                .flatMapCompletable { socketUrl ->
                    getEstablishConnectionCompletable(socketUrl)
                }
    }

    /**
     * An exception from building the endpoint, such as a DeploymentException, is passed to
     * handleSocketConnectionError instead of reaching the caller directly.
     */
    private fun getEstablishConnectionCompletable(socketUrl: String): Completable = Completable.fromAction {
        clientEndPoint = WebSocketClientEndpoint(URI(socketUrl), endPointConnectionListener)
        clientEndPoint!!.setMessageHandler { message -> socketMessageReceived(message) }
    }.onErrorResumeNext { t: Throwable ->
        handleSocketConnectionError(t)
    }

    /**
     * Both queues are replaced with empty lists so frames and requests from the previous user are
     * never replayed; the pending id lists are left unchanged.
     */
    override fun userChanged(): Completable = CompletableFromAction {
        socketInboxMessagesQueue = LinkedList()
        socketOutgoingMessagesQueue = LinkedList()
    }


    private fun handleSocketConnectionError(t: Throwable): Completable {
        // On a handshake failure with exactly this message the access token is refreshed, with the
        // refresh token read within 8 seconds, and the chain still fails with
        // AccessTokenInvalidThrowable; any other error becomes a SocketConnectionThrowable without
        // the original cause.
        return if (t is DeploymentException && t.message == HANDSHAKE_ERROR) {
            getRefreshTokenSingle().timeout(8L, TimeUnit.SECONDS)
                    .flatMapCompletable { refreshToken ->
                        repository.getRefreshAccessTokenCompletable(userId!!, refreshToken)
                    }
                    .andThen(Completable.error(AccessTokenInvalidThrowable()))
        } else {
            Completable.error(SocketConnectionThrowable("Error thrown in BongaWebSocketClient class, handleSocketConnectionError() method"))
        }
    }

    override fun sendMessage(message: MessageModel): Completable {
        // Connected: the message is saved, then sent, and tracked only after the send completes.
        // Not connected: its status is set to 0 and it is saved, with nothing queued here.
        return if (isSocketConnected()) {
            repository.saveMessage(message)
                    .andThen(
                            sendSocketMessage(socketService.getMessageRequest(message))
                                    .doOnComplete {
                                        sentTextMessagesIds.add(message.id)
                                        sentTextMessages.add(message)
                                    })
        } else {
            message.status = 0
            repository.saveMessage(message)
        }
    }

    override fun sendTip(message: MessageModel): Completable {
        // Fails with SocketConnectionThrowable unless the start handshake has completed; otherwise
        // completes only when the server confirms the tip.
        return SingleFromCallable { connectSubject.hasComplete() }
                .flatMapCompletable {
                    if (!it) {
                        throw SocketConnectionThrowable("Socket isn't connected")
                    }
                    sendTipCompletable(message)
                }
    }

    private fun sendTipCompletable(message: MessageModel): Completable =
            sendSocketMessage(socketService.getTipMessageRequest(message))
                    .doOnComplete {
                        // Ids are registered after the send completes and before waiting, so
                        // checkOutgoingMessages and checkMessageError can recognise the reply.
                        sentPresentMessagesIds.add(message.id)
                        sentPresentMessages.add(message)
                    }
                    .andThen(getWaitForSendPresentResultCompletable(message.id))

    override fun sendGift(message: MessageModel, isPublic: Boolean): Completable {
        return SingleFromCallable { connectSubject.hasComplete() }
                .flatMapCompletable {
                    if (!it) {
                        throw SocketConnectionThrowable("Socket isn't connected")
                    }
                    sendGiftCompletable(message, isPublic)
                }
    }

    private fun sendGiftCompletable(message: MessageModel, isPublic: Boolean): Completable =
            sendSocketMessage(socketService.getGiftMessageRequest(message, isPublic))
                    .doOnComplete {
                        sentPresentMessagesIds.add(message.id)
                        sentPresentMessages.add(message)
                    }
                    .andThen(getWaitForSendPresentResultCompletable(message.id))

    private fun getWaitForSendPresentResultCompletable(messageId: String): Completable {
        // The first pair for this id decides the result: (id, null) completes, (id, error) fails
        // with that error, and no pair within SEND_PRESENT_TIMEOUT seconds fails with a
        // TimeoutException.
        return presentSentSubject.filter { it.first == messageId }
                .firstOrError()
                .timeout(SEND_PRESENT_TIMEOUT, TimeUnit.SECONDS)
                .flatMapCompletable {
                    it.second?.let { Completable.error(it) } ?: Completable.complete()
                }
    }

    /**
     * Tracked like single sends: the ids and the models in sentTextMessages, which the server echo
     * updates.
     */
    override fun sendUndeliveredMessages(messages: List<MessageModel>): Completable =
            sendSocketMessage(socketService.getUndeliveredMessagesRequest(messages.toMutableList()))
                    .doOnComplete {
                        messages.forEach { sentTextMessagesIds.add(it.id); sentTextMessages.add(it) }
                    }

    override fun sendUserTyping(chatId: String): Completable {
        // Typing requests are not tracked and no reply is awaited.
        return sendSocketMessage(socketService.getTypingRequest(chatId)).doOnComplete {
        }
    }

    override fun closeConnection(): Completable = CompletableFromAction {
        // The flag is set before closing, so the disconnected callback does not report this close
        // to the listener.
        forceCloseConnection = true
        clientEndPoint?.closeConnection()
    }

    override fun changeMessagesStatus(chatId: String, status: Int, since: Date): Completable = tryToSendConnectedSocketMessage(socketService.getChangeMessageStatusRequest(chatId, status, since))

    override fun syncCompleted(): Completable = CompletableFromAction {
        // dataSynced is set before replaying, so each replayed frame is dispatched instead of
        // being queued again.
        dataSynced.set(true)
        while (socketInboxMessagesQueue.size != 0) {
            socketMessageReceived(socketInboxMessagesQueue.poll())
        }

        // The list is swapped first so requests re-queued by tryToSendConnectedSocketMessage, if
        // connectSubject has not completed, go into the new list and not the one being iterated.
        val pendingOutgoingMessages = socketOutgoingMessagesQueue
        socketOutgoingMessagesQueue = LinkedList()
        pendingOutgoingMessages.forEach {
            // Each request is sent independently on the io scheduler, and failures are ignored.
            tryToSendConnectedSocketMessage(it).subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    override fun isSocketConnected(): Boolean = clientEndPoint != null

    override fun markChatUnread(chatId: String): Completable = tryToSendConnectedSocketMessage(socketService.getMarkChatReadRequest(chatId))

    /**
     * Fails with NoTokenThrowable when the repository has no refresh token for the current user.
     */
    private fun getRefreshTokenSingle(): Single<String> = SingleFromCallable<String> { repository.getRefreshToken(userId!!) ?: throw NoTokenThrowable() }

    /**
     * Sends the same token, locale and preview values as the start request, but with a separate
     * request body.
     */
    override fun changeNotificationSettings(): Completable = SingleFromCallable { repository.selectedUserId }
            .flatMap { getNotificationSettingsData() }
            .flatMapCompletable {
                sendSocketMessage(socketService.getNotificationSettingsBody(it.fcmToken, it.locale, it.settings.showMessagesPreview))
            }

    private fun getNotificationSettingsData(): Single<NotificationSettingsDataWrapper> {
        val firebaseToken = repository.firebaseToken
        val selectedLocale = repository.selectedLocale
        // Waits for all three sources; an error from any of them fails the whole Single.
        return Single.zip(firebaseToken, selectedLocale, repository.notificationsSettings,
                Function3 { fcmToken: String, language: String, notificationSettings: NotificationsSettings ->
                    NotificationSettingsDataWrapper(fcmToken, language, notificationSettings)
                })
    }

    internal data class NotificationSettingsDataWrapper(val fcmToken: String, val locale: String, val settings: NotificationsSettings)

    companion object {
        const val TAG: String = "BongaWebSocketClient"
        const val CONNECT_TO_SOCKET_PERIOD_SECONDS = 10L
        private const val HANDSHAKE_ERROR = "Handshake error."
        /**
         * Seconds a tip or gift waits for its server reply.
         */
        private const val SEND_PRESENT_TIMEOUT = 30L
    }
}
