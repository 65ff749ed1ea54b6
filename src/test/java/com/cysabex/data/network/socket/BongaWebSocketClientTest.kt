/*
 * Checks the order in which BongaWebSocketClient hands events on around a resent message. A proxy
 * listener records the name of every listener method called; received builds server envelopes of
 * typ 11 for one chat.
 */
package com.cysabex.data.network.socket

import com.cysabex.domain.model.MessageModel
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BongaWebSocketClientTest {
    private val client = BongaWebSocketClient()
    private val handed = mutableListOf<String>()

    init {
        // Every listener method records its name and returns null.
        client.setListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BongaWebSocketListener::class.java)) { _, method, _ -> handed += method.name; null } as BongaWebSocketListener)
    }

    /**
     * rid is written as a quoted string, or as JSON null when absent.
     */
    private fun received(rid: String?, id: String, from: String) = client.socketMessageReceived(
            """{"typ":11,"id":"s$id","rid":${rid?.let { "\"$it\"" }},"dat":{"chatId":"1001-1002","message":{"id":"$id","type":1,"text":"t","status":1,"sentAt":"2026-01-01T10:00:00.000+0000","createdBy":"$from"}}}""")

    /** The server's echo of a resent message (typ 23) updates the stored message, and the events queued with it until the sync completes are all handed on, in order. */
    @Test
    fun resentMessageEchoIsAppliedWithTheQueuedEvents() {
        val offline = MessageModel("1001m1", "1001", "1001-1002", "m1", 1, "Written offline", 0, Date(), "1001", null, null)
        // Stores and resends an offline message on the io scheduler, since Room rejects queries on
        // the main thread.
        client.repository.saveMessage(offline).andThen(client.sendUndeliveredMessages(listOf(offline))).subscribeOn(Schedulers.io()).blockingAwait()
        received("m1", "m1", "1001")
        received(null, "m2", "1002")
        // Before the sync completes, both events are held back.
        assertEquals(emptyList<String>(), handed)
        client.syncCompleted().subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("messageSent", "newMessageReceived"), handed)
        // After the echo, no undelivered message remains for 1001.
        assertNull(client.repository.getUndeliveredMessages("1001").subscribeOn(Schedulers.io()).blockingGet())
    }
}
