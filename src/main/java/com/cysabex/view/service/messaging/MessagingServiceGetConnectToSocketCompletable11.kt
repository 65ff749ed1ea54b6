/*
 * Error fallback for the socket connect step: hands the Throwable to the service's
 * handleSocketConnectionError and continues with the Observable that call returns.
 */
package com.cysabex.view.service.messaging

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class MessagingServiceGetConnectToSocketCompletable11(private val outer: MessagingServiceGetConnectToSocketCompletable1) : Function<Throwable, ObservableSource<out Boolean>> {

    override fun apply(t: Throwable): Observable<Boolean> {
        return outer.service.handleSocketConnectionError(t)
    }
}
