/*
 * Covers the two-factor code screen. Every test logs bob in as far as the code field, then drives
 * it with wrong and right codes, the switch between verification types, the retry link and the
 * back button. The screen's countdowns run on the main looper, so the tests skip ahead with
 * Robolectric's idleFor instead of waiting in real time.
 */
package com.cysabex.view.auth.two_factor_auth

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.repository.BongaRepository
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Login with two-factor: bob's account asks for a code (424242). */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh driver.
     */
    private val app = AppDriver()

    private fun openTwoFactor() = app.openLogin().type(R.id.usernameEt, "bob").type(R.id.passwordEt, "bob-pass")
            .click(R.id.loginButton).until { app.current.findViewById<View>(R.id.codeEditText) != null }

    /**
     * Waits for the code field's error, so each wrong attempt is registered before the next one
     * starts.
     */
    private fun enterWrongCode() = app.type(R.id.codeEditText, "000000").click(R.id.doneButton).until {
        app.view<TextInputLayout>(R.id.codeInputLayout).error == app.current.getString(R.string.two_factor_code_error)
    }

    /** Runs the app's clock on by [seconds] at once (the screen's countdowns). */
    private fun elapse(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun codeLogsInAfterAWrongOne() {
        openTwoFactor()
        enterWrongCode()
        app.type(R.id.codeEditText, "424242").click(R.id.doneButton)
        app.until { app.current.javaClass.simpleName == "SectionsActivity" && BongaRepository().selectedUserId == "1003" }
    }

    @Test
    fun fiveWrongCodesLockForAMinute() {
        openTwoFactor()
        // Four wrong codes still leave the done button enabled; the lock comes only with the
        // fifth.
        repeat(4) { enterWrongCode() }
        assertTrue(app.view<View>(R.id.doneButton).isEnabled)
        // The extra 300 ms let the lock reach both views before they are checked.
        enterWrongCode().run(300)
        assertFalse(app.view<View>(R.id.doneButton).isEnabled || app.view<View>(R.id.codeEditText).isEnabled)
        // Sixty seconds end the lock, and both views are enabled again.
        elapse(60)
        assertTrue(app.view<View>(R.id.doneButton).isEnabled && app.view<View>(R.id.codeEditText).isEnabled)
    }

    @Test
    fun changeTypeAndRetryAskForANewCode() {
        openTwoFactor()
        // After the switch the link offers SMS instead, and the instruction text then speaks of
        // calling.
        app.click(R.id.changeVerificationType).until { app.view<TextView>(R.id.changeVerificationType).text == app.current.getString(R.string.send_sms_instead) }
        assertTrue(app.view<TextView>(R.id.instructionTextView).text.contains("calling"))
        elapse(60)
        // The retry link is enabled only once its 60 s countdown has run; clicking it asks for a
        // new code and disables it again.
        assertTrue(app.view<View>(R.id.retryTextView).isEnabled)
        app.click(R.id.retryTextView).until { !app.view<View>(R.id.retryTextView).isEnabled }
    }

    @Test
    fun backLeavesWithoutStoringTheAccount() {
        openTwoFactor()
        app.click(R.id.changeVerificationType).run(1000)
        // Back after a type switch returns to the login form and leaves no account selected.
        app.back().run(2000)
        assertTrue(app.current.findViewById<View>(R.id.usernameEt).isShown)
        assertTrue(BongaRepository().selectedUserId.isEmpty())
    }
}
