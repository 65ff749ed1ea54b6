package com.cysabex.view.chat

import io.reactivex.functions.Consumer

/**
 * Wrapper to handle Kotlin lambdas instead of RxJava's Consumers
 */
internal class Function1Consumer(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
    /**
     * obj may be null, and the lambda's result is dropped.
     */
    override fun accept(obj: Any?) {
        function(obj)
    }
}
