/*
 * Privacy settings payload in which either Boolean flag may be null.
 */
package com.cysabex.data.network.socket.message

data class AccountSettingsChangedMessage(
    val privacy: Privacy
) {
    data class Privacy(
        val shareOnlineStatus: Boolean?,
        val showSeenStatus: Boolean?
    )
}
