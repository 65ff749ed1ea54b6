/*
 * Completion callback with an empty body; completion has no further effect.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceOnContactAdded1 : Action {
    override fun run() { /* empty on purpose */}
}
