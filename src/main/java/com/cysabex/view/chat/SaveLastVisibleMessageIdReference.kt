/*
 * Binds ChatActivityPresenter.saveLastVisibleMessageId to one presenter as a one-argument
 * reference over a String, and invoke hands the id straight to that method. In the descriptor,
 * Ljava/lang/String; is the JVM form of String and V marks the void return.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SaveLastVisibleMessageIdReference(presenter: ChatActivityPresenter) :
        FunctionReference(1, presenter), Function1<String, Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "saveLastVisibleMessageId"

    override fun getSignature(): String {
        return "saveLastVisibleMessageId(Ljava/lang/String;)V"
    }

    override fun invoke(p1: String) {
        (receiver as ChatActivityPresenter).saveLastVisibleMessageId(p1)
    }


}
