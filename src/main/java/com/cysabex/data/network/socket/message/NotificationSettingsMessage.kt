/*
 * Notification settings; platform and build keep their defaults unless the caller passes values.
 */
package com.cysabex.data.network.socket.message

data class NotificationSettingsMessage(
    val token: String,
    val lang: String,
    val preview: Boolean,
    val platform: Int = 1,
    val build: String = "0.1.90",
)
