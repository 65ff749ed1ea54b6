/*
 * Clears the undelivered messages of one chat, then refreshes that chat's last sent message, and
 * emits the Int the clean step produced.
 */
package com.cysabex.view.service.messaging

import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceCleanUndeliveredMessagesForChatD1(val service: MessagingService) : Function<String, Single<Int>> {
    override fun apply(chatId: String): Single<Int> {
        return service.presenterWrapper.messages
                .cleanUndeliveredMessages(chatId)
                .flatMap(MessagingServiceCleanUndeliveredMessagesForChatD11(this, chatId))
    }
}
