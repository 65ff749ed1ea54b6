/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each accepted value to it.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Consumer

internal class FunctionAsConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
