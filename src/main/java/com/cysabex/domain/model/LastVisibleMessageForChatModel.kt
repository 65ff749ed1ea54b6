/*
 * Links a key, user and chat to a messageId, which may be null.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class LastVisibleMessageForChatModel(
    val key: String,
    var userId: String,
    val chatId: String,
    val messageId: String?
) : Serializable
