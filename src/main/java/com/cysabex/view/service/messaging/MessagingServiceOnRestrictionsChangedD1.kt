package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object MessagingServiceOnRestrictionsChangedD1 : Action {
    /**
     * A restrictions change needs no follow-up once it completes.
     */
    override fun run() { /* empty on purpose */ }
}
