/*
 * Tests the chat screen end to end. Each test logs in through the real login screen, opens a chat
 * from the chats tab and talks to the test server, while OtherSide sessions play the contact, send
 * typed envelopes and record what they receive. Assertions read the list's visible holders:
 * shown() gives the texts newest first, tick() the drawable of a message's status icon, and
 * separatorOver() the text under the unread separator. After each test the app ends first, then
 * every other session is closed.
 */
package com.cysabex.view.chat

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.data.network.ApiConstants
import com.cysabex.standin.StandInLauncher
import com.cysabex.view.chat.adapter.holder.ChatMessageElementHolder
import com.cysabex.view.chat.adapter.holder.DateChatElementHolder
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.widget.CounterFab
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The chat screen's jobs, from the start against the stand-in server, the other member played by [OtherSide]. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app = AppDriver()
    /**
     * Every session made by other() is kept here, so end() closes it even when a test fails.
     */
    private val others = mutableListOf<OtherSide>()

    @After
    fun end() {
        app.end()
        others.forEach { it.close() }
    }

    @Test
    fun openChatShowsUnreadSeparatorDayHeaderAndOlderPageOnScrollingUp() {
        val mia = other("mia")
        (1..55).forEach { mia.say(MIA_CHAT, "m$it") }
        // Waits for mia's typ 11 echo of m55, so all 55 texts are on the server before anna opens
        // the chat.
        mia.await(11) { it["message"].asJsonObject["text"].asString == "m55" }
        open("anna", "Mia")
        // The first page holds the newest 50; it opens at the separator over the oldest unread of them.
        app.until { separatorOver() == "m6" }
        // The newest 50 are m6 to m55; opening at the separator over m6 keeps m55 off screen.
        assertTrue(shown().toString(), "m6" in shown() && "m55" !in shown())
        // Scrolling up brings the older page, topped by the header of its day.
        scrollUpTo("Hi Mia!")
        // The list runs newest first: the last item is the paging row, and the one before it is
        // the header of the oldest day.
        val header = (rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 2) as DateChatElementHolder).dateTextView.text
        // The expected header is formatted from now minus 180 minutes (180 × 60000 ms) by the same
        // formatter the adapter tests use.
        assertEquals(StringFormatter().getChatMessagesDate(Date(System.currentTimeMillis() - 180 * 60000L), app.current.resources), header)
    }

    @Test
    fun newMessagesWhileScrolledUpCountOnTheScrollToLatestButton() {
        val mia = openAfterMiaWrote(20)
        scrollUpTo("Hi Mia!")
        // Waits for the button, then notes its count, so only the increase is checked.
        app.until { fab.isShown }
        val count = fab.count
        mia.say(MIA_CHAT, "late one")
        app.until { fab.count == count + 1 }
        fab.performClick()
        // The tap brings the newest message into view, hides the button and resets its count to 0.
        app.until { "late one" in shown() && !fab.isShown && fab.count == 0 }
    }

    @Test
    fun reopenedChatReturnsToTheLastVisibleMessage() {
        openAfterMiaWrote(30)
        rv.scrollToPosition(0)
        app.until { "m30" in shown() }
        // Scrolls 20 items up from the newest; the first text shown then must come back after the
        // chat is reopened.
        rv.scrollToPosition(20)
        app.run(500)
        val bottom = shown().first()
        app.back().until { app.current.javaClass.simpleName == "SectionsActivity" }
        app.clickText("Mia").until { app.current is ChatActivity && shown().isNotEmpty() }
        app.run(1000)
        assertEquals(bottom, shown().first())
        // The button still shows, because the reopened list is not at the newest message.
        assertTrue(fab.isShown)
    }

    @Test
    fun sentTextTurnsSentOnTheServersEcho() {
        val mia = other("mia")
        open("anna", "Mia")
        // The text is sent with spaces at both ends.
        app.type(R.id.messageEt, "  Hello Mia ").click(R.id.sendButton)
        app.until { input() == "" && tick("Hello Mia") != null }
        // mia receives the text trimmed, in a typ 11 envelope.
        assertEquals("Hello Mia", seen(mia, 11)["message"].asJsonObject["text"].asString)
        // The tick turns to sent only once the server's echo is back.
        app.until { tick("Hello Mia") == "ic_message_sent_light_blue" }
    }

    @Test
    fun textWrittenOfflineIsKeptAndSentWhenOnlineAgain() {
        val mia = other("mia")
        open("anna", "Mia")
        StandInLauncher.admin("offline?login=anna", "")
        // mia's typ 9 envelope, with anna no longer online, confirms the cut before the text is
        // written.
        seen(mia, 9) { !it["status"].asJsonObject["online"].asBoolean }
        app.run(1000)
        app.type(R.id.messageEt, "Written offline").click(R.id.sendButton)
        // Written offline, the text keeps the outgoing tick.
        app.until { tick("Written offline") == "ic_message_outgoing_light_blue" }
        // Back online, the user comes back to the chat: the kept text goes out (typ 23).
        StandInLauncher.admin("online?login=anna", "")
        app.back().clickText("Mia").until { app.current is ChatActivity && shown().isNotEmpty() }
        // Allows 30 s, since the kept text goes out only after the app has reconnected.
        app.until(30000) { mia.find(11) { it["message"].asJsonObject["text"].asString == "Written offline" } != null }
        app.until { tick("Written offline") == "ic_message_sent_light_blue" }
    }

    @Test
    fun insufficientTokensPutTheTextBackAndOfferPurchase() {
        open("bob", "Anna") // bob pays 2 tokens a text and has 3
        app.type(R.id.messageEt, "one").click(R.id.sendButton).until { tick("one") == "ic_message_sent_light_blue" }
        app.type(R.id.messageEt, "two").click(R.id.sendButton)
        // The first text took 2 of bob's 3 tokens; the second fails, so it returns to the input,
        // stays out of the list, and a dialog opens.
        app.until { app.dialog != null && input() == "two" && "two" !in shown() }
        app.clickText(app.current.getString(R.string.purchase_tokens))
        app.until { app.current.javaClass.simpleName == "BalanceActivity" }
    }

    @Test
    fun typingGoesOutAndComesIn() {
        val mia = other("mia")
        open("anna", "Mia")
        app.type(R.id.messageEt, "H")
        // A single key sends mia a typ 20 typing event for this chat.
        assertEquals(MIA_CHAT, seen(mia, 20)["chatId"].asString)
        // mia's typ 19 event shows the typing bar, which then hides again on its own.
        mia.send(19, mapOf("chatId" to MIA_CHAT))
        app.until { typing.visibility == View.VISIBLE }
        app.until { typing.visibility == View.GONE }
    }

    @Test
    fun typingGoesOutOncePerBurstOfKeys() {
        val mia = other("mia")
        open("anna", "Mia")
        app.type(R.id.messageEt, "H").type(R.id.messageEt, "He").run(1000)
        app.run(1000) // 1.5 s without a key end the burst
        app.type(R.id.messageEt, "Hel").type(R.id.messageEt, "Hell")
        // Waits for the second event and 500 ms more, so a stray third would arrive before the
        // count is checked.
        app.until { mia.received.count { it["typ"].asInt == 20 } >= 2 }.run(500)
        assertEquals(2, mia.received.count { it["typ"].asInt == 20 })
    }

    @Test
    fun contactTypingShowsUntilThreeSecondsAfterTheLastEvent() {
        val mia = other("mia")
        open("anna", "Mia")
        mia.send(19, mapOf("chatId" to MIA_CHAT))
        app.until { typing.visibility == View.VISIBLE }
        // runFor follows the wall clock, since the typing timer runs on io threads, not on the
        // looper.
        runFor(2000)
        mia.send(19, mapOf("chatId" to MIA_CHAT))
        runFor(2000) // 4 s after the first event, 2 s after the second
        // Still shown, because the second event restarted the three-second window: 2 s since it, 4
        // s since the first.
        assertEquals(View.VISIBLE, typing.visibility)
        app.until { typing.visibility == View.GONE }
    }

    @Test
    fun readReceiptsGoOutAndTurnTheTicks() {
        val mia = other("mia")
        open("anna", "Mia")
        // The open chat shows its newest message: mia learns it was seen.
        seen(mia, 14) { it["status"].asInt == 3 && it["accountId"].asString == "1001" }
        app.type(R.id.messageEt, "one").click(R.id.sendButton).until { tick("one") == "ic_message_sent_light_blue" }
        // A typ 25 receipt with status 3 from now on turns anna's text one to seen.
        mia.send(25, mapOf("chatId" to MIA_CHAT, "status" to 3, "since" to now()))
        app.until { tick("one") == "ic_message_seen_white" }
        app.type(R.id.messageEt, "two").click(R.id.sendButton).until { tick("two") == "ic_message_sent_light_blue" }
        // A later delivery receipt moves only what was sent and never back.
        mia.send(25, mapOf("chatId" to MIA_CHAT, "status" to 2, "since" to now()))
        // The delivery receipt changes the tick of two, which was still only sent.
        app.until { tick("two") == "ic_message_seen_light_blue" }
        // One keeps its seen tick instead of moving back to delivered.
        assertEquals("ic_message_seen_white", tick("one"))
    }

    @Test
    fun toolbarOpensProfileTipGiftAndBalance() {
        open("anna", "Mia")
        // Each toolbar view maps to the screen it opens, and back must return to the chat before
        // the next one is tried.
        for ((id, screen) in listOf(R.id.nameTv to "ProfileActivity", R.id.sendTokenIv to "TipActivity",
                R.id.sendGiftIv to "GiftActivity", R.id.tokensContainer to "BalanceActivity")) {
            app.click(id).until { app.current.javaClass.simpleName == screen }
            app.back().until { app.current is ChatActivity }
        }
        app.click(R.id.backIv).until { app.current.javaClass.simpleName == "SectionsActivity" }
    }

    @Test
    fun chatWithAContactWhoBannedTheUserShowsTheBannedBar() {
        open("carl", "Anna") // anna banned carl
        // The banned bar replaces the send bar and names Anna.
        app.until { app.view<View>(R.id.bannedSendContainer).isShown }
        assertEquals(app.current.getString(R.string.banned_text, "Anna"), app.view<TextView>(R.id.bannedTv).text.toString())
        assertTrue(!app.view<View>(R.id.activeSendContainer).isShown)
    }

    @Test
    fun restrictionPromptLetsAPayingContactWriteWithoutTokens() {
        val bob = other("bob")
        val anna = other("anna") // anna's own second session sees her contact settings change
        open("anna", "Bob")
        bob.say(BOB_CHAT, "Paid hello")
        // bob's text shows the restriction prompt, which names him.
        app.until { app.view<View>(R.id.restrictionLayout).isShown }
        assertTrue(app.view<TextView>(R.id.restrictionBodyTextView).text.contains("Bob"))
        app.click(R.id.restrictionSwitch).until { !app.view<View>(R.id.restrictionLayout).isShown }
        // anna's second session gets typ 9 settings with restrictionDisabled true, proof the
        // change was stored.
        seen(anna, 9) { it["settings"]?.asJsonObject?.get("restrictionDisabled")?.asBoolean == true }
        // Counts bob's typ 6 envelopes at this point, to compare after the free text.
        val paid = bob.received.count { it["typ"].asInt == 6 }
        seen(bob, 11) { it["message"].asJsonObject["text"].asString == "Paid hello" }
        bob.say(BOB_CHAT, "Free hello")
        seen(bob, 11) { it["message"].asJsonObject["text"].asString == "Free hello" }
        app.run(300) // a wallet change would follow the echo on the same socket
        // The paid text's wallet change was the only typ 6, and the free text added none.
        assertEquals(1, paid)
        assertEquals(paid, bob.received.count { it["typ"].asInt == 6 })
    }

    // ---- helpers ----
    private fun other(login: String) = OtherSide(login, "$login-pass", BOB_CODE.takeIf { login == "bob" }).also { others += it }

    /** From the start: logs in (bob with his two-factor code) and opens the chat named [name] from the chats tab. */
    private fun open(login: String, name: String) {
        app.openLogin().type(R.id.usernameEt, login).type(R.id.passwordEt, "$login-pass").click(R.id.loginButton)
        // bob's login stops at the code screen, so his code is typed before the chats open.
        if (login == "bob") app.until { app.current.findViewById<View>(R.id.codeEditText)?.isShown == true }.type(R.id.codeEditText, BOB_CODE).click(R.id.doneButton)
        // One more second after the chats appear, so the list is filled before the name is
        // clicked.
        app.until { app.current.javaClass.simpleName == "SectionsActivity" }.run(1000)
        app.clickText(name).until { app.current is ChatActivity && shown().isNotEmpty() }
    }

    /** mia writes m1..m[count] first; then anna opens their chat, which comes to hold them all. */
    private fun openAfterMiaWrote(count: Int): OtherSide {
        val mia = other("mia")
        (1..count).forEach { mia.say(MIA_CHAT, "m$it") }
        open("anna", "Mia")
        // Waits for more than count + 4 items, e.g. over 24 for 20 texts, before the test goes on.
        app.until { rv.adapter!!.itemCount > count + 4 }
        return mia
    }

    /** Runs the app until [side] got an envelope of [typ] that matches; its `dat`. */
    private fun seen(side: OtherSide, typ: Int, match: (JsonObject) -> Boolean = { true }): JsonObject =
            app.until { side.find(typ, match) != null }.let { side.find(typ, match)!! }

    private val rv get() = app.view<RecyclerView>(R.id.messagesRv)
    private val fab get() = app.view<CounterFab>(R.id.scrollToNewMessagesButton)
    private val typing get() = app.view<View>(R.id.typingContainer)
    private fun input() = app.view<EditText>(R.id.messageEt).text.toString()
    /**
     * Now in the API date format, for receipts covering everything up to this moment.
     */
    private fun now() = ApiConstants.DATE_FORMAT.print(System.currentTimeMillis())

    /** Runs the app for [millis] of real time (the app's timers on its io threads follow the wall clock). */
    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Loops app.run(50) so the looper keeps working while real time passes.
        while (System.currentTimeMillis() < end) app.run(50)
    }

    /** The user scrolls up to the oldest message until [text] shows there. */
    private fun scrollUpTo(text: String) = app.until { rv.scrollToPosition(rv.adapter!!.itemCount - 1); app.run(100); text in shown() }

    /** The message texts on screen, newest first. */
    private fun shown() = (0 until rv.childCount).mapNotNull { (rv.getChildViewHolder(rv.getChildAt(it)) as? ChatMessageElementHolder)?.messageTextView?.text?.toString() }

    /** The text of the message just under the unread separator, if it shows. */
    private fun separatorOver(): String? {
        // View type 5 is the unread separator; in newest-first order, position at - 1 holds the
        // message shown just under it.
        val at = (0 until rv.adapter!!.itemCount).firstOrNull { rv.adapter!!.getItemViewType(it) == 5 } ?: return null
        return (rv.findViewHolderForAdapterPosition(at - 1) as? ChatMessageElementHolder)?.messageTextView?.text?.toString()
    }

    /** The status tick (drawable name) of the own message showing [text]. */
    private fun tick(text: String): String? = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
            .filterIsInstance<ChatMessageElementHolder>().firstOrNull { it.messageTextView.text.toString() == text }
            ?.messageStatusIv?.let { iv: ImageView -> iv.resources.getResourceEntryName(shadowOf(iv.drawable).createdFromResId) }

    companion object {
        /**
         * Chat ids join the two account ids: 1001 is anna, 1002 mia, 1003 bob.
         */
        const val MIA_CHAT = "1001-1002"
        const val BOB_CHAT = "1001-1003"
        const val BOB_CODE = "424242"
    }
}
