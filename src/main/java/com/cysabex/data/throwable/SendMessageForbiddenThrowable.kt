/*
 * Throwable whose message is the string passed in, with no cause set.
 */
package com.cysabex.data.throwable

class SendMessageForbiddenThrowable(message: String) : Throwable(message)
