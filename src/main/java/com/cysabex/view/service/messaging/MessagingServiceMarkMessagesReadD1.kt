/*
 * Completion callback with an empty body, used where success needs no reaction.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceMarkMessagesReadD1 : Action {
    override fun run() { /* empty on purpose */}
}
