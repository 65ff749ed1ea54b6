/*
 * Throwable whose message is the given rid string, with no cause.
 */
package com.cysabex.data.throwable

class FreeAccountThrowable(rid: String) : Throwable(rid)
