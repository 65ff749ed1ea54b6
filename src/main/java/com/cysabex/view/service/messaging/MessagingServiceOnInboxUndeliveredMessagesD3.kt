/*
 * Completion callback that does nothing once the Completable finishes.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceOnInboxUndeliveredMessagesD3 : Action {
    override fun run() { /* empty on purpose */}
}
