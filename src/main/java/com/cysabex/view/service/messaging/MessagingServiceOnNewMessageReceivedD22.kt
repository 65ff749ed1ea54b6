package com.cysabex.view.service.messaging

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class MessagingServiceOnNewMessageReceivedD22(private val service: MessagingService) :
        Function<MessageModel, Single<MessageModel>> {

    /**
     * Calls saveNewMessage on the MessagingService it was built with.
     */
    override fun apply(message: MessageModel): Single<MessageModel> = service.saveNewMessage(message)

}
