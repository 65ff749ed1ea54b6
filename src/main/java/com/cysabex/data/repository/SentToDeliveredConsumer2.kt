/*
 * Keeps a fromStatus and toStatus pair and accepts an Int result, which it discards.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Consumer

internal class SentToDeliveredConsumer2(private val fromStatus: Int, private val toStatus: Int) : Consumer<Int> {

    override fun accept(integer: Int?) {
        // ignore result
    }
}
