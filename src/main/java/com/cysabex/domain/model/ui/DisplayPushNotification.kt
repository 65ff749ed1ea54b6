/*
 * Holds one push notification ready to show: recipient, chat, sender, text, optional picture, mute
 * flag and notification settings; Serializable so it can travel in intent extras.
 */
package com.cysabex.domain.model.ui

import com.cysabex.domain.model.NotificationsSettings

import java.io.Serializable

data class DisplayPushNotification(
    val userId: String,
    val chatId: String,
    val sender: DisplayAccountModel,
    val title: String,
    val body: String,
    val pictureUrl: String?,
    val muted: Boolean,
    val notificationSettings: NotificationsSettings
) : Serializable
