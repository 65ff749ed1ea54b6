/*
 * Throwable whose message is the given error string, with no cause set.
 */
package com.cysabex.data.throwable

class SocketConnectionThrowable(error: String) : Throwable(error)
