/*
 * Callable that returns the gift list supplied at construction, unchanged, on every call.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.GiftModel
import java.util.concurrent.Callable

class GiftsListProvider(private val list: List<GiftModel>) : Callable<List<GiftModel>> {

    override fun call(): List<GiftModel> {
        return list
    }
}
