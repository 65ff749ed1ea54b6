/*
 * Saves a history batch through saveMessagesForChat only when the applied count plus the batch
 * size is at most 100; the returned Single emits the same list either way.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFromCallable

class SaveHistoryMessagesFunction(val repository: BongaRepository,
                                  val messages: List<MessageModel>,
                                  private val userId: String,
                                  private val chatId: String)
    : Function<Int, Single<List<MessageModel>>> {

    @Override
    @Throws(Exception::class)
    override fun apply(it: Int): Single<List<MessageModel>> {
        // For example, a count of 60 plus 40 messages gives 100 and is saved, while 41 messages
        // give 101 and are not saved.
        return if (it + messages.size <= 100) {
            repository.saveMessagesForChat(userId, chatId, messages)
                    .toSingleDefault(messages)
        } else {
            SingleFromCallable(SaveHistoryMessagesCallable(this@SaveHistoryMessagesFunction))
        }
    }
}
