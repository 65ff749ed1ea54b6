/*
 * Discards the Int it is given, null included, with no side effects.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Consumer

internal object DeliveredToSeenConsumer4 : Consumer<Int> {

    override fun accept(integer: Int?) {
        // ignore result
    }
}
