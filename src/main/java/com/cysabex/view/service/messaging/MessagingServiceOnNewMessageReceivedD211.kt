/*
 * Discards the loaded ChatModel and returns the message captured at construction, so the message
 * keeps flowing after the chat lookup.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.MessageModel
import io.reactivex.functions.Function

internal class MessagingServiceOnNewMessageReceivedD211(private val message: MessageModel) : Function<ChatModel, MessageModel> {

    override fun apply(it: ChatModel): MessageModel {
        return message
    }
}
