/*
 * Decides whether the gift catalogue kept on the device still matches what the server has. It
 * recomputes a digest from the stored gifts and compares it with the hash the server sends. Both
 * services come from the model component during construction.
 */
package com.cysabex.data.service

import com.cysabex.CysaBexApplication
import com.cysabex.data.utils.EncodeUtils
import com.cysabex.domain.model.GiftModel
import com.google.gson.Gson

import javax.inject.Inject

class GiftService constructor() {

    /**
     * Supplies calculateMd5, which compareGiftsHash uses over the joined gift fields.
     */
    @Inject
    lateinit var encodeUtils: EncodeUtils

    @Inject
    lateinit var gson: Gson

    init {
        // Both fields are set once construction returns. The model component must already exist.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Cheapest first; gifts of the same price keep their order. A new list is returned.
     */
    fun sortGifts(gifts: List<GiftModel>): List<GiftModel> = gifts.sortedBy { it.price }

    /**
     * The hash is the MD5 of the main fields of every gift, in sortGifts order, with no separator.
     * True means the stored gifts match the server's hash; the comparison ignores hex case.
     */
    fun compareGiftsHash(giftsHash: String, gifts: List<GiftModel>): Boolean =
        encodeUtils.calculateMd5(sortGifts(gifts).joinToString("") { it.getMainFields() })
            .equals(giftsHash, ignoreCase = true)
}
