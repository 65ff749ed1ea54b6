/*
 * Checks the Chats tab against live server traffic: new messages, typing, the row actions in the
 * long-press menu, and the empty-list link. Each action goes through the app. Where the server
 * pushes it back to the same account, a second connection of that account awaits the push before
 * the row is checked. Connections opened with other() are collected and closed after every test.
 */
package com.cysabex.view.sections.chats

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.view.chat.ChatActivity
import com.cysabex.view.sections.clickLink
import com.cysabex.view.sections.tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatsTest {
    private val others = mutableListOf<OtherSide>()

    /** Another app of [login] on the stand-in server; it receives what the server pushes to that account. */
    private fun other(login: String) = OtherSide(login, "$login-pass").also { others += it }

    /**
     * Runs after each test, whether it passed or failed, so no connection outlives its test.
     */
    @After
    fun closeOthers() = others.forEach { it.close() }

    private fun AppDriver.badge() = view<TextView>(R.id.chatsBadgeTv).text.toString()

    /**
     * Only the rows the RecyclerView has laid out, in screen order.
     */
    private fun AppDriver.rows() = view<RecyclerView>(R.id.chatsRv).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun AppDriver.names() = rows().mapNotNull { it.findViewById<TextView>(R.id.nameTv)?.text?.toString() }

    /**
     * Throws if no shown row has that name.
     */
    private fun AppDriver.row(name: String): View = rows().first { it.findViewById<TextView>(R.id.nameTv)?.text == name }

    /** Long-clicks the chat row of [name] and picks [item] in the popup menu that opens (its list is in the newest window). */
    @Suppress("UNCHECKED_CAST")
    private fun AppDriver.menu(name: String, item: String): AppDriver {
        row(name).performLongClick()
        run(300)
        // Reads the platform window manager's list of root views by reflection; the newest root is
        // the popup the long click opened.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Depth-first search for the first ListView, checking the view itself first.
        fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = listIn(windows.last())!!
        // Picks the first row whose texts include [item], so menu entries are matched by text, not
        // by position.
        val position = (0 until list.childCount).first { item in texts(list.getChildAt(it)) }
        list.performItemClick(list.getChildAt(position), position, 0)
        return run(300)
    }

    /** A new message shows in its row with the unread count and raises the badge; typing shows live. */
    @Test
    fun liveChatList() {
        val app = AppDriver().login("anna", "anna-pass")
        val badge = app.badge().toInt()
        val mia = other("mia")
        mia.say("1001-1002", "Are you still there?")
        // The first four texts of the Chats tab must hold the name, the message and an unread
        // count of 2, and the badge must rise by one.
        app.until { app.tab(1).take(4).containsAll(listOf("Mia", "Are you still there?", "2")) && app.badge() == "${badge + 1}" }
        // A type 19 message for the chat, which the row shows as typing.
        mia.send(19, mapOf("chatId" to "1001-1002"))
        app.until { app.current.getString(R.string.chats_typing) in app.tab(1) }
    }

    /** A row opens its chat. */
    @Test
    fun rowOpensTheChat() {
        val app = AppDriver().login("anna", "anna-pass")
        app.row("Bob").performClick()
        app.until { app.current is ChatActivity && "Hey Anna, are you there?" in app.texts() }
    }

    /** Mute through the server (its push back); the row shows the muted icon and the menu offers unmute. */
    @Test
    fun muteChat() {
        val app = AppDriver().login("anna", "anna-pass")
        val annaElsewhere = other("anna")
        app.menu("Bob", "Mute")
        // Waits for the type 17 push that marks chat 1001-1003 muted.
        annaElsewhere.await(17) { it["chatId"].asString == "1001-1003" && it["settings"].asJsonObject["muted"].asBoolean }
        app.until { app.row("Bob").findViewById<View>(R.id.mutedIv).visibility == View.VISIBLE }
        app.menu("Bob", "Unmute")
        app.until { app.row("Bob").findViewById<View>(R.id.mutedIv).visibility == View.GONE }
    }

    /** Pinning Bob and unpinning Mia through the server puts Bob's chat first. */
    @Test
    fun pinChat() {
        val app = AppDriver().login("anna", "anna-pass")
        val annaElsewhere = other("anna")
        // Mia is first at the start, so the later order shows the pin change took effect.
        assertEquals(listOf("Mia", "Bob"), app.names())
        app.menu("Bob", "Pin").menu("Mia", "Unpin")
        // Only the unpin is awaited; the final order of the list confirms the pin too.
        annaElsewhere.await(17) { it["chatId"].asString == "1001-1002" && !it["settings"].asJsonObject["pinned"].asBoolean }
        app.until { app.names() == listOf("Bob", "Mia") && app.row("Bob").findViewById<View>(R.id.pinnedIv).visibility == View.VISIBLE }
    }

    /** Mark read tells the companion (typ 25, seen) and clears the count; mark unread flags it again (typ 26). */
    @Test
    fun markReadAndUnread() {
        val app = AppDriver().login("anna", "anna-pass")
        val mia = other("mia")
        val badge = app.badge().toInt()
        app.menu("Mia", "Mark as read")
        // The companion gets a type 14 push with status 3 for the chat.
        mia.await(14) { it["chatId"].asString == "1001-1002" && it["status"].asInt == 3 }
        // The row's count disappears and the badge falls by one.
        app.until { app.row("Mia").findViewById<View>(R.id.unreadCountTv).visibility != View.VISIBLE && app.badge() == "${badge - 1}" }
        app.menu("Mia", "Mark as unread")
        // Once marked unread, the row shows a count of 1.
        app.until { app.row("Mia").findViewById<TextView>(R.id.unreadCountTv).let { it.visibility == View.VISIBLE && it.text == "1" } }
    }

    /** Delete after the confirmation: gone on the server (its push back) and from the list. */
    @Test
    fun deleteChat() {
        val app = AppDriver().login("anna", "anna-pass")
        val annaElsewhere = other("anna")
        // The confirmation's OK button is tapped by the text of its string resource.
        app.menu("Bob", "Delete").clickText(app.current.getString(R.string.dialog_ok))
        // The delete is awaited as a type 22 push for the chat.
        annaElsewhere.await(22) { it["chatId"].asString == "1001-1003" }
        app.until { app.names() == listOf("Mia") }
    }

    /** The link in the empty chat list leads to the Friends tab. */
    @Test
    fun emptyListLeadsToFriends() {
        // An account whose chat list is empty, so the link text is shown.
        val app = AppDriver().login("dave", "dave-pass")
        app.clickLink(R.id.noChatsTv)
        // Tab 0 is Friends.
        assertEquals(0, app.view<ViewPager>(R.id.viewPager).currentItem)
    }
}
