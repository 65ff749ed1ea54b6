package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.functions.Function

// If the latest stored message matches the chat, return the stored messages.
// Otherwise fetch them from the network
class MessagesChatMapper(private val mapper: MessagesUserChatMapper, private val messages: List<MessageModel>) : Function<ChatModel, Single<List<MessageModel>>> {

    override fun apply(chat: ChatModel): Single<List<MessageModel>> {
        return if (mapper.repository.messageService.isLatestMessageTheSame(messages, chat)) {
            Single.just(messages)
        } else {
            // Refetches using the mapper's userId and chatId rather than the emitted chat; the
            // stored messages are discarded on this path.
            mapper.repository.getMessagesForChatFromNetwork(mapper.userId, mapper.chatId)
        }
    }

}
