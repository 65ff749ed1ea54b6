/*
 * Runs as an IntentService that turns new-message intents into conversation push notifications. An
 * intent built by the companion factory reaches onHandleIntent on the worker thread and is
 * filtered by the selected account and by app visibility. Four interactor lookups are then zipped
 * into a DisplayPushNotification. That result goes to sendNotificationForConversation on the main
 * thread, which checks settings, mute and the open chat before posting through the notification
 * delegate. Both wrappers are injected in onCreate and shared by every later step.
 */
package com.cysabex.view.service.notification

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayPushNotification
import com.cysabex.view.utils.LocaleManager
import com.cysabex.view.utils.NotificationViewDelegate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class NotificationService : IntentService(TAG) {

    private val viewWrapper: NotificationServiceViewWrapper = NotificationServiceViewWrapper()
    private val presenterWrapper: NotificationServicePresenterWrapper = NotificationServicePresenterWrapper()

    private val binder: MyBinder = MyBinder()
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()

        // Both wrappers are injected first, because the notification manager on the next line is
        // resolved through the view wrapper.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)

        notificationManager = viewWrapper.resolveNotificationViewDelegate().getNotificationManager(this)
    }

    //    Binder given to clients
    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // Only this action is handled, and any other action is dropped like a null intent. The
        // extra keys read here are the ones getNewMessageReceivedIntent writes.
        if (intent.action == ACTION_NEW_MESSAGE) {
            val accountId = intent.getStringExtra(EXTRA_USER_ID)
            val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
            val title = intent.getStringExtra(EXTRA_TITLE_ID)
            val body = intent.getStringExtra(EXTRA_BODY_ID)

            onNewMessageReceived(accountId, chatId, title, body)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    private fun onNewMessageReceived(accountId: String, chatId: String, title: String, body: String) {
        val currentUserId = presenterWrapper.resolveUserInteractor().getSelectedUserId()

        // There are two early exits, for a message addressed to an account other than the selected
        // one and for any time isLoggedActivityVisible is true. Neither case starts the lookups
        // below.
        if (accountId != currentUserId) {
            return
        }

        if (viewWrapper.resolveViewUtils().isLoggedActivityVisible(application)) {
            return
        }

        // Single.zip waits for all four lookups and calls the combiner once with their results. If
        // any source errors, the combiner is skipped and the error consumer gets the error. The
        // lookups run on the io scheduler and the result is handled on the main thread.
        Single.zip(
                presenterWrapper.resolveChatInteractor().getChat(currentUserId, chatId, true),
                presenterWrapper.resolveContactsInteractor().getContactByChatId(currentUserId, chatId),
                presenterWrapper.resolveSettingsInteractor().getNotificationsSettings(),
                presenterWrapper.resolvePinInteractor().isPinEnabled(),
                Function4<ChatModel, ContactModel, NotificationsSettings, Boolean, DisplayPushNotification> { chat, contacts, settings, isPinEnabled ->
                    val wrapper = PushNotificationDataWrapper(
                            presenterWrapper.resolveUserInteractor().getSelectedUserId(),
                            settings
                    )
                    // With PIN enabled, the real body is replaced by R.string.new_message_text
                    // unless a logged activity other than the unlock screen is visible. For
                    // example, PIN on with this check false gives the generic text, and PIN off
                    // always passes the body through.
                    if (isPinEnabled && !viewWrapper.resolveViewUtils().isLoggedActivityVisibleAndNotUnlockActivity(application)) {
                        return@Function4 mapIncomingPushNotificationMessage(
                                chatId,
                                title,
                                baseContext.resources.getString(R.string.new_message_text),
                                chat,
                                contacts,
                                wrapper
                        )
                    } else {
                        return@Function4 mapIncomingPushNotificationMessage(
                                chatId,
                                title,
                                body,
                                chat,
                                contacts,
                                wrapper
                        )
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DisplayPushNotification> { this.onNewMessageReceivedSuccess(it) },
                        Consumer<Throwable> { this.onNewMessageReceivedError(it) }
                )
    }

    private fun mapIncomingPushNotificationMessage(
            chatId: String,
            title: String,
            body: String,
            chat: ChatModel,
            contact: ContactModel,
            data: PushNotificationDataWrapper
    ): DisplayPushNotification {
        val userId = data.userId
        // The sender shown in the notification comes from the contact's account, not from the
        // chat.
        val model: DisplayAccountModel = contact.account.toDisplayAccountModel()
        // A null contact muted flag throws here, which sends the message down the error path. A
        // null pictureUrl gives a notification without an avatar.
        val pictureUrl = chat.pictureUrl
        // Muted if either the chat or the contact is muted
        val muted = chat.settings.muted || contact.settings.muted!!

        // userId comes from the wrapper, which re-read the selected user inside the combiner
        // instead of reusing the id checked in onNewMessageReceived.
        return DisplayPushNotification(userId, chatId, model, title, body, pictureUrl, muted, data.notificationsSettings)
    }

    private fun onNewMessageReceivedSuccess(notificationMessage: DisplayPushNotification) {
        sendNotificationForConversation(notificationMessage)
    }

    private fun sendNotificationForConversation(notificationMessage: DisplayPushNotification) {
        val notificationSettings: NotificationsSettings = notificationMessage.notificationSettings

        // There are three gates in this order: push disabled in settings, chat or contact muted,
        // and the chat screen for this chatId already visible. Any one of them drops the
        // notification.
        if (!notificationSettings.pushEnabled) {
            return
        }

        if (notificationMessage.muted) {
            return
        }

        if (viewWrapper.resolveViewUtils().isChatScreenWithNotificationUserVisible(this.application, notificationMessage.chatId)) {
            return
        }

        // A null pictureUrl stays null instead of becoming an avatar URL. The int notification id
        // is derived from the chat id string through ConverterUtils.
        val pushNotificationData = NotificationViewDelegate.PushNotificationData(
                notificationMessage.userId,
                notificationMessage.chatId,
                notificationSettings,
                notificationMessage.body,
                notificationMessage.title,
                notificationMessage.pictureUrl?.let { viewWrapper.resolveImagesUrlsUtils().getAvatarImageUrl(it) },
                viewWrapper.resolveConverterUtils().getIntIdFromString(notificationMessage.chatId)
        )

        // Posting uses the notificationManager set in onCreate, so onCreate must have run before a
        // result reaches this point.
        viewWrapper.resolveNotificationViewDelegate().sendPushNotificationForConversation(
                applicationContext,
                notificationManager,
                viewWrapper.resolveImageLoader(),
                pushNotificationData
        )
    }

    private fun onNewMessageReceivedError(t: Throwable) {

    }

    //    Binder that hands bound clients this service instance.
    inner class MyBinder : Binder() {
        /**
         * Returns the running service itself, so a client bound in the same process can call it
         * directly.
         */
        fun getService(): NotificationService {
            return this@NotificationService
        }
    }

    companion object {

        const val ACTION_NEW_MESSAGE = "com.cysabex.view.service.notification.NotificationService.ACTION_NEW_MESSAGE"

        private const val TAG = "NotificationService"

        private const val EXTRA_CHAT_ID = "com.cysabex.view.service.notification.NotificationService.EXTRA_CHAT_DATA"
        private const val EXTRA_USER_ID = "com.cysabex.view.service.notification.NotificationService.EXTRA_USER_ID"
        private const val EXTRA_TITLE_ID = "com.cysabex.view.service.notification.NotificationService.EXTRA_TITLE_ID"
        private const val EXTRA_BODY_ID = "com.cysabex.view.service.notification.NotificationService.EXTRA_BODY_ID"

        /**
         * Builds the explicit intent that onHandleIntent expects, with the action plus all four
         * string extras keyed by the private constants.
         */
        fun getNewMessageReceivedIntent(context: Context, accountId: String, chatId: String, title: String, body: String): Intent {
            val intent = Intent(context, NotificationService::class.java)
            intent.action = ACTION_NEW_MESSAGE
            intent.putExtra(EXTRA_USER_ID, accountId)
            intent.putExtra(EXTRA_CHAT_ID, chatId)
            intent.putExtra(EXTRA_TITLE_ID, title)
            intent.putExtra(EXTRA_BODY_ID, body)

            return intent
        }
    }

    /**
     * Carries the user id and the notification settings from the zip combiner into
     * mapIncomingPushNotificationMessage as one argument.
     */
    data class PushNotificationDataWrapper(val userId: String, val notificationsSettings: NotificationsSettings)
}
