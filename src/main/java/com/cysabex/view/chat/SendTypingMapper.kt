/*
 * Maps a MessagingService to a Completable that sends a typing signal for the state model's chat.
 * chatId is read on subscription, so a null chatId surfaces as the Completable's error.
 */
package com.cysabex.view.chat

import com.cysabex.view.service.messaging.MessagingService
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

internal class SendTypingMapper<T : Any?, R : Any?>(private val sm: ChatActivityStateModel) : Function<MessagingService, CompletableSource> {
    override fun apply(it: MessagingService): CompletableFromAction {
        return CompletableFromAction { it.sendUserTyping(sm.chatId!!) }
    }

}
