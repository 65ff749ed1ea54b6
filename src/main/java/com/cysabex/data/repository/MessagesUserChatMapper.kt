/*
 * Takes stored messages and looks up the user's chat by the key ChatService builds from the user
 * and chat ids. MessagesChatMapper then chooses between the stored messages and a network fetch.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.functions.Function

class MessagesUserChatMapper(
    val repository: BongaRepository,
    val userId: String,
    val chatId: String
) : Function<List<MessageModel>, Single<List<MessageModel>>> {

    override fun apply(messages: List<MessageModel>): Single<List<MessageModel>> {
        return repository.chatsDao.getUserChat(repository.chatService.getChatKey(userId, chatId)).flatMap(MessagesChatMapper(this, messages))
    }

}
