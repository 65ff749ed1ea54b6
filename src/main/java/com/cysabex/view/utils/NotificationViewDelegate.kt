/*
 * Builds and posts chat message notifications from two inputs, in-app banner data and push data,
 * each grouped under one group name with an inbox-style list of that conversation's messages. On
 * Android O and later, getNotificationManager should be called before posting, because it
 * registers the five channels that getNotificationChannel chooses from using the user's sound and
 * vibration settings. Each send method prepares a per-conversation builder and a group summary
 * builder, then posts through a runnable that runs at once or is handed to the avatar loader.
 * notificationHistory is the shared state: posting appends to it, and cancelling removes from it
 * and clears everything once it is empty.
 */
package com.cysabex.view.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.view.chat.ChatActivity
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.service.messaging.MessagingService

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * History lives in each instance, so sending and cancelling must go through the same instance for
 * the inbox lines and the group summary to stay in step.
 */
class NotificationViewDelegate {
    companion object {
        /**
         * Key under which the reply intent carries the whole InAppBannerData to MessagingService.
         */
        const val EXTRA_NOTIFICATION_MESSAGE_DATA =
            "com.cysabex.view.service.messaging.MessagingService.EXTRA_NOTIFICATION_MESSAGE_DATA"
        /**
         * Key for the text typed into the reply action's RemoteInput.
         */
        const val EXTRA_REMOTE_REPLY = "extra_remote_reply"
        const val CHANNEL_DEFAULT = "bonga_CHANNEL_DEFAULT"
        const val CHANNEL_NO_SOUND = "bonga_CHANNEL_NO_SOUND"
        const val CHANNEL_NO_VIBRATION = "bonga_CHANNEL_NO_VIBRATION"
        const val CHANNEL_MUTED = "bonga_CHANNEL_MUTED"
        const val CHANNEL_GROUP = "bonga CHANNEL_GROUP"
        /**
         * The summary is always posted under this fixed ID, while each conversation is posted
         * under its own notificationId.
         */
        const val GROUP_MESSAGE_NOTIFICATION_ID = 0
        const val MESSAGES_GROUP_NAME = "bonga MESSAGES"
    }

    /**
     * Maps a conversation's notificationId to every message posted for it, oldest first, and the
     * map keeps conversations in insertion order. Lists only grow until
     * cancelNotificationForConservation removes that ID. The number of keys decides whether a
     * group summary is shown.
     */
    var notificationHistory: MutableMap<Int, MutableList<String>> = LinkedHashMap()

    /**
     * Builds an android.resource URI that points at the raw "music" resource inside this app's own
     * package.
     */
    private fun getSound(context: Context): Uri {
        return Uri.parse(
            "android.resource://" + context.packageName + "/" + com.cysabex.R.raw.music
        )
    }

