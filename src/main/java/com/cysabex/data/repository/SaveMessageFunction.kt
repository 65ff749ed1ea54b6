/*
 * Makes room for one message under a cap of 100. With a count of 100, difference is -1, so
 * SaveMessageDeleteAction deletes abs(-1) = 1 old message; with 99 or fewer it completes at once.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SaveMessageFunction(val repository: BongaRepository,
                          val message: MessageModel) : Function<Int, CompletableSource> {
    @Override
    @Throws(Exception::class)
    override fun apply(it: Int): CompletableSource {
        val difference = 100 - it - 1
        return if (difference < 0) {
            CompletableFromAction(SaveMessageDeleteAction(this, difference))
        } else Completable.complete()

    }
}
