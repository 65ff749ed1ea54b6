/*
 * Error mapper that turns a failure into a single false when the Throwable captured at
 * construction is a SocketConnectionThrowable, and otherwise re-emits the incoming error.
 */
package com.cysabex.view.service.messaging

import com.cysabex.data.throwable.SocketConnectionThrowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class MessagingServiceHandleSocketConnectionError1(private val t: Throwable) : Function<Throwable, ObservableSource<out Boolean>> {

    override fun apply(throwable: Throwable): ObservableSource<out Boolean> {
        // The check reads the stored t, not the throwable argument.
        return if (t is SocketConnectionThrowable) {
            Observable.just(false)
        } else {
            Observable.error(throwable)
        }
    }
}
