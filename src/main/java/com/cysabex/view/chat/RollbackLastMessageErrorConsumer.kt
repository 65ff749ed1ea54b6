/*
 * A stateless singleton RxJava Consumer that ignores any Throwable it receives.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Consumer

internal object RollbackLastMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Deliberately left empty
    }
}
