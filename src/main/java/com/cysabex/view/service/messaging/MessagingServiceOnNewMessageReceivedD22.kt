package com.cysabex.view.service.messaging

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single

internal class MessagingServiceOnNewMessageReceivedD22(service: MessagingService):
        kotlin.jvm.internal.FunctionReference(1, service),
        Function1<MessageModel, Single<MessageModel>> {

    /**
     * Calls saveNewMessage on the MessagingService bound as receiver.
     */
    override fun invoke(message: MessageModel): Single<MessageModel> = (receiver as MessagingService).saveNewMessage(message)

    /**
     * Name, owner and signature must match saveNewMessage, so Kotlin reflection reports this
     * reference correctly.
     */
    override fun getName(): String = "saveNewMessage"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MessagingService::class.java)

    override fun getSignature(): String = "saveNewMessage(Lcom/cysabex/domain/model/MessageModel;)Lio/reactivex/Single;"

}
