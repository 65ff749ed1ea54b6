/*
 * Supplies an RxJava Consumer that receives a Throwable and ignores it, adding no error handling.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Consumer

internal object UserTypingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
