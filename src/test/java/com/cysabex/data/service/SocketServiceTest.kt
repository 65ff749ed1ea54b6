/*
 * Checks how the socket service turns a failed-send answer into an error. Each raw text envelope
 * is parsed first, then mapped by its code to an exception. The test compares the resulting
 * classes and messages position by position.
 */
package com.cysabex.data.service

import com.cysabex.data.throwable.FreeAccountThrowable
import com.cysabex.data.throwable.GiftDisabledThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.data.throwable.RelationIsMissedThrowable
import com.cysabex.data.throwable.SendMessageForbiddenThrowable
import com.cysabex.data.throwable.UserBannedThrowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sent text's errors: the code of a typ -100 answer names the error the chat reacts to; some carry the message id. */
@RunWith(RobolectricTestRunner::class)
class SocketServiceTest {
    @Test
    fun sendErrorCodesBecomeTheirErrors() {
        val service = SocketService()
        // Codes 0 to 7 go in order, each wrapped in the same envelope with rid m1, so a list
        // position equals its code.
        val errors = (0..7).map { code ->
            service.parseSendMessageError(service.parseMessage("""{"typ":-100,"id":"s1","rid":"m1","dat":{"code":$code,"summary":"x"}}"""))
        }
        // Codes 6 and 7 both end in the same forbidden error; every other code has a class of its
        // own.
        assertEquals(listOf(RelationIsMissedThrowable::class, UserBannedThrowable::class, FreeAccountThrowable::class,
                InsufficientTokenThrowable::class, PaymentDisabledThrowable::class, GiftDisabledThrowable::class,
                SendMessageForbiddenThrowable::class, SendMessageForbiddenThrowable::class), errors.map { it::class })
        // Codes 1, 2, 6 and 7 carry the rid m1 as their message, code 3 an empty one, and codes 0,
        // 4 and 5 none.
        assertEquals(listOf(null, "m1", "m1", "", null, null, "m1", "m1"), errors.map { it.message })
    }
}
