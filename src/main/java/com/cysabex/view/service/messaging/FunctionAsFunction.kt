/*
 * Adapts a Kotlin lambda to an RxJava Function, returning whatever the lambda returns.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Function

internal class FunctionAsFunction(private val function: (Any?) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }
}
