/*
 * Throwable with no message or cause, so only its class identifies it.
 */
package com.cysabex.data.throwable

class RefreshTokenErrorThrowable : Throwable()
