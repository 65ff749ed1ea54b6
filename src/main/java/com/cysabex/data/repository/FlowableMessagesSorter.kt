/*
 * Performs the same sort as DbMessagesSorter. MessageService gets a mutable copy of the messages,
 * never the caller's own list.
 */
package com.cysabex.data.repository

import com.cysabex.data.service.MessageService
import com.cysabex.domain.model.MessageModel

class FlowableMessagesSorter(private val service: MessageService) : (List<MessageModel>) -> List<MessageModel> {

    override fun invoke(messages: List<MessageModel>): List<MessageModel> {
        return service.sortMessages(messages.toMutableList())
    }

}
