/*
 * Maps a user id to a Completable that sends a gift in the chat between that user and the
 * companion given at construction. The gift, comment and visibility flag are passed on unchanged.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.GiftModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class SendGiftUserMapper(
        private val service: MessagingService,
        private val companionId: String,
        private val giftModel: GiftModel,
        private val comment: String,
        private val isPublic: Boolean) : Function<String, CompletableSource> {

    override fun apply(userId: String): Completable {
        // The chat id is looked up first, and the send starts only after it arrives. If the lookup
        // fails, no send is attempted.
        return service.presenterWrapper.contacts.getChatIdByContactId(userId, companionId)
                .flatMapCompletable { chatId -> service.getSendGiftCompletable(chatId, giftModel, comment, isPublic) }
    }
}
