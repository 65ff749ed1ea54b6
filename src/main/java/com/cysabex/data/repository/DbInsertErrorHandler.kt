/*
 * Maps any error to a Completable that fails with a new DbInsertThrowable, discarding the original
 * throwable and its message.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object DbInsertErrorHandler : Function<Throwable, CompletableSource> {

    override fun apply(throwable: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
