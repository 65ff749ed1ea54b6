/*
 * Callable that returns the owning function's message list unchanged, so SingleFromCallable emits
 * it without saving anything.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel

import java.util.concurrent.Callable

class SaveHistoryMessagesCallable(private val f: SaveHistoryMessagesFunction)
    : Callable<List<MessageModel>> {

    @Override
    @Throws(Exception::class)
    override fun call(): List<MessageModel> {
        return f.messages
    }
}
