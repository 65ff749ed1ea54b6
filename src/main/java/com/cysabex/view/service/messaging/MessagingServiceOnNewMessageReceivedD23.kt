/*
 * Final step of the new-message chain: passes the String captured by the outer step and the saved
 * message to the service's prepareNotification and emits its notification wrapper.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceOnNewMessageReceivedD23(
        private val outer: MessagingServiceOnNewMessageReceivedD2,
        private val it: String) : Function<MessageModel, Single<MessagingService.NotificationMessageDataWrapper>> {

    override fun apply(messageWithFields: MessageModel): Single<MessagingService.NotificationMessageDataWrapper> {
        return outer.service.prepareNotification(it, messageWithFields)
    }
}
