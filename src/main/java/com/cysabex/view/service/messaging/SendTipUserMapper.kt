/*
 * Maps a user id to a Completable that sends a tip of the stored amount and comment in that user's
 * chat with the companion.
 */
package com.cysabex.view.service.messaging

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class SendTipUserMapper(
        private val service: MessagingService,
        private val companionId: String,
        private val amount: Int,
        private val comment: String) : Function<String, CompletableSource> {

    override fun apply(userId: String): Completable {
        // Finds the chat id, then hands off to the service's tip sender. If the lookup fails, the
        // Completable fails and no tip is sent.
        return service.presenterWrapper.contacts.getChatIdByContactId(userId, companionId)
                .flatMapCompletable { chatId -> service.getSendTipCompletable(chatId, amount, comment) }
    }
}
