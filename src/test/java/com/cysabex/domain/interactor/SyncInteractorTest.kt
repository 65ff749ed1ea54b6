/*
 * Drives the whole app against the test server to check that a catch-up sync stores what changed
 * while the socket was down. It reaches the repository through the messaging service's presenters.
 * Another session then adds a message and marks the chat read, and the test runs the sync by hand
 * and polls the stored texts and statuses.
 */
package com.cysabex.domain.interactor

import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.data.network.socket.BongaWebSocketClient
import com.cysabex.view.service.messaging.MessagingService
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncInteractorTest {
    /** The messages sync asks for what changed since the newest stored message: one added meanwhile, and a status the other side changed. */
    @Test
    fun messagesAddedAndChangedSinceTheLastSyncAreStored() {
        val app = AppDriver().login("anna", "anna-pass").close()
        val presenters = (app.services[MessagingService::class.java] as MessagingService).presenterWrapper
        val repository = (presenters.webSocket as BongaWebSocketClient).repository
        // Maps the stored messages of chat 1001-1002 from text to status; if two share a text, the
        // later one wins.
        val stored = { repository.getMessagesForChatSingle("1001", "1001-1002").subscribeOn(Schedulers.io()).blockingGet().associate { it.text to it.status } }
        // Waits for the socket to be closed, so later changes can reach the app only through the
        // sync, with a known message stored at status 2.
        app.until { !presenters.webSocket.isSocketConnected() && stored()["Sending you a rose later."] == 2 }
        val mia = OtherSide("mia", "mia-pass")
        mia.say("1001-1002", "Sent while you were away")
        mia.send(25, mapOf("chatId" to "1001-1002", "status" to 3, "since" to "2100-01-01T00:00:00.000+0000"))
        // Waits for mia to get a typ 14 envelope before the sync runs.
        mia.await(14)
        // Runs on an io thread and blocks until the sync completes, so the polling starts only
        // after it.
        presenters.sync.sync().subscribeOn(Schedulers.io()).blockingAwait()
        app.until { stored()["Sent while you were away"] == 1 && stored()["Sending you a rose later."] == 3 }
        mia.close()
        app.end()
    }
}
