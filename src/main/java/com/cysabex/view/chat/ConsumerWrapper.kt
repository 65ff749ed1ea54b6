/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer, passing each value through.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Consumer

internal class ConsumerWrapper(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        function(t)
    }

}
