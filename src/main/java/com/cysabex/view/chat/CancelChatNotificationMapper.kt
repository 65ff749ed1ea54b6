/*
 * Maps a MessagingService to a Completable that cancels the notification for the activity's
 * current chat. The call is deferred: it runs, and reads activity.chatId, only when the
 * Completable is subscribed.
 */
package com.cysabex.view.chat

import com.cysabex.view.service.messaging.MessagingService
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

internal class CancelChatNotificationMapper<T : Any?, R : Any?>(private val activity: ChatActivity) :
        Function<MessagingService, CompletableSource> {
    override fun apply(service: MessagingService): CompletableFromAction {
        return CompletableFromAction { service.cancelNotificationForChat(activity.chatId) }
    }
}
