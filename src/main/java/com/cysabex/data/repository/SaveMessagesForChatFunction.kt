/*
 * Returns a Completable that deletes old chat messages when the applied count plus the batch size
 * exceeds 100, and otherwise completes immediately.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SaveMessagesForChatFunction(val repository: BongaRepository,
                                  val messages: List<MessageModel>,
                                  val userId: String,
                                  val chatId: String) : Function<Int, CompletableSource> {

    @Override
    @Throws(Exception::class)
    override fun apply(it: Int): CompletableSource {
        // For example, a count of 90 with 15 messages gives -5, so 5 messages are deleted; a count
        // of 85 gives 0 and nothing is deleted.
        val difference = 100 - it - messages.size
        return if (difference < 0) {
            CompletableFromAction(SaveMessagesForChatDeleteAction(this, difference))
        } else Completable.complete()
    }
}
