/*
 * Binds ChatActivityPresenter.profileClicked to the given presenter as a zero-argument function
 * reference, so it can be passed where a () -> Unit is expected. Invoke casts the stored receiver
 * back to the presenter and calls the method.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ProfileClickedReference(presenter: ChatActivityPresenter) :
        FunctionReference(0, presenter), Function0<Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "profileClicked"

    override fun getSignature(): String {
        return "profileClicked()V"
    }

    override fun invoke() {
        (receiver as ChatActivityPresenter).profileClicked()
    }

}
