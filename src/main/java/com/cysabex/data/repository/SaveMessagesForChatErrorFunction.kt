/*
 * Error fallback that ignores the throwable and runs deleteOldMessagesFromTable for the user with
 * the batch size. It then inserts the batch via SaveMessagesForChatInsertAction; andThen skips the
 * insert if the delete fails.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SaveMessagesForChatErrorFunction(val repository: BongaRepository, private val userId: String,
                                       val messages: List<MessageModel>)
    : Function<Throwable, CompletableSource> {

    @Override
    override fun apply(t: Throwable): Completable {
        return repository.deleteOldMessagesFromTable(userId, messages.size)
                .andThen(CompletableFromAction(SaveMessagesForChatInsertAction(this)))
    }
}
