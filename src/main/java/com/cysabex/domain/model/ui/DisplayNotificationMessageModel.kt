/*
 * Bundles a message with its chat, companion account, and mute and outgoing flags for notification
 * display.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable

data class DisplayNotificationMessageModel(
    val chatId: String,
    val companion: DisplayAccountModel,
    val message: DisplayMessageModel,
    val muted: Boolean,
    val outgoing: Boolean
) : Serializable
