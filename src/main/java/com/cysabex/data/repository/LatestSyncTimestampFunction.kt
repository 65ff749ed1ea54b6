/*
 * Passes a mutable copy of the chats to ChatService and returns the latest chat message date it
 * computes.
 */
package com.cysabex.data.repository

import com.cysabex.data.service.ChatService
import com.cysabex.domain.model.ChatModel
import java.util.Date

class LatestSyncTimestampFunction(private val service: ChatService) : (List<ChatModel>) -> Date {

    override fun invoke(chats: List<ChatModel>): Date {
        return service.getLatestChatMessageDate(chats.toMutableList())
    }

}
