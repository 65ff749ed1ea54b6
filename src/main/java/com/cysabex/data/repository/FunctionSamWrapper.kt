/*
 * Adapts a Kotlin one-argument function to RxJava's Function by invoking it with each applied
 * value and returning its result.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin Function1 to RxJava's Function.
 */
class FunctionSamWrapper(private val function: Function1<Any, Any>) : Function<Any, Any> {
    @Override
    @Throws(Exception::class)
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
