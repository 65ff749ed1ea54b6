package com.cysabex.view.chat

import io.reactivex.functions.Action

/**
 * Wrapper to handle Kotlin lambdas instead of RxJava's Actions
 */
internal class Function0Action<T>(private val function: Function0<T>) : Action {
    /**
     * The lambda's result of type T is dropped, since run returns nothing.
     */
    override fun run() {
        function()
    }
}
