/*
 * Walks the add-profile flow in the running app. An extension opens the screen from the chats
 * screen. Each test logs one account in, adds a second by password, QR code or two-factor code,
 * then waits for the sections screen with the new account selected in the repository.
 */
package com.cysabex.view.add

import android.view.View
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.BongaRepository
import com.cysabex.view.widget.ProfilesSpinner
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the chats screen, the profiles spinner's last item opens the add-profile screen. */
internal fun AppDriver.openAddProfile(): AppDriver {
    // The spinner's last item is the add-profile entry, so selecting count - 1 opens the screen.
    view<ProfilesSpinner>(R.id.profilesSpinner).let { it.setSelection(it.count - 1) }
    // Also waits for the username field, not just the activity, so typing can start at once.
    return until { current.javaClass.simpleName == "AddProfileActivity" && current.findViewById<View>(R.id.usernameEt) != null }
}

/** A second account by password, QR code or two-factor. */
@RunWith(RobolectricTestRunner::class)
class AddProfileTest {
    /**
     * A getter, so every read builds a new repository instead of holding one across the test.
     */
    private val repository get() = BongaRepository()

    private fun AppDriver.untilSelected(id: String) =
            until { current.javaClass.simpleName == "SectionsActivity" && repository.selectedUserId == id }

    @Test
    fun passwordAddsTheAccount() {
        val app = AppDriver().login("anna", "anna-pass").openAddProfile()
        app.type(R.id.usernameEt, "mia").type(R.id.passwordEt, "mia-pass").click(R.id.loginButton).untilSelected("1002")
        // Both accounts stay stored, in the order they were added.
        assertEquals(listOf("1001", "1002"), repository.users.blockingGet().map { it.accountModel.id })
    }

    @Test
    fun qrCodeAddsTheAccount() {
        val app = AppDriver().login("mia", "mia-pass").openAddProfile()
        // The scanner hands back this code on the next scan: the app's QR prefix and postfix
        // around qr-anna, followed by s3cret.
        BarcodeCaptureActivity.setCode(ApiConstants.QR_PREFIX + "qr-anna" + ApiConstants.QR_POSTFIX + "s3cret")
        app.click(R.id.scanQrButton).untilSelected("1001")
    }

    @Test
    fun twoFactorAddsTheAccount() {
        val app = AppDriver().login("anna", "anna-pass").openAddProfile()
        app.type(R.id.usernameEt, "bob").type(R.id.passwordEt, "bob-pass").click(R.id.loginButton)
        // bob's account asks for a code, so the login stops at the code field before any account
        // is selected.
        app.until { app.current.findViewById<View>(R.id.codeEditText) != null }
        app.type(R.id.codeEditText, "424242").click(R.id.doneButton).untilSelected("1003")
    }
}
