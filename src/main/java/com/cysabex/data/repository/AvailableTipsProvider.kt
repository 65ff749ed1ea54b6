/*
 * Callable that builds a fresh LinkedList of five TipModel entries on each call, four with first
 * value 1 and one with 2, kept in insertion order.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.TipModel
import java.util.LinkedList
import java.util.concurrent.Callable

object AvailableTipsProvider : Callable<LinkedList<TipModel>> {

    override fun call(): LinkedList<TipModel> {
        val queue = LinkedList<TipModel>()
        queue.add(TipModel(1, 20))
        queue.add(TipModel(1, 50))
        queue.add(TipModel(1, 100))
        queue.add(TipModel(1, 200))
        queue.add(TipModel(2, 25))
        return queue
    }

}
