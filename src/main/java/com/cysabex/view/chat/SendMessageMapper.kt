/*
 * Returns the Completable from service.sendMessage for the state model's chat and this message.
 * chatId is read when apply runs, so a null chatId throws there.
 */
package com.cysabex.view.chat

import com.cysabex.view.service.messaging.MessagingService
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class SendMessageMapper<T : Any?, R : Any?>(private val sm: ChatActivityStateModel, private val message: String) :
        Function<MessagingService, CompletableSource> {
    override fun apply(service: MessagingService): Completable {
        return service.sendMessage(sm.chatId!!, message)
    }
}
