/*
 * Binds ChatActivityPresenter.purchaseTokensClicked to one presenter as a zero-argument function
 * reference, and invoking it calls that method on the receiver given to the constructor. The
 * reported name is the method's own name, which differs from this class's name.
 */
package com.cysabex.view.chat

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class PurchaseTokensReference(presenter: ChatActivityPresenter) :
        FunctionReference(0, presenter), Function0<Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "purchaseTokensClicked"

    override fun getSignature(): String {
        return "purchaseTokensClicked()V"
    }

    override fun invoke() {
        (receiver as ChatActivityPresenter).purchaseTokensClicked()
    }

}
