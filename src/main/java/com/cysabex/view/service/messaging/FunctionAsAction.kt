/*
 * Adapts a Kotlin no-argument lambda to an RxJava Action by calling it on run.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Action

internal class FunctionAsAction(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
