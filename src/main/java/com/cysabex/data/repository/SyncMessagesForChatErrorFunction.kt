/*
 * Error fallback that ignores the throwable and calls deleteOldMessagesFromTable with the number
 * of messages to add. Only if that completes does it run SyncMessagesForChatAction, which passes
 * the delete keys, key-status pairs and new messages to messagesDao.syncMessagesForChat.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SyncMessagesForChatErrorFunction(val repository: BongaRepository,
                                       private val userId: String,
                                       val messagesToAdd: List<MessageModel>,
                                       val messagesToDelete: List<MessageModel>,
                                       val messagesToChange: List<MessageModel>)
    : Function<Throwable, CompletableSource> {

    @Override
    override fun apply(t: Throwable): Completable {
        return repository.deleteOldMessagesFromTable(userId, messagesToAdd.size)
                .andThen(CompletableFromAction(SyncMessagesForChatAction(this)))
    }
}
