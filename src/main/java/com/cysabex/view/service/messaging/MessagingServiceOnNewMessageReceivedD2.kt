/*
 * Builds notification data for an incoming socket message from a String. It prepares the message
 * model, loads its chat, saves the message, and then prepares the notification with that same
 * String. The steps run in order through flatMap, and the first failure ends the Single with its
 * error.
 */
package com.cysabex.view.service.messaging

import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceOnNewMessageReceivedD2(
        val service: MessagingService,
        private val message: NewMessageSocketMessage) : Function<String, Single<MessagingService.NotificationMessageDataWrapper>> {

    override fun apply(it: String): Single<MessagingService.NotificationMessageDataWrapper> {
        return service.presenterWrapper.messages
                .prepareReceivedMessage(message, it)
                .flatMap(MessagingServiceOnNewMessageReceivedD21(this))
                .flatMap(MessagingServiceOnNewMessageReceivedD22(service))
                .flatMap(MessagingServiceOnNewMessageReceivedD23(this, it))
    }
}
