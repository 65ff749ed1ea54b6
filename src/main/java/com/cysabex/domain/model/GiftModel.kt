/*
 * Describes a gift by its id, integer price and picture URL.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class GiftModel(
    val giftId: String,
    val price: Int,
    val pictureUrl: String
): Serializable {
    fun getMainFields(): String {
        // The parts are joined with no separator, so "g1",12,"x" and "g11",2,"x" both give
        // "g112x".
        return giftId + price + pictureUrl
    }
}
