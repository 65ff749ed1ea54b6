/*
 * Discards every throwable it receives, so errors routed here are dropped silently.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {

    }
}
