/*
 * Supplies an RxJava Action whose run does nothing, for use as a silent completion callback.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal object LastOutgoingMessageDoneAction : Action {
    override fun run() {}
}
