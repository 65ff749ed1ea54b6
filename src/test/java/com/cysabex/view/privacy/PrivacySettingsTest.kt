/*
 * Checks the privacy screen's two status switches against the server and a revisit. It also checks
 * unbanning a contact through the banned list's popup menu. The shared setup waits until the
 * seen-status switch shows checked, so stored settings are loaded before any tap.
 */
package com.cysabex.view.privacy

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cysabex.AppDriver
import com.cysabex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {
    private val app = AppDriver().login("anna", "anna-pass").clickText("Settings").clickText("Privacy and security")
            .apply { until { current is PrivacySettingsActivity && view<SwitchCompat>(R.id.showSeenStatusSwitch).isChecked } }

    /** Share online status and show seen status: the server is told, the stored user keeps them. */
    @Test
    fun onlineAndSeenStatusReachTheServerAndAreKept() {
        app.click(R.id.shareOnlineStatusContainer).click(R.id.showSeenStatusContainer)
        app.until { app.serverSettings("anna")["privacy"].asJsonObject.let { !it["shareOnlineStatus"].asBoolean && !it["showSeenStatus"].asBoolean } }

        // Leaving and reopening rebuilds the screen from stored values; the pause lets them load.
        app.back().clickText("Privacy and security").until { app.current is PrivacySettingsActivity }.run(1000)
        assertEquals(listOf(false, false), listOf(R.id.shareOnlineStatusSwitch, R.id.showSeenStatusSwitch).map { app.view<SwitchCompat>(it).isChecked })
    }

    /** The banned list shows carl; "Unban" in his row's popup takes him off it once the server agrees. */
    @Test
    fun bannedContactIsUnbanned() {
        app.clickText("Banned users").until { "Carl" in app.texts() }
        var row: View = find(app.current.window.decorView) { it is TextView && it.text.toString() == "Carl" }!!
        // Climbs from the name's text to the first ancestor that takes long clicks, which is the
        // row.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        app.run(300)
        // The popup opened by the long click is the latest popup window Robolectric recorded; its
        // ListView holds the menu items.
        val menu = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView) { it is ListView } as ListView
        val unban = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == "Unban" }
        menu.performItemClick(null, unban, menu.adapter.getItemId(unban))
        app.until { "Carl" !in app.texts() }
    }

    /**
     * Depth-first, parent before children; returns the first view [match] accepts, or null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? =
            if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
}
