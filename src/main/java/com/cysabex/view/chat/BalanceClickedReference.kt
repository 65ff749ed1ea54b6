/*
 * Binds ChatActivityPresenter.balanceClicked to one presenter as a one-argument function
 * reference, so invoking it with a View calls that method. The owner, the name and the JVM
 * descriptor (takes a View, returns void) describe the target for Kotlin reflection.
 */
package com.cysabex.view.chat

import android.view.View
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BalanceClickedReference(presenter: ChatActivityPresenter) :
        FunctionReference(1, presenter), Function1<View, Unit> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatActivityPresenter::class.java)
    }

    override val name: String
        get() = "balanceClicked"

    override fun getSignature(): String {
        return "balanceClicked(Landroid/view/View;)V"
    }

    override fun invoke(p1: View) {
        (receiver as ChatActivityPresenter).balanceClicked(p1)
    }
}
