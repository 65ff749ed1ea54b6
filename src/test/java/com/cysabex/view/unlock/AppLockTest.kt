/*
 * Tests the passcode lock. After the user has been away long enough, a returning logged-in screen
 * or a fresh launch must open UnlockActivity, which reads the PIN from touches on its keypad. Time
 * away is faked by writing an older last-active time to PinStorage while the top screen is
 * stopped. The tests then check the 10-second threshold, the lock with the PIN disabled, the
 * failure count, and the 60-second pad lock after five wrong PINs.
 */
package com.cysabex.view.unlock

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.repository.storage.PinStorage
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.view.passcode.setPasscode
import com.cysabex.view.sections.SectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * JUnit makes a new instance per test, so every test starts with anna logged in and passcode
     * 1234 set.
     */
    private val app = AppDriver().login("anna", "anna-pass")
            .also { setPasscode("1234") }

    /** The user leaves the app for [millis] (the screen was paused and stopped that long ago) and comes back. */
    private fun away(millis: Long) {
        // The last controller whose activity is not finishing is the screen on top.
        val screen = app.controllers.last { !it.get().isFinishing }
        screen.pause().stop()
        // The last-active time is written between stop and restart, so the restart finds it millis
        // old; 11_000 puts it 11 s back.
        PinStorage(app.current).setLastActiveMillis(System.currentTimeMillis() - millis)
        screen.restart().resume()
        app.run(500)
    }

    /** Taps the keys of [pin] on the unlock screen's PIN pad, as touches on the screen. */
    private fun tap(pin: String) = pin.forEach { d ->
        val key = app.view<View>(KEYS[d - '0'])
        // KEYS[d - '0'] maps the digit '4' to index 4, pin_code_button_4; the touch lands at the
        // key's centre in window coordinates, so a key at (100, 400) sized 80 by 60 is hit at
        // (140, 430).
        val at = IntArray(2).also { key.getLocationInWindow(it) }
        val (x, y) = at[0] + key.width / 2f to at[1] + key.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN then UP at the same time and point go through the window's decor view, so the pad
        // gets a real touch rather than a direct click.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { app.current.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0)) }
        app.run(100)
    }

    private fun info() = app.view<TextView>(R.id.passcodeInfo).text.toString()

    /** A logged screen resumed after the time away opens the unlock screen; a wrong PIN shakes, the right one opens the app. */
    @Test
    fun lockedAppOpensWithTheRightPin() {
        // 11 s away is over the 10 s threshold, so the unlock screen must open.
        away(11_000)
        app.until { app.current is UnlockActivity }
        tap("1111")
        // After a wrong PIN, the pad's shadow shows an animation started and the info line counts
        // one failure.
        assertTrue(shadowOf(app.view<View>(R.id.pinCodeKeyboardView)).animations.isNotEmpty())
        assertEquals("1 failed attempt", info())
        tap("1234")
        app.until { app.current is SectionsActivity }.run(500)
        assertTrue(app.current is SectionsActivity)
    }

    /** The lock comes after 10 s away, not before, and only with a passcode set; the passcode is kept across a restart. */
    @Test
    fun locksOnlyAfterTenSecondsAwayWithAPasscode() {
        // 9 s is under the threshold, so the sections screen stays.
        away(9_000)
        assertTrue(app.current is SectionsActivity)
        PinInteractor().setPinEnabled(false).blockingAwait()
        // With the PIN disabled, even 11 s away keeps the app open.
        away(11_000)
        assertTrue(app.current is SectionsActivity)
        PinInteractor().setPinEnabled(true).blockingAwait()

        // A restart: the user left 11 s ago; the app starts again from the launcher.
        app.close()
        // Written while the app is closed, so the launch itself must find 11 s passed.
        PinStorage(RuntimeEnvironment.getApplication()).setLastActiveMillis(System.currentTimeMillis() - 11_000)
        app.launch().until { app.current is UnlockActivity }
    }

    /** Five wrong PINs lock the PIN pad for 60 s: the right PIN is not taken meanwhile. */
    @Test
    fun fiveWrongPinsLockThePad() {
        away(11_000)
        app.until { app.current is UnlockActivity }
        repeat(5) { tap("1111"); app.run(300) }
        app.until { info().startsWith("Try again in") }
        // While the pad is locked its view is disabled, and the right PIN tapped meanwhile must
        // leave the unlock screen open.
        assertFalse(app.view<View>(R.id.pinCodeKeyboardView).isEnabled)
        tap("1234")
        app.run(500)
        assertTrue(app.current is UnlockActivity)
        // A few seconds of the 60-second lock pass during the test's runs, so the value must lie
        // in 55..60.
        assertTrue(PinInteractor().shouldLockScreen(60).blockingGet() in 55..60)
    }

    companion object {
        /**
         * Index i holds the view id of key i; tap relies on this order.
         */
        private val KEYS = listOf(R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4,
                R.id.pin_code_button_5, R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8, R.id.pin_code_button_9)
    }
}
