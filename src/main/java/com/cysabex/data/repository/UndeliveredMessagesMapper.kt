/*
 * Turns a message list into a Maybe. An empty list completes with no value, so downstream steps
 * run only when there are messages.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel
import io.reactivex.Maybe
import io.reactivex.functions.Function

object UndeliveredMessagesMapper : Function<List<MessageModel>, Maybe<List<MessageModel>>> {

    override fun apply(messages: List<MessageModel>): Maybe<List<MessageModel>> {
        return if (messages.isEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(messages)
        }
    }

}