    /**
     * Re-creates all five channels on every call from O onward. Android updates only the name and
     * description of a channel that already exists, so users' sound and vibration edits survive
     * these repeat calls.
     */
    fun getNotificationManager(context: Context): NotificationManager {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultNotificationChannel(context, notificationManager)
            createNoSoundNotificationChannel(context, notificationManager)
            createNoVibrationNotificationChannel(context, notificationManager)
            createMutedNotificationChannel(context, notificationManager)
            createGroupNotificationChannel(context, notificationManager)
        }
        return notificationManager
    }

    /**
     * The channel for both sound and vibration: high importance, the custom sound and vibration
     * on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDefaultNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val name: CharSequence = context.getString(com.cysabex.R.string.notification_channel_name)
        val description: String =
            context.getString(com.cysabex.R.string.notification_channel_description)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_DEFAULT, name, importance)
        mChannel.setSound(
            getSound(context),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        mChannel.enableVibration(true)
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNoSoundNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val name: CharSequence =
            context.getString(com.cysabex.R.string.notification_channel_name)
        val description: String =
            context.getString(com.cysabex.R.string.notification_channel_description)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_NO_SOUND, name, importance)
        mChannel.description = description
        mChannel.enableVibration(true)
        // A null URI gives this channel no sound, while vibration stays on.
        mChannel.setSound(
            null,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        notificationManager.createNotificationChannel(mChannel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNoVibrationNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val name: CharSequence =
            context.getString(com.cysabex.R.string.notification_channel_name)
        val description: String =
            context.getString(com.cysabex.R.string.notification_channel_description)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_NO_VIBRATION, name, importance)
        mChannel.setSound(
            getSound(context),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        mChannel.description = description
        // Keeps the custom sound but turns off vibration, matching the sound-on, vibrate-off
        // choice in getNotificationChannel.
        mChannel.enableVibration(false)
        notificationManager.createNotificationChannel(mChannel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMutedNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val name: CharSequence =
            context.getString(com.cysabex.R.string.notification_channel_name)
        val description: String =
            context.getString(com.cysabex.R.string.notification_channel_description)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_MUTED, name, importance)
        mChannel.description = description
        // Neither sound nor vibration, for users who turned both off.
        mChannel.setSound(null, null)
        mChannel.enableVibration(false)
        notificationManager.createNotificationChannel(mChannel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createGroupNotificationChannel(
        context: Context,
        mNotificationManager: NotificationManager
    ) {
        val name: CharSequence =
            context.getString(com.cysabex.R.string.notification_channel_name)
        val description: String =
            context.getString(com.cysabex.R.string.notification_channel_description)
        // Low importance, so the group summary posted on this channel appears without sound.
        val importance: Int = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_GROUP, name, importance)
        mChannel.description = description
        mNotificationManager.createNotificationChannel(mChannel)
    }

    fun sendNotificationForConversation(
        context: Context,
        notificationManager: NotificationManager,
        imageLoader: ImageLoader,
        inAppBannerData: InAppBannerData
    ) {
        // Using notificationId as the request code gives each conversation its own PendingIntent.
        // With FLAG_UPDATE_CURRENT, a new message for the same conversation replaces that intent's
        // extras instead of creating another one.
        val chatPendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            inAppBannerData.notificationId,
            getMessageReadIntent(
                context,
                inAppBannerData.userId,
                inAppBannerData.chatId
            ),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The channel and the pre-O defaults both come from the same two settings flags, so the
        // channel behaviour on O and later and the builder flags on older versions match.
        val channel: String = getNotificationChannel(inAppBannerData.notificationsSettings)
        val defaults: Int = getDefaults(inAppBannerData.notificationsSettings)
        val sound: Uri = getSound(context)
        // setGroupSummary(false) makes this a child of MESSAGES_GROUP_NAME, which the summary from
        // groupBuilder collapses under.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channel)
                .setDefaults(defaults)
                .setSmallIcon(com.cysabex.R.drawable.ic_notification)
                .setContentText(inAppBannerData.messageForNotification)
                .setWhen(inAppBannerData.sentAt.time)
                .setContentTitle(inAppBannerData.companionName)
                .setContentIntent(chatPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH).setGroup(MESSAGES_GROUP_NAME)
                .setGroupSummary(false)
        val inboxStyle: NotificationCompat.InboxStyle = NotificationCompat.InboxStyle()
        // The summary shows the title and text of the latest message and has no avatar, because
        // the image loader only receives notificationBuilder.
        val groupBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_GROUP)
            .setGroup(MESSAGES_GROUP_NAME)
            .setContentTitle(inAppBannerData.companionName)
            .setContentText(inAppBannerData.messageForNotification)
            .setSmallIcon(com.cysabex.R.drawable.ic_notification)
            .setGroupSummary(true)
        // The builder sound only affects versions before O. From O onward the chosen channel's
        // sound applies.
        if (inAppBannerData.notificationsSettings.soundEnabled) {
            notificationBuilder.setSound(sound)
        }
        // A single zero in the pattern is only a zero delay with no vibration segment after it, so
        // a notification with both settings off stays still.
        if (!(inAppBannerData.notificationsSettings.soundEnabled
                    || inAppBannerData.notificationsSettings.vibrateEnabled)
        ) {
            notificationBuilder.setVibrate(longArrayOf(0))
        }
        // Inline reply through RemoteInput needs Android N, so older devices get the notification
        // without the reply action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            addReplyAction(notificationBuilder, context, inAppBannerData)
        }
        // TextUtils.isEmpty is true for null, so the !! on pictureUrl below cannot throw. With a
        // picture, history updates and posting happen inside the loader callback, after the avatar
        // has been applied to the builder. Without one, they happen directly.
        val postNotification = Runnable {
            addNotificationInHistory(
                inAppBannerData.notificationId,
                inAppBannerData.messageForNotification
            )
            val messageList: List<String> =
                getHistoryForConversation(inAppBannerData.notificationId)
            updateHistoryForConversation(messageList, inboxStyle)
            notificationBuilder.setStyle(inboxStyle)
            val notification: Notification = notificationBuilder.build()
            val noAvatarNotification: Notification = groupBuilder.build()
            notificationManager.notify(inAppBannerData.notificationId, notification)
            // The summary is posted only from O onward, and only when history holds more than one
            // conversation. For example, a first conversation with ID 5 gives size 1 and no
            // summary, and a later conversation with ID 7 gives size 2 and posts the summary at ID
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationHistory.size > 1) {
                notificationManager.notify(GROUP_MESSAGE_NOTIFICATION_ID, noAvatarNotification)
            }
        }
        if (!TextUtils.isEmpty(inAppBannerData.pictureUrl)) {
            imageLoader.loadImageIntoNotificationBuilder(
                context, notificationBuilder,
                inAppBannerData.pictureUrl!!,
                com.cysabex.R.drawable.placeholder_avatar, true, postNotification
            )
        } else {
            postNotification.run()
        }
    }

    /**
     * Serializable so it can travel as an Intent extra in the reply intent. sentAt sets the
     * notification's shown time, and pictureUrl may be null or empty when there is no avatar.
     */
    data class InAppBannerData(
        val userId: String,
        val chatId: String,
        val notificationsSettings: NotificationsSettings,
        val messageForNotification: String,
        val sentAt: Date,
        val companionName: String,
        val pictureUrl: String?,
        val notificationId: Int,
    ) : Serializable

    /**
     * Opens ChatActivity with a ChatNavigationData under the "EXTRA_CHAT_DATA" key, built from the
     * user and conversation IDs plus fixed flags and the Friends section page.
     */
    private fun getMessageReadIntent(
        context: Context, userId: String,
        conversationId: String
    ): Intent {
        return Intent(context, ChatActivity::class.java).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            .putExtra(
                "EXTRA_CHAT_DATA", ChatNavigationData(
                    userId, conversationId, false,
                    SectionsNavigationUnit.SectionPage.Friends, true
                )
            )
    }

    /**
     * Sends the reply to MessagingService with a fixed action string and the full banner data, so
     * the service receives the conversation's details with the typed text.
     */
    private fun getMessageReplyIntent(
        context: Context,
        inAppBannerData: InAppBannerData
    ): Intent {
        return Intent(context, MessagingService::class.java)
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            .setAction("com.cysabex.view.service.messaging.MessagingService.ACTION_REPLY")
            .putExtra(EXTRA_NOTIFICATION_MESSAGE_DATA, inAppBannerData)
    }

    /**
     * Adds a Reply action whose RemoteInput collects text under EXTRA_REMOTE_REPLY. The builder is
     * changed in place, so callers may ignore the returned value.
     */
    private fun addReplyAction(
        builder: NotificationCompat.Builder, context: Context,
        inAppBannerData: InAppBannerData
    ): NotificationCompat.Builder {
        val remoteInput: RemoteInput = RemoteInput.Builder(EXTRA_REMOTE_REPLY)
            .setLabel(context.getString(com.cysabex.R.string.reply))
            .build()
        // A service PendingIntent with the same request code as the chat activity intent. Because
        // one targets a service and the other an activity, the two stay distinct.
        val replyPendingIntent = PendingIntent.getService(
            context,
            inAppBannerData.notificationId,
            getMessageReplyIntent(context, inAppBannerData),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return builder.addAction(
            NotificationCompat.Action.Builder(
                com.cysabex.R.drawable.ic_notification,
                context.getString(com.cysabex.R.string.reply), replyPendingIntent
            )
                .addRemoteInput(remoteInput).build()
        )
    }

    /**
     * Cancels one conversation and forgets its history. When no conversations remain, cancelAll
     * also removes the group summary at ID 0.
     */
    fun cancelNotificationForConservation(
        notificationManager: NotificationManager, notificationId: Int
    ) {
        notificationManager.cancel(notificationId)
        notificationHistory.remove(notificationId)
        if (notificationHistory.isEmpty()) {
            cancelNotifications(notificationManager)
        }
    }

    /**
     * Follows the same flow as sendNotificationForConversation with three differences: no
     * shown-time override, auto-cancel on tap, and no reply action.
     */
    fun sendPushNotificationForConversation(
        context: Context,
        notificationManager: NotificationManager,
        imageLoader: ImageLoader,
        pushNotificationData: PushNotificationData
    ) {
        val chatPendingIntent = PendingIntent.getActivity(
            context,
            pushNotificationData.notificationId,
            getMessageReadIntent(
                context, pushNotificationData.userId,
                pushNotificationData.chatId
            ),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channel: String = getNotificationChannel(pushNotificationData.notificationsSettings)
        val defaults: Int = getDefaults(pushNotificationData.notificationsSettings)
        val sound: Uri = getSound(context)
        // setAutoCancel(true) dismisses this notification when it is tapped. Its history entry
        // stays until cancelNotificationForConservation runs for the ID.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channel)
            .setGroup(MESSAGES_GROUP_NAME)
            .setDefaults(defaults)
            .setSmallIcon(com.cysabex.R.drawable.ic_notification)
            .setContentText(pushNotificationData.messageForNotification)
            .setContentTitle(pushNotificationData.companionName)
            .setContentIntent(chatPendingIntent)
            .setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true).setGroupSummary(false)
        val inboxStyle: NotificationCompat.InboxStyle = NotificationCompat.InboxStyle()
        val groupBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_GROUP)
            .setGroup(MESSAGES_GROUP_NAME)
            .setGroupSummary(true)
            .setContentText(pushNotificationData.messageForNotification)
            .setContentTitle(pushNotificationData.companionName)
            .setSmallIcon(com.cysabex.R.drawable.ic_notification)
        if (pushNotificationData.notificationsSettings.soundEnabled) {
            notificationBuilder.setSound(sound)
        }
        if (!(pushNotificationData.notificationsSettings.soundEnabled
                    || pushNotificationData.notificationsSettings.vibrateEnabled)
        ) {
            notificationBuilder.setVibrate(longArrayOf(0))
        }
        // Records the message, rebuilds the inbox lines from the full history, and posts the
        // notification. It runs straight away or as the loader callback, depending on pictureUrl.
        val postNotification = Runnable {
            addNotificationInHistory(
                pushNotificationData.notificationId,
                pushNotificationData.messageForNotification
            )
            val messageList: List<String> =
                getHistoryForConversation(pushNotificationData.notificationId)
            updateHistoryForConversation(messageList, inboxStyle)
            notificationBuilder.setStyle(inboxStyle)
            val notification: Notification = notificationBuilder.build()
            val noAvatarNotification: Notification = groupBuilder.build()
            notificationManager.notify(pushNotificationData.notificationId, notification)
            // The same rule as the in-app path: the summary appears only on O and later, once two
            // or more conversation IDs are in history.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationHistory.size > 1) {
                notificationManager.notify(GROUP_MESSAGE_NOTIFICATION_ID, noAvatarNotification)
            }
        }
        if (!TextUtils.isEmpty(pushNotificationData.pictureUrl)) {
            imageLoader.loadImageIntoNotificationBuilder(
                context, notificationBuilder,
                pushNotificationData.pictureUrl!!,
                com.cysabex.R.drawable.placeholder_avatar, true, postNotification
            )
        } else {
            postNotification.run()
        }
    }

    /**
     * Like InAppBannerData but without sentAt, so the notification keeps the builder's default
     * time.
     */
    data class PushNotificationData(
        val userId: String,
        val chatId: String,
        val notificationsSettings: NotificationsSettings,
        val messageForNotification: String,
        val companionName: String,
        val pictureUrl: String?,
        val notificationId: Int,
    ) : Serializable


    /**
     * Picks one of four channels: both off gives CHANNEL_MUTED, sound off with vibrate on gives
     * CHANNEL_NO_SOUND, sound on with vibrate off gives CHANNEL_NO_VIBRATION, and both on gives
     * CHANNEL_DEFAULT.
     */
    private fun getNotificationChannel(notificationsSettings: NotificationsSettings): String {
        return if (!notificationsSettings.soundEnabled && !notificationsSettings.vibrateEnabled) {
            CHANNEL_MUTED
        } else if (!notificationsSettings.soundEnabled) {
            CHANNEL_NO_SOUND
        } else if (!notificationsSettings.vibrateEnabled) {
            CHANNEL_NO_VIBRATION
        } else {
            CHANNEL_DEFAULT
        }
    }

    // The custom sound is set on the builder separately, so the default sound is never requested here.
    private fun getDefaults(notificationsSettings: NotificationsSettings): Int {
        // Lights are always included.
        var defaults: Int = NotificationCompat.DEFAULT_LIGHTS
        // Before O: sound off with vibrate on gives LIGHTS plus VIBRATE, both on gives DEFAULT_ALL
        // without SOUND (lights and vibrate), and sound on with vibrate off, or both off, gives
        // LIGHTS alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if ((notificationsSettings.soundEnabled
                        || notificationsSettings.vibrateEnabled)
            ) {
                if (!notificationsSettings.soundEnabled) {
                    defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
                } else if (notificationsSettings.vibrateEnabled) {
                    defaults = NotificationCompat.DEFAULT_ALL and NotificationCompat.DEFAULT_SOUND.inv()
                }
            }
        } else {
            // From O onward the channel governs alerts, and the builder receives DEFAULT_ALL.
            defaults = NotificationCompat.DEFAULT_ALL
        }
        return defaults
    }

    /**
     * Removes every notification this app has posted, including the group summary. It does not
     * touch notificationHistory.
     */
    fun cancelNotifications(notificationManager: NotificationManager) {
        notificationManager.cancelAll()
    }

    /**
     * Appends to the conversation's existing list, or starts a new one-element list. For example,
     * sending "hi" then "ok" for ID 5 leaves the list for 5 as ["hi", "ok"].
     */
    private fun addNotificationInHistory(notificationId: Int, message: String) {
        if (notificationHistory.containsKey(notificationId)) {
            val messageList: MutableList<String>? = notificationHistory[notificationId]
            messageList!!.add(message)
        } else {
            val messageList: MutableList<String> = ArrayList()
            messageList.add(message)
            notificationHistory[notificationId] = messageList
        }
    }

    /**
     * The !! relies on addNotificationInHistory having stored this ID just before, which both
     * posting runnables do.
     */
    private fun getHistoryForConversation(notificationId: Int): MutableList<String> {
        return notificationHistory[notificationId]!!
    }

    /**
     * Adds every stored message as an inbox line in order, so the expanded notification lists the
     * whole conversation history, not just the latest text.
     */
    private fun updateHistoryForConversation(
        messageList: List<String>,
        inboxStyle: NotificationCompat.InboxStyle
    ) {
        for (message in messageList) {
            inboxStyle.addLine(message)
        }
    }
}
