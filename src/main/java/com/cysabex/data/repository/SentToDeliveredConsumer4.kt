/*
 * Holds fromStatus and toStatus values; accept takes an Int, possibly null, and ignores it.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Consumer

internal class SentToDeliveredConsumer4(private val fromStatus: Int, private val toStatus: Int): Consumer<Int> {

    override fun accept(integer: Int?) {
        // ignore result
    }
}
