/*
 * Binds ChatActivityPresenter.topReached to one presenter as a zero-argument function reference.
 * The arity 0 passed to FunctionReference matches invoke, which takes no parameters, and invoking
 * it calls topReached on that presenter.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class TopReachedReference(presenter: ChatActivityPresenter) :
        FunctionReference(0, presenter), Function0<Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "topReached"

    override fun getSignature(): String {
        return "topReached()V"
    }

    override fun invoke() {
        (receiver as ChatActivityPresenter).topReached()
    }

}
