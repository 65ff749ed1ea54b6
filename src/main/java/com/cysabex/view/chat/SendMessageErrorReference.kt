/*
 * Binds ChatActivityPresenter.onSendMessageError to one presenter as a one-argument reference
 * taking a Throwable, so errors can be routed to that method. Invoke casts the bound receiver,
 * which the constructor always sets to a presenter, and forwards the throwable.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SendMessageErrorReference(presenter: ChatActivityPresenter) :
        FunctionReference(1, presenter), Function1<Throwable, Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "onSendMessageError"

    override fun getSignature(): String {
        return "onSendMessageError(Ljava/lang/Throwable;)V"
    }

    override fun invoke(p1: Throwable) {
        (receiver as ChatActivityPresenter).onSendMessageError(p1)
    }


}
