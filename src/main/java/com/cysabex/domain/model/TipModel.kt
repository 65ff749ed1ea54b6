/*
 * A tip is a fixed type plus a mutable amount; the tips on offer come from AvailableTipsProvider
 * through the companion.
 */
package com.cysabex.domain.model

import com.cysabex.data.repository.AvailableTipsProvider

import java.io.Serializable

data class TipModel(
    val type: Int,
    var amount: Int
): Serializable {
    /**
     * Only type 1 counts as simple; type 2 or any other value returns false.
     */
    fun isSimpleAmount(): Boolean { return TYPE_SIMPLE_AMOUNT == type }

    companion object {
        const val TYPE_SIMPLE_AMOUNT = 1
        const val TYPE_CUSTOM_AMOUNT = 2
        const val DEFAULT_CUSTOM_AMOUNT = 25

        /**
         * A new list on every call, in AvailableTipsProvider's order.
         */
        fun getAvailableTips(): List<TipModel> = AvailableTipsProvider.call()
    }
}
