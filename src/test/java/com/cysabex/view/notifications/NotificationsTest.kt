/*
 * Toggles push and the four in-app switches on the notifications screen. It then checks the shown
 * state, the server's preview flag, and the same state after a close and relaunch.
 */
package com.cysabex.view.notifications

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.view.sections.SectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = AppDriver().login("anna", "anna-pass")
    /**
     * In the same order as the containers tapped in the test, so the final check reads them all.
     */
    private val switches = listOf(R.id.showInAppBannerSwitch, R.id.showMessagesPreviewSwitch, R.id.inAppVibrateSwitch, R.id.inAppSoundsSwitch)

    /**
     * Waits for either push label, so it works whether push is on or off.
     */
    private fun openNotifications() = app.clickText("Settings").clickText("Notifications").until { "Enabled" in app.texts() || "Disabled" in app.texts() }

    /** Push on/off and banner, preview, vibration, sound: stored, kept across a restart; the preview reaches the server. */
    @Test
    fun switchesAreKeptAndThePreviewReachesTheServer() {
        openNotifications().click(R.id.pushEnabledContainer)
        // Each tap flips one switch; the final all-false check relies on all four starting on.
        listOf(R.id.showInAppBannerContainer, R.id.showMessagesPreviewContainer, R.id.inAppVibrateContainer, R.id.inAppSoundsContainer).forEach { app.click(it) }
        app.until { app.serverSettings("anna")["ntf"]?.asJsonObject?.get("preview")?.asBoolean == false }
        assertEquals("Disabled", app.view<TextView>(R.id.pushEnabledTv).text.toString())

        // A restart: the user leaves, the app starts again from the launcher on the same stored settings.
        app.close().launch().until { app.current is SectionsActivity }.run(1000)
        openNotifications().run(500)
        assertEquals("Disabled", app.view<TextView>(R.id.pushEnabledTv).text.toString())
        assertEquals(listOf(false, false, false, false), switches.map { app.view<SwitchCompat>(it).isChecked })
    }
}
