/*
 * Tests the Settings tab: which rows an account of each type sees, which screen each row opens,
 * and what Log out does when the last user leaves and when another user stays logged in. The tests
 * check stored state after the app acts, and every read goes through a newly made BongaRepository.
 */
package com.cysabex.view.sections.settings

import com.cysabex.AppDriver
import com.cysabex.data.repository.BongaRepository
import com.cysabex.domain.model.ChatModel
import com.cysabex.view.auth.AuthActivity
import com.cysabex.view.balance.BalanceActivity
import com.cysabex.view.language.LanguageActivity
import com.cysabex.view.notifications.NotificationsActivity
import com.cysabex.view.privacy.PrivacySettingsActivity
import com.cysabex.view.sections.SectionsActivity
import com.cysabex.view.sections.annaThenCarl
import com.cysabex.view.sections.serverTakesRefreshToken
import com.cysabex.view.sections.tab
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This is a getter, not a stored value, so every use makes a new repository and the test holds
     * no repository state between steps.
     */
    private val repository get() = BongaRepository()

    /** Each row opens its screen; "Purchase tokens" is offered to a member account (type 3). */
    @Test
    fun rowsOpenTheirScreens() {
        val app = AppDriver().login("anna", "anna-pass").clickText("Settings")
        // tab(2) is the settings page's texts in display order; anna's account gets the purchase
        // row first.
        assertEquals(listOf("Purchase tokens", "Notifications", "Privacy and security", "Language", "Log out"), app.tab(2))
        mapOf("Purchase tokens" to BalanceActivity::class.java, "Notifications" to NotificationsActivity::class.java,
                "Privacy and security" to PrivacySettingsActivity::class.java, "Language" to LanguageActivity::class.java).forEach { (row, screen) ->
            app.clickText(row).until { screen.isInstance(app.current) }
            app.back()
            // Each row's screen must close before the loop clicks the next row, so the next click
            // lands on the settings list.
            app.until { app.current is SectionsActivity }
        }
    }

    /** A model account (type 1) buys no tokens: its settings have no "Purchase tokens" row. */
    @Test
    fun noPurchaseRowForAModel() {
        val app = AppDriver().login("mia", "mia-pass")
        assertEquals(listOf("Notifications", "Privacy and security", "Language", "Log out"), app.tab(2))
    }

    /** The last user's logout ends the session on the server, wipes it here and leads to the login. */
    @Test
    fun lastUserLogsOutToLogin() {
        val app = AppDriver().login("anna", "anna-pass").clickText("Settings")
        // This is read before the logout, which wipes it; the same token is later offered to the
        // server to show that it is no longer accepted.
        val refreshToken = repository.getRefreshToken("1001")
        app.clickText("Log out").until { app.current is AuthActivity }
        // Local wipe: no users remain and the selected id is the empty string.
        assertTrue(repository.users.blockingGet().isEmpty())
        assertEquals("", repository.selectedUserId)
        app.until { !serverTakesRefreshToken(refreshToken) } // the logout request goes out on its own
    }

    /** A logout with another user logged in: the sections screen comes back for that user, whose data the logout left. */
    @Test
    fun logoutLeadsToTheNextProfile() {
        // annaThenCarl leaves carl, 1004, selected with anna also logged in, so logging carl out
        // must fall back to anna, 1001.
        val app = annaThenCarl().clickText("Settings")
        // Mia in tab(1) shows that anna's chat list was loaded, not just that the selected id
        // changed.
        app.clickText("Log out").until { app.current is SectionsActivity && repository.selectedUserId == "1001" && "Mia" in app.tab(1) }
        assertEquals(listOf("1001"), repository.users.blockingGet().map { it.accountModel.id })
        assertTrue("Looking forward to it!" in app.tab(1))
        // carl's chats under 1004 must be gone from the DAO; subscribeOn(Schedulers.io()) runs the
        // query off the test thread.
        assertEquals(emptyList<ChatModel>(), repository.chatsDao.getUserChatsSingle("1004").subscribeOn(Schedulers.io()).blockingGet())
    }
}
