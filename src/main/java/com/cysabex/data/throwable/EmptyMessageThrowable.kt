/*
 * Throwable with no message or cause, so callers can only tell it apart by type.
 */
package com.cysabex.data.throwable

class EmptyMessageThrowable : Throwable()
