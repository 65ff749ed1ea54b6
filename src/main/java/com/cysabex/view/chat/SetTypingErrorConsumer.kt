/*
 * A stateless singleton RxJava Consumer that ignores any Throwable it receives.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Consumer

internal object SetTypingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Deliberately left empty
    }
}
