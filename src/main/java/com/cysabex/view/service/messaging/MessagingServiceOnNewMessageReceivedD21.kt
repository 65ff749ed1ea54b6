/*
 * Loads the chat of a prepared message for the selected user, passing true, then emits the
 * original message unchanged, so the lookup only has to succeed before the save step runs.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceOnNewMessageReceivedD21(
        private val outer: MessagingServiceOnNewMessageReceivedD2) : Function<MessageModel, Single<MessageModel>> {

    override fun apply(message: MessageModel): Single<MessageModel> {
        val chatInteractor = outer.service.presenterWrapper.chat
        return chatInteractor
                .getChat(
                        outer.service.presenterWrapper.user.getSelectedUserId(),
                        message.chatId!!, true)
                .map(MessagingServiceOnNewMessageReceivedD211(message))
    }
}
