/*
 * Tests where a launch from the splash ends: with no user, with a stored user whose refresh works
 * or fails, and with two users when the selected one's refresh fails. It also covers storing the
 * push token and choosing the language on a first run. Server state is changed with
 * StandInLauncher.admin between closing and relaunching the app, and results are read through a
 * new BongaRepository on each use.
 */
package com.cysabex.view.splash

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.repository.BongaRepository
import com.cysabex.standin.StandInLauncher
import com.cysabex.view.add.openAddProfile
import com.cysabex.view.navigation.SectionsNavigationUnit.SectionPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start, the push token and the first-run language. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val repository get() = BongaRepository()

    /**
     * The login button being shown marks the splash in its login state; as an extension it chains
     * on any AppDriver.
     */
    private fun AppDriver.untilLoginShows() = until { current.findViewById<View>(R.id.loginButton)?.isShown == true }

    @Test
    fun withoutUserEndsOnLoginAndSignUp() {
        val app = AppDriver().launch().untilLoginShows()
        assertEquals("SplashActivity", app.current.javaClass.simpleName)
        assertTrue(app.view<View>(R.id.signUpTv).isShown)
    }

    @Test
    fun storedUserWhoseRefreshWorksOpensChats() {
        // Logging in and then closing leaves a stored user for the next launch.
        val app = AppDriver().login("anna", "anna-pass").close()
        // Read before the relaunch, which must replace it; a different token shows that the
        // refresh ran.
        val token = repository.getAccessTokenForRequest("1001")
        app.launch().until { app.current.javaClass.simpleName == "SectionsActivity" }.run(500)
        assertEquals(SectionPage.Chats.ordinal, app.view<ViewPager>(R.id.viewPager).currentItem)
        assertNotEquals(token, repository.getAccessTokenForRequest("1001"))
    }

    @Test
    fun deadRefreshTokenWipesTheUser() {
        val app = AppDriver().login("anna", "anna-pass").close()
        // After revoke, the launch must end on the login screen with no selected user and no
        // refresh token for 1001.
        StandInLauncher.admin("revoke?login=anna", "")
        app.launch().untilLoginShows().until { repository.selectedUserId.isEmpty() && repository.getRefreshToken("1001") == null }
    }

    @Test
    fun deadRefreshTokenOfTheSelectedUserStartsTheOther() {
        // A second account, mia, is logged in through the add-profile screen and becomes the
        // selected one, 1002.
        val app = AppDriver().login("anna", "anna-pass").openAddProfile()
        app.type(R.id.usernameEt, "mia").type(R.id.passwordEt, "mia-pass").click(R.id.loginButton)
        app.until { app.current.javaClass.simpleName == "SectionsActivity" && repository.selectedUserId == "1002" }.close()
        StandInLauncher.admin("revoke?login=mia", "")
        // Only mia is revoked, so the launch must fall back to anna, 1001, and drop mia from the
        // users.
        app.launch().until { app.current.javaClass.simpleName == "SectionsActivity" && repository.selectedUserId == "1001" }
        assertEquals(listOf("1001"), repository.users.blockingGet().map { it.accountModel.id })
    }

    @Test
    fun pushTokenIsStored() {
        val app = AppDriver().launch().untilLoginShows()
        // Without Play services Firebase never answers here; the token is handed on as its listener does.
        (app.current as SplashActivity).presenter.onGotToken("fcm-1")
        // firebaseToken is read again on every check until the handed-on token is stored.
        app.until { repository.firebaseToken.blockingGet() == "fcm-1" }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun firstRunTakesTheDeviceLanguage() {
        // The de-rDE qualifiers give a German device; a first run must store DE and apply it to
        // the screen's resources.
        val app = AppDriver().openLogin()
        assertEquals("DE", repository.selectedLanguageId.blockingGet())
        assertEquals("de", app.current.resources.configuration.locales[0].language)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun chosenLanguageIsKept() {
        // A language is set before any launch, so FR must be kept even though the device is
        // German.
        repository.setLanguageId("FR").blockingAwait()
        AppDriver().launch().untilLoginShows()
        assertEquals("FR", repository.selectedLanguageId.blockingGet())
    }
}
