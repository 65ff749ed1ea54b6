/*
 * Error handler for a Completable chain that discards the incoming throwable and always fails with
 * a new DbInsertThrowable instead.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object ReplaceGiftsErrorFunction : Function<Throwable, CompletableSource> {
    @Override
    override fun apply(t: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
