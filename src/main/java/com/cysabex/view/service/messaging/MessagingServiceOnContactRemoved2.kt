/*
 * Completion callback with an empty body; success triggers no further work.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceOnContactRemoved2 : Action {
    override fun run() { /* empty on purpose */}
}
