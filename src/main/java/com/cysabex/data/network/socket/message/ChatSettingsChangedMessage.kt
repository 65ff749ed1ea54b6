/*
 * Chat settings update; muted and pinned are mutable and may be null.
 */
package com.cysabex.data.network.socket.message

data class ChatSettingsChangedMessage(
    val chatId: String,
    val settings: ChatSettings
) {
    data class ChatSettings(
        var muted: Boolean?,
        var pinned: Boolean?
    )
}
