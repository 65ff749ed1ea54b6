package com.cysabex.data.throwable

/**
 * Throwable that carries a message, and the no-argument constructor passes an empty one.
 */
class InsufficientTokenThrowable(message: String) : Throwable(message) {
	constructor() : this("")
}
