/*
 * Error callback that ignores every Throwable, so RxJava does not pass the error to its global
 * handler.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Consumer

internal object MessagingServiceCloseSocketConnection2 : Consumer<Throwable> {
    override fun accept(t: Throwable) { /* empty on purpose */ }
}
