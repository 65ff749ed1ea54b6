/*
 * On each timer tick, opens a WebSocket connection for the selected user and routes any failure
 * through the service's handleSocketConnectionError. The Timed value is unused, and each tick
 * starts a fresh attempt.
 */
package com.cysabex.view.service.messaging

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

internal class MessagingServiceGetConnectToSocketCompletable1(val service: MessagingService) : Function<Timed<Long>, Observable<Boolean>> {

    override fun apply(it: Timed<Long>): Observable<Boolean> {
        return service.presenterWrapper.webSocket
                .establishConnectionObservable(service.presenterWrapper.user.getSelectedUserId())
                .onErrorResumeNext(MessagingServiceGetConnectToSocketCompletable11(this))
    }
}
