/*
 * Checks the login screen end to end. A good password reaches the chats and shows stored
 * conversations. A wrong one sets the password field error and selects no user. A valid QR code
 * logs in and lands on the friends page, and a foreign code opens a dialog with the QR error.
 */
package com.cysabex.view.auth

import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.BongaRepository
import com.cysabex.view.navigation.SectionsNavigationUnit.SectionPage
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun passwordLoginOpensChats() {
        val app = AppDriver().login("anna", "anna-pass")
        assertEquals("SectionsActivity", app.current.javaClass.simpleName)
        // The shown texts serve as the failure message, so a miss prints what was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Mia", "Looking forward to it!")))
    }

    @Test
    fun badCredentialsShowAFieldError() {
        val app = AppDriver().openLogin().type(R.id.usernameEt, "anna").type(R.id.passwordEt, "wrong").click(R.id.loginButton)
        app.until { app.view<TextInputLayout>(R.id.passwordInputLayout).error == app.current.getString(R.string.check_credentials) }
        // No account became selected after the failed login.
        assertTrue(BongaRepository().selectedUserId.isEmpty())
    }

    @Test
    fun qrCodeLoginOpensFriends() {
        val app = AppDriver().openLogin()
        BarcodeCaptureActivity.setCode(ApiConstants.QR_PREFIX + "qr-anna" + ApiConstants.QR_POSTFIX + "s3cret")
        // Runs 500 ms more after the screen appears, so the page selection has settled before it
        // is checked.
        app.click(R.id.scanQrButton).until { app.current.javaClass.simpleName == "SectionsActivity" }.run(500)
        // A QR login lands on the Friends page, unlike a password login.
        assertEquals(SectionPage.Friends.ordinal, app.view<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("1001", BongaRepository().selectedUserId)
    }

    @Test
    fun foreignQrCodeShowsTheQrError() {
        val app = AppDriver().openLogin()
        // A code that lacks the app's QR prefix and postfix.
        BarcodeCaptureActivity.setCode("https://example.org/qr-anna")
        app.click(R.id.scanQrButton).until { app.dialog != null }
        assertTrue(app.texts(app.dialog!!).any { it.contains(app.current.getString(R.string.qr_code_error)) })
    }
}
