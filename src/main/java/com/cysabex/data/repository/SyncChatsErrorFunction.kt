/*
 * The incoming throwable is dropped rather than wrapped, so its cause and message are absent from
 * the resulting Completable's error.
 */
package com.cysabex.data.repository

import com.cysabex.data.throwable.DbInsertThrowable

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Maps any error while syncing chats to DbInsertThrowable
 */
object SyncChatsErrorFunction : Function<Throwable, CompletableSource> {
    @Override
    override fun apply(t: Throwable): Completable {
        return Completable.error(DbInsertThrowable())
    }
}
