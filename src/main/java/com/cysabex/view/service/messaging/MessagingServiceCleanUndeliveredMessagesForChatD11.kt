/*
 * Second cleanup step: updates the chat's last sent message and, once that Completable finishes,
 * re-emits the Int it was given.
 */
package com.cysabex.view.service.messaging

import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceCleanUndeliveredMessagesForChatD11(
        private val outer: MessagingServiceCleanUndeliveredMessagesForChatD1,
        private val chatId: String) : Function<Int, Single<Int>> {
    override fun apply(it: Int): Single<Int> {
        return outer.service.presenterWrapper.chat
                .updateLastSentMessageInChat(chatId)
                .toSingleDefault(it)
    }
}
