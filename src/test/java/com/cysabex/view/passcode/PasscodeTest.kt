/*
 * Drives the passcode screens under Privacy and security: setting, re-entry, checking, changing,
 * turning off, and the lockout after wrong tries. Digits go in as key events on the PIN field. The
 * field is checked on the drawn window by counting runs of ink, so slots and dots are seen as the
 * user sees them. setPasscode puts a passcode in place directly for tests that start from one, and
 * PinInteractor is read back to confirm what was stored.
 */
package com.cysabex.view.passcode

import android.view.KeyEvent
import android.view.View
import com.cysabex.AppDriver
import com.cysabex.drawing
import com.cysabex.R
import com.cysabex.data.repository.storage.PinStorage
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.view.privacy.PrivacySettingsActivity
import com.cysabex.view.widget.PinEntryEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A passcode is set and on, as the passcode screens leave it. */
internal fun setPasscode(pin: String) = PinInteractor().run { savePin(pin).andThen(setPinEnabled(true)).blockingAwait() }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the field is looked at as drawn
class PasscodeTest {
    private val app = AppDriver().login("anna", "anna-pass").clickText("Settings").clickText("Privacy and security")
            .apply { until { current is PrivacySettingsActivity } }

    private fun str(id: Int) = app.current.getString(id)

    /**
     * True when the text of the string resource [id] is on screen.
     */
    private fun shows(id: Int) = str(id) in app.texts()

    private fun locked() = app.texts().any { it.startsWith("Try again in") }

    /** Types [pin] on the PIN field digit by digit, as key presses (as the keyboard sends digits). */
    private fun enter(pin: String): AppDriver {
        val field = app.view<PinEntryEditText>(R.id.passcodePinEntryEt)
        // Digit keycodes are consecutive, so KEYCODE_0 plus the digit gives its key; for example,
        // '7' gives KEYCODE_7. Each press is a down followed by an up.
        pin.forEach { d ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_0 + (d - '0'))) }
        }
        // Gives the field 500 ms to react before the caller looks.
        return app.run(500)
    }

    /**
     * Slot lines and dots that the PIN field shows, as drawn on the window: runs of ink on the field's lowest inked
     * row, and the most runs on a row above the band of lines.
     */
    private fun drawn(): Pair<Int, Int> {
        val window = drawing(app.current.window.decorView)
        val field = app.view<PinEntryEditText>(R.id.passcodePinEntryEt)
        val (left, top) = IntArray(2).also { field.getLocationInWindow(it) }
        // A pixel is ink when it lies inside the field and differs from the field's top-left
        // pixel, taken as the background. Because x - 1 left of the field is never ink, a run
        // touching the left edge still counts.
        fun ink(x: Int, y: Int) = x >= left && window.getPixel(x, y) != window.getPixel(left, top)
        // Counts run starts, meaning inked pixels whose left neighbour is not inked; three
        // separate lines on a row give 3.
        fun runs(y: Int) = (left until left + field.width).count { x -> ink(x, y) && !ink(x - 1, y) }
        val rows = (top until top + field.height).filter { runs(it) > 0 }
        // The lowest inked row holds the slot lines; a field with no ink gives 0 to 0.
        val lines = rows.lastOrNull() ?: return 0 to 0
        // Skips the band of inked rows that ends at the lines row. If rows 97 to 100 are all inked
        // and lines is 100, the band is 4 high and only rows with y under 96 are kept.
        val above = rows.filter { it < lines - (lines downTo top).takeWhile { it in rows }.size }
        return runs(lines) to (above.maxOfOrNull { runs(it) } ?: 0)
    }

    private fun openPasscode(title: Int) = app.clickText(str(R.string.passcode_lock)).until { shows(title) }

    /** A passcode is entered twice, the field showing four slots and a dot per digit; the next visit asks for it. */
    @Test
    fun passcodeIsSet() {
        app.clickText(str(R.string.passcode_lock)).click(R.id.turnPasscodeButton)
        // Four empty slots and no dots before any digit.
        assertEquals(4 to 0, drawn())
        "123".forEachIndexed { i, d -> enter("$d"); assertEquals(4 to i + 1, drawn()) }
        // The fourth digit completes the first entry, and the screen asks for it again.
        enter("4").until { shows(R.string.reenter_new_passcode) }
        enter("1234").until { shows(R.string.turn_passcode_off) }
        app.back().until { app.current is PrivacySettingsActivity }
        openPasscode(R.string.enter_current_passcode)
    }

    /** A re-entry that does not match is refused and asked for again; the passcode stays off. */
    @Test
    fun mismatchedReentryIsRefused() {
        app.clickText(str(R.string.passcode_lock)).click(R.id.turnPasscodeButton)
        enter("1234").until { shows(R.string.reenter_new_passcode) }
        enter("4321").until { shows(R.string.reenter_passcode_error) }
        assertTrue(app.texts().toString(), shows(R.string.reenter_new_passcode))
        assertFalse(PinInteractor().isPasscodeSet())
    }

    /** The current passcode opens the passcode settings. */
    @Test
    fun currentPasscodeOpensSettings() {
        setPasscode("1234")
        openPasscode(R.string.enter_current_passcode)
        enter("1234").until { shows(R.string.change_passcode) }
    }

    /** Five wrong passcodes lock the entry for 60 s, also when the screen is opened again; after that it takes the passcode. */
    @Test
    fun fiveWrongPasscodesLockForAMinute() {
        setPasscode("1234")
        openPasscode(R.string.enter_current_passcode)
        repeat(4) { enter("0000") }
        assertTrue(app.texts().toString(), "4 failed attempts" in app.texts())
        // The fifth wrong code locks entry; the correct code typed during the lock is not taken
        // below.
        enter("0000").until { locked() }
        enter("1234").run(1000)
        assertFalse(shows(R.string.change_passcode))

        app.back().until { app.current is PrivacySettingsActivity }
        openPasscode(R.string.enter_current_passcode).until { locked() }
        enter("1234").run(1000)
        assertFalse(shows(R.string.change_passcode))

        app.back().until { app.current is PrivacySettingsActivity }
        // Moves the stored lock time back 61 s, just past the 60 s lock, so the next visit takes
        // the passcode.
        PinStorage(app.current).setLastLockTime(System.currentTimeMillis() - 61_000)
        openPasscode(R.string.enter_current_passcode)
        enter("1234").until { shows(R.string.change_passcode) }
    }

    /** A new passcode, entered twice, replaces the old one. */
    @Test
    fun passcodeIsChanged() {
        setPasscode("1234")
        openPasscode(R.string.enter_current_passcode)
        enter("1234").until { shows(R.string.change_passcode) }.click(R.id.changePasscodeButton)
        enter("5678").until { shows(R.string.reenter_new_passcode) }
        enter("5678").until { shows(R.string.change_passcode) }
        assertTrue(PinInteractor().checkPasscode("5678"))
    }

    /** Turning the passcode off closes its screen; the next visit offers to set one. */
    @Test
    fun passcodeIsTurnedOff() {
        setPasscode("1234")
        openPasscode(R.string.enter_current_passcode)
        enter("1234").until { shows(R.string.turn_passcode_off) }.click(R.id.turnPasscodeOffButton)
        app.until { app.current is PrivacySettingsActivity }
        assertFalse(PinInteractor().isPasscodeSet())
        app.clickText(str(R.string.passcode_lock)).until { app.current.findViewById<View>(R.id.turnPasscodeButton)?.isShown == true }
    }
}
