/*
 * Adapts a no-argument Kotlin function to RxJava's Action, calling it on run.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Action

internal class ActionWrapper(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
