/*
 * Extends Throwable rather than Exception, and has no message or cause.
 */
package com.cysabex.data.throwable

class ServerException : Throwable()
