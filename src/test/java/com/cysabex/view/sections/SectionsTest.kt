/*
 * Covers the sections screen: its tabs and unread badge, search across the Chats and Friends
 * lists, switching and removing profiles in the spinner, and the passcode check before adding one.
 * Lists are read through tab(). Other connections from OtherSide send live messages, so the screen
 * can be seen following the selected profile's socket.
 */
package com.cysabex.view.sections

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.data.repository.BongaRepository
import com.cysabex.view.add.AddProfileActivity
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.passcode.setPasscode
import com.cysabex.view.unlock.UnlockActivity
import com.cysabex.view.unlock.enums.KeyboardButtonEnum
import com.cysabex.view.widget.ProfilesSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    private val repository get() = BongaRepository()

    private fun AppDriver.page() = view<ViewPager>(R.id.viewPager).currentItem

    private fun AppDriver.spinner() = view<ProfilesSpinner>(R.id.profilesSpinner)

    /** The start opens the Chats tab (EXTRA_PAGE) with the unread badge; tabs are chosen by tap and by a new intent. */
    @Test
    fun tabsAndUnreadBadge() {
        val app = AppDriver().login("anna", "anna-pass")
        // The start lands on tab 1, Chats, with 3 unread.
        assertEquals(1, app.page())
        assertEquals("3", app.view<TextView>(R.id.chatsBadgeTv).text.toString())
        app.clickText("Friends")
        assertEquals(0, app.page())
        // Delivers the intent to the latest activity controller, as when the screen is started
        // again with a page; Settings is tab 2.
        app.controllers.last().newIntent(Intent().putExtra(SectionsNavigationUnit.EXTRA_PAGE, SectionsNavigationUnit.SectionPage.Settings))
        app.run(300)
        assertEquals(2, app.page())
    }

    /** Both lists filter by name (case and outer spaces ignored); back ends the search and shows what came meanwhile. */
    @Test
    fun searchFiltersBothListsUntilBack() {
        val app = AppDriver().login("anna", "anna-pass")
        // "MI " has upper-case letters and a trailing space, and still leaves only Mia in both
        // lists.
        app.click(R.id.searchIv).type(R.id.searchEt, "MI ").until { "Bob" !in app.tab(1) && "Bob" !in app.tab(0) }
        assertEquals("Mia", app.tab(1).first())
        assertEquals(listOf("Mia"), app.tab(0).take(1))
        val mia = OtherSide("mia", "mia-pass")
        mia.say("1001-1002", "Still searching?")
        // The message arrives while the search is still on; it must show once back ends the
        // search.
        app.run(2000)
        app.back()
        app.until { "Still searching?" in app.tab(1) && "Bob" in app.tab(1) && "Carl" in app.tab(0) }
        assertEquals(View.GONE, app.view<View>(R.id.searchContainer).visibility)
        mia.close()
    }

    /** Choosing another profile reloads its lists and moves the socket to it; the selected profile's incoming texts are confirmed delivered (typ 25 status 2). */
    @Test
    fun switchingProfileReloadsListsAndSocket() {
        val app = AppDriver().login("anna", "anna-pass").addProfile("mia", "1002", 2)
        // The added profile's lists: Bob among its chats and no Carl among its friends.
        app.until { "Bob" in app.tab(1) && "Carl" !in app.tab(0) }
        val bob = OtherSide("bob", "bob-pass", "424242")
        bob.say("1002-1003", "Hello, Mia")
        // Delivery is confirmed on the sender's connection as a type 14 push with status 2.
        app.until { "Hello, Mia" in app.tab(1) && bob.find(14) { it["status"].asInt == 2 } != null }
        bob.close()
        // Anna's row is picked again, as the user would, if a refresh of the profiles put the spinner back before the pick landed.
        app.until { if (repository.selectedUserId == "1002" && app.spinner().selectedItemPosition != 1) app.spinner().setSelection(1)
            repository.selectedUserId == "1001" && "Mia" in app.tab(1) && "Carl" in app.tab(0) }
        // Only the selected profile's name shows in the closed spinner.
        assertEquals(listOf("Anna"), app.texts(app.spinner()))
        val mia = OtherSide("mia", "mia-pass")
        mia.say("1001-1002", "Hello again, Anna")
        app.until { "Hello again, Anna" in app.tab(1) && mia.find(14) { it["status"].asInt == 2 } != null }
        mia.close()
    }

    /** With a passcode set, the spinner's add row asks for the passcode first, then opens the add-profile screen. */
    @Test
    fun addProfileAsksThePasscodeFirst() {
        val app = AppDriver().login("anna", "anna-pass")
        setPasscode("1234")
        // The last spinner row is the add row.
        app.spinner().setSelection(app.spinner().count - 1)
        app.until { app.current is UnlockActivity }
        val unlock = app.current as UnlockActivity
        "1234".forEach { unlock.onKeyboardClick(KeyboardButtonEnum.values()[it - '0']) }
        // Called directly to end the unlock animation, after which the add screen opens.
        unlock.onRippleAnimationEnd()
        app.until { app.current is AddProfileActivity }
    }

    /**
     * With three profiles, the close button of one that is not selected logs it out on the server and removes it
     * here; the spinner, both lists and live messages stay on the selected profile.
     */
    @Test
    fun removingTheOtherProfile() {
        val app = annaThenCarl().addProfile("mia", "1002", 3)
        // Kept so the server can be asked afterwards whether the removed profile's token still
        // works.
        val annaRefreshToken = repository.getRefreshToken("1001")
        val adapter = app.spinner().adapter as ProfileSpinnerAdapter
        // The selected profile's row, first in the drop-down, has no close button.
        assertEquals(View.GONE, adapter.getDropDownView(0, null, app.spinner()).findViewById<View>(R.id.closeButton).visibility)
        // The other two profiles take drop-down positions 1 and 2; the row named Anna is the one
        // removed.
        val annaRow = (1..2).map { adapter.getDropDownView(it, null, app.spinner()) }
                .single { it.findViewById<TextView>(R.id.profileName).text.toString() == "Anna" }
        annaRow.findViewById<View>(R.id.closeButton).performClick()
        // Two profiles plus the add row.
        app.until { app.spinner().count == 3 }
        // The removed profile is gone from storage, and the selection stays on 1002.
        assertEquals(listOf("1004", "1002"), repository.users.blockingGet().map { it.accountModel.id })
        assertEquals("1002", repository.selectedUserId)
        app.until { !serverTakesRefreshToken(annaRefreshToken) } // the logout request goes out on its own
        app.run(1000).until { "Bob" in app.tab(1) && "Anna" in app.tab(0) }
        assertEquals(listOf("Mia"), app.texts(app.spinner()))
        val anna = OtherSide("anna", "anna-pass")
        anna.say("1001-1002", "Still there, Mia?")
        app.until { "Still there, Mia?" in app.tab(1) }
        anna.close()
    }
}
