/*
 * Throwable with no message or cause, so only its type carries meaning.
 */
package com.cysabex.data.throwable

class PaymentDisabledThrowable : Throwable()
