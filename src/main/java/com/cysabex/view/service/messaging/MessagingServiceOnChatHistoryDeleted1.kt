/*
 * Completion callback that does nothing when the Completable completes.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceOnChatHistoryDeleted1 : Action {
    override fun run() { /* empty on purpose */}
}
