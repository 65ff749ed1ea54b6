/*
 * Maps a MessagingService to a Completable that calls markMessagesRead with the activity's chat id
 * and messageDate. The work runs on subscription, so a null chatId throws there and the
 * Completable reports it as an error.
 */
package com.cysabex.view.chat

import com.cysabex.view.service.messaging.MessagingService
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import java.util.Date

internal class MarkMessagesSeenMapper<T : Any?, R : Any?>(private val activity: ChatActivity, private val messageDate: Date) :
        Function<MessagingService, CompletableSource> {
    override fun apply(it: MessagingService): CompletableFromAction {
        return CompletableFromAction { it.markMessagesRead(activity.chatId!!, messageDate) }
    }
}
