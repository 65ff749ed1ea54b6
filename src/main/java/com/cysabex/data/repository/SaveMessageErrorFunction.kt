/*
 * Error fallback that ignores the throwable and returns a deferred Completable which, when
 * subscribed, inserts the stored message through the repository's messagesDao via
 * SaveMessageInsertAction.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SaveMessageErrorFunction(val repository: BongaRepository,
                               val message: MessageModel) : Function<Throwable, CompletableSource> {
    @Override
    @Throws(Exception::class)
    override fun apply(t: Throwable): CompletableFromAction {
        return CompletableFromAction(SaveMessageInsertAction(this))
    }
}
