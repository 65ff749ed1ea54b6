/*
 * Replaces any error with a Completable that fails with a new DbInsertThrowable; the original
 * throwable is not passed along.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object SyncContactsErrorFunction : Function<Throwable, CompletableSource> {
    @Override
    override fun apply(t: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
