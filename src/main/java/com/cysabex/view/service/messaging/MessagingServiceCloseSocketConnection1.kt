/*
 * Completion callback that does nothing, so a finished Completable needs no handling.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceCloseSocketConnection1 : Action {
    override fun run() { /* empty on purpose */ }
}
