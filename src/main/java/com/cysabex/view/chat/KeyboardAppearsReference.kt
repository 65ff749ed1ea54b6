/*
 * Binds ChatActivityPresenter.keyboardAppears to the given presenter as a function reference of
 * arity 1 over a Boolean, and invoke forwards the flag. The arity given to FunctionReference
 * equals invoke's parameter count, and the descriptor names the same method.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class KeyboardAppearsReference(presenter: ChatActivityPresenter) :
        FunctionReference(1, presenter), Function1<Boolean, Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "keyboardAppears"

    override fun getSignature(): String {
        return "keyboardAppears(Z)V"
    }

    override fun invoke(p1: Boolean) {
        (receiver as ChatActivityPresenter).keyboardAppears(p1)
    }
}
