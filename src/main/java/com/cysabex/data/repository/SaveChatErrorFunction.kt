/*
 * Replaces any incoming error with a Completable that fails with a fresh DbInsertThrowable; the
 * original throwable is discarded.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object SaveChatErrorFunction : Function<Throwable, CompletableSource> {
    @Override
    override fun apply(t: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
