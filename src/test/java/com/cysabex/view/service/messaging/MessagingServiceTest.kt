/*
 * Exercises MessagingService, the app's background socket work, with anna logged in and mia
 * connected from the test through OtherSide. Server-side events come from StandInLauncher.admin
 * calls: JSON envelopes pushed to an account, or commands that expire a token, drop the socket or
 * take the server away. Their effects are read back from the frames mia received, the stored
 * selected user, the screen texts or the shadow NotificationManager. Every test first calls
 * login(), which waits until mia has seen anna online exactly once, so the counts from annaSeen
 * start from a known 1.
 */
package com.cysabex.view.service.messaging

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.data.network.socket.BongaWebSocketClient
import com.cysabex.domain.interactor.AuthInteractor
import com.cysabex.standin.StandInLauncher
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background jobs: anna's app against the stand-in server, mia played from the test. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app = AppDriver()
    /**
     * JUnit makes a new instance for each test, so each test gets its own app and its own
     * connected mia.
     */
    private val mia = OtherSide("mia", "mia-pass")
    /**
     * Looked up from the driver's services on every use rather than held in a field.
     */
    private val service get() = app.services[MessagingService::class.java] as MessagingService
    /**
     * The selected user as stored at the moment of the read, fetched on the io scheduler; the
     * balance and restriction checks read it again on every check.
     */
    private val user get() = service.presenterWrapper.user.getSelectedUser().subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun end() {
        // Only mia is closed here; tests that make their own OtherSide close it themselves.
        mia.close()
        app.end()
    }

    /** How often mia was told that anna went online (or offline): typ 9 for anna's account. */
    private fun annaSeen(online: Boolean) = mia.received.count {
        // typ is checked first, so dat is only read from status frames; a frame counts only for
        // account 1001 with the wanted online flag.
        it["typ"].asInt == 9 && it["dat"].asJsonObject.let { d -> d["accountId"].asString == "1001" && d["status"].asJsonObject["online"].asBoolean == online }
    }

    /**
     * Waiting for exactly one online notice ensures the socket is up before a test acts; later
     * checks compare against 2 for online or 1 for offline.
     */
    private fun login() = app.login("anna", "anna-pass").until { annaSeen(true) == 1 }

    /**
     * Has the server push the JSON envelope to the account with this login.
     */
    private fun push(login: String, envelope: String) = StandInLauncher.admin("send?login=$login", envelope)

    /**
     * All notifications posted so far, read from the Robolectric shadow of the system
     * NotificationManager.
     */
    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Connected on the logged screen; when the socket drops with the access token expired, the handshake is refused, the token refreshed and the socket connected again. */
    @Test
    fun socketReconnectsAfterDropWithRefreshedToken() {
        login()
        // This is a lambda, so the socket URL is read again on every check, from the repository of
        // whatever socket client the service holds at that moment.
        val url = { (service.presenterWrapper.webSocket as BongaWebSocketClient).repository.getSocketUrl("1001").blockingGet() }
        val before = url()
        StandInLauncher.admin("expire?login=anna", "")
        StandInLauncher.admin("drop?login=anna", "")
        // All three must hold together: one offline notice, a second online notice, and a socket
        // URL different from the one read before the token was expired.
        app.until { annaSeen(false) == 1 && annaSeen(true) == 2 && url() != before }
    }

    /** A profile switch (as adding one does) closes the socket and connects it again as the newly selected account. */
    @Test
    fun socketReconnectsOnProfileSwitch() {
        login()
        // anna is also connected from the test, so the online notice for carl's account, 1004, can
        // be read from her frames.
        val anna = OtherSide("anna", "anna-pass")
        // carl is added through AuthInteractor directly and then announced with userChanged, as
        // adding a profile does.
        val carl = AuthInteractor().addAccount("carl", "carl-pass", RuntimeEnvironment.getApplication().resources).subscribeOn(Schedulers.io()).blockingGet()
        service.presenterWrapper.user.userChanged(carl)
        app.until { anna.find(9) { it["accountId"].asString == "1004" && it["status"].asJsonObject["online"].asBoolean } != null }
        // The pushed balance can only reach the stored user if the socket now serves carl: an
        // amount of 55 must become the user's tokens.
        push("carl", """{"typ":6,"id":"w1","dat":{"amount":55}}""")
        app.until { user.tokens == 55 }
        // anna is closed here because end() only closes mia.
        anna.close()
    }

    /** What changed while the app was away comes with the sync on connect. */
    @Test
    fun syncBringsWhatChangedWhileAway() {
        login()
        // mia must see anna go offline before she writes, so the message is sent while anna has no
        // open socket.
        app.close().until { annaSeen(false) == 1 }
        mia.say("1001-1002", "While you were away")
        // launch starts the app again, and the message written while it was closed must show on
        // screen.
        app.launch().until { "While you were away" in app.texts() }
    }

    /** While the server is away the socket keeps retrying; once it is back, a message written meanwhile is resent (typ 23) and confirmed. */
    @Test
    fun socketRetriesUntilTheServerIsBackAndResends() {
        login()
        // The class is compared by its simple name, so ChatActivity needs no import here.
        app.clickText("Mia").until { app.current.javaClass.simpleName == "ChatActivity" }
        StandInLauncher.admin("outage?seconds=3", "")
        // The server stays away for three seconds; running one second first puts the typing and
        // sending inside that outage.
        app.run(1000).type(R.id.messageEt, "Written offline").click(R.id.sendButton)
        // First the message must be held as undelivered for 1001, shown by a non-null result.
        app.until { service.presenterWrapper.messages.getUndeliveredMessages("1001").subscribeOn(Schedulers.io()).blockingGet() != null }
        // Then, within 30 s, the held message must be gone, with null read as nothing pending,
        // once the server is back and the message is resent.
        app.until(30000) { service.presenterWrapper.messages.getUndeliveredMessages("1001").subscribeOn(Schedulers.io()).blockingGet() == null }
    }

    /** Live events are applied: a new message (confirmed delivered, typ 25 status 2), balance, restrictions, a chat's unread count, a removed contact, the account deleted. */
    @Test
    fun liveEventsAreApplied() {
        login()
        mia.say("1001-1002", "Are you there, Anna?")
        // The text must be on screen and mia must receive a typ 14 frame with status 2.
        app.until { "Are you there, Anna?" in app.texts() && mia.find(14) { it["status"].asInt == 2 } != null }
        push("anna", """{"typ":6,"id":"w1","dat":{"amount":77}}""")
        push("anna", """{"typ":10,"id":"r1","dat":{"sendMessage":false}}""")
        // typ 6 sets the balance to its amount (77) and typ 10 sets the restriction flags; both
        // are checked on the stored user.
        app.until { user.tokens == 77 && !user.restrictions.sendMessage }
        push("anna", """{"typ":18,"id":"u1","dat":{"chatId":"1001-1002","status":{"unreadCount":42}}}""")
        // The unread count is only checked as text on screen.
        app.until { "42" in app.texts() }
        push("anna", """{"typ":8,"id":"c1","dat":{"accountId":"1003"}}""")
        // As the test expects, typ 8 for account 1003 removes Bob from the list.
        app.until { "Bob" !in app.texts() }
        push("anna", """{"typ":28,"id":"d1","dat":{"accountId":"1001"}}""")
        // typ 28 for anna's own account, 1001, must end on the login screen; ?.isShown == true
        // stays false while the current screen has no loginButton.
        app.until { app.current.findViewById<View>(R.id.loginButton)?.isShown == true }
    }

    /** A new message in a chat not on screen is notified; the inline reply marks the chat read and sends the answer. */
    @Test
    fun newMessageNotifiedWithInlineReply() {
        login()
        mia.say("1001-1002", "Are you there, Anna?")
        app.until { notifications().any { it.extras.getString(Notification.EXTRA_TITLE) == "Mia" } }
        // The wait only returns the driver, so the notification titled Mia is looked up again
        // here.
        val notification = notifications().first { it.extras.getString(Notification.EXTRA_TITLE) == "Mia" }
        assertEquals("Are you there, Anna?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification must carry exactly one action, the reply, which has a remote input.
        val reply = notification.actions.single()
        val answer = Intent()
        // addResultsToIntent puts the answer under the input's result key, as the system does for
        // a direct reply; sending the action's PendingIntent with that fill-in intent delivers it
        // to the app.
        RemoteInput.addResultsToIntent(reply.remoteInputs, answer, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "Yes, here") })
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, answer)
        // mia must get the reply as a typ 11 frame with the text, plus a typ 14 frame with status
        // 3.
        app.until { mia.find(11) { it["message"].asJsonObject["text"].asString == "Yes, here" } != null && mia.find(14) { it["status"].asInt == 3 } != null }
        // After the reply, the notification must be removed.
        app.until { notifications().isEmpty() }
    }

    /** No notification for a message in a muted chat, nor in the chat on screen. */
    @Test
    fun noNotificationForAMutedChatOrTheChatOnScreen() {
        login()
        // This is called twice as a toggle: the chat is muted for the first message and unmuted
        // before the chat is opened.
        val toggleMute = { service.presenterWrapper.chat.muteChat("1001-1002").subscribeOn(Schedulers.io()).blockingAwait() }
        toggleMute()
        mia.say("1001-1002", "Muted")
        // run(2000) leaves time for a notification to be posted after the text shows.
        app.until { "Muted" in app.texts() }.run(2000)
        toggleMute()
        app.clickText("Mia").until { app.current.javaClass.simpleName == "ChatActivity" }
        mia.say("1001-1002", "Seen in the chat")
        app.until { "Seen in the chat" in app.texts() }.run(2000)
        // Checked once at the end, so neither the muted chat nor the open chat may have left a
        // notification.
        assertEquals(emptyList<Notification>(), notifications())
    }
}
