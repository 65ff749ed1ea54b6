/*
 * Replaces whatever error the chat update raised with a Completable that fails with a new
 * DbInsertThrowable.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object UpdateDbUserChatsErrorFunction : Function<Throwable, CompletableSource> {
    @Override
    override fun apply(t: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
