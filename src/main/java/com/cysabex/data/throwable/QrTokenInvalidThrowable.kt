/*
 * Throwable whose message is the string passed in, with no cause set.
 */
package com.cysabex.data.throwable

class QrTokenInvalidThrowable(message: String) : Throwable(message)
