/*
 * Receives an Int result, which may be null, and does nothing with it.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Consumer

internal object DeliveredToSeenConsumer2 : Consumer<Int> {

    override fun accept(integer: Int?) {
        // ignore result
    }
}
