/*
 * Throwable whose message is the given error string, with no cause set.
 */
package com.cysabex.data.throwable

class RequestErrorThrowable(error: String) : Throwable(error)
