/*
 * Tests the Friends tab of a logged-in app under Robolectric: the contact list in name order, the
 * online marks that follow other accounts live, what a tap on a contact opens, and the link shown
 * when the list is empty. Other accounts are brought online through OtherSide, and the browser
 * launch is read from the intents collected in the driver's outside list.
 */
package com.cysabex.view.sections.friends

import android.content.Intent
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.view.chat.ChatActivity
import com.cysabex.view.profile.ProfileActivity
import com.cysabex.view.sections.clickLink
import com.cysabex.view.sections.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    /** Contacts by name with their online state, live; a tap opens the chat, or the profile of a banned contact. */
    @Test
    fun contactsLiveAndTap() {
        val app = AppDriver().login("anna", "anna-pass").clickText("Friends")
        // Each contact row gives its name and then its status text, so the even positions are the
        // names; anna's list holds Bob, Carl and Mia in that order.
        assertEquals(listOf("Bob", "Carl", "Mia"), app.tab(0).filterIndexed { i, _ -> i % 2 == 0 })
        val online = app.current.getString(R.string.online_capital_letter)
        val mia = OtherSide("mia", "mia-pass")
        // Mia is last in the list, so once her OtherSide connects, her online mark is the tab's
        // last text.
        app.until { app.tab(0).takeLast(2) == listOf("Mia", online) }
        mia.close()
        // No other contact is online here, so closing mia's connection must remove the online text
        // from the tab altogether.
        app.until { online !in app.tab(0) }
        app.clickText("Mia").until { app.current is ChatActivity && "Looking forward to it!" in app.texts() }
        app.back()
        // The chat must be gone before the click, so that the text Carl is found in the list;
        // Carl's row opens a profile, not a chat.
        app.until { app.current !is ChatActivity }.clickText("Carl").until { app.current is ProfileActivity }
    }

    /** The link of the empty contact list opens the add-contact page the server gives in the browser. */
    @Test
    fun addContactLinkOpensTheServersPage() {
        val app = AppDriver().login("dave", "dave-pass")
        // dave has no contacts, so the Friends tab shows the add-friend link.
        app.clickLink(R.id.addFriendTv).until { app.outside.isNotEmpty() }
        val browser = app.outside.single()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The token may be any run of word characters; the URL itself is the assertion message, so
        // a failure shows what was opened.
        assertTrue(browser.dataString!!, browser.dataString!!.matches(Regex("https://messenger.example/friends\\?token=\\w+&lang=en")))
    }
}
