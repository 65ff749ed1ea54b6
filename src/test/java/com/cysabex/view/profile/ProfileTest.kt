/*
 * Drives a contact's profile screen, reached from Friends either directly for a banned contact or
 * through the chat toolbar. The tests check the ban and mute switches against pushes seen on other
 * connections. They also cover a server-sent change reconciling the mute switch, clearing history,
 * and the profile's links out and back.
 */
package com.cysabex.view.profile

import android.view.View
import android.widget.CompoundButton
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.standin.StandInLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = AppDriver()
    /**
     * These getters look the switch up on each read rather than once, so they follow the screen
     * shown at that moment.
     */
    private val ban get() = app.view<CompoundButton>(R.id.banSwitch)
    private val mute get() = app.view<CompoundButton>(R.id.muteSwitch)

    /** From the start to [name]'s profile: Friends, the contact (a banned one opens the profile), else the toolbar of the chat showing [shown]. */
    private fun profileOf(name: String, shown: String? = null): AppDriver {
        app.login("anna", "anna-pass").clickText("Friends").clickText(name)
        if (shown != null) app.until { app.current.javaClass.simpleName == "ChatActivity" && shown in app.texts() }.click(R.id.nameTv)
        // Waits for the profile with its clear-history entry shown, so its views are in place.
        return app.until { app.current is ProfileActivity && "Clear chat history" in app.texts() }
    }

    @Test
    fun unbanAndBanReachTheContactAndBanForcesMute() {
        val carl = OtherSide("carl", "carl-pass")
        // Reads the banned flag from the latest type 9 push the contact got about account 1001, so
        // each check sees the newest one.
        val bannedByAnna = { carl.received.last { it["typ"].asInt == 9 && it["dat"].asJsonObject["accountId"].asString == "1001" }["dat"].asJsonObject["status"].asJsonObject["banned"].asBoolean }
        profileOf("Carl")
        // A banned contact starts with both switches on and mute disabled.
        assertTrue(ban.isChecked && mute.isChecked && !mute.isEnabled)
        assertTrue(app.texts().contains("Unban this user to send messages"))

        app.click(R.id.banContainer).until { !bannedByAnna() }
        // Unbanning releases the mute: both switches go off and mute can be used again.
        app.until { !ban.isChecked && !mute.isChecked && mute.isEnabled }
        app.click(R.id.banContainer).until { bannedByAnna() }
        app.until { ban.isChecked && mute.isChecked && !mute.isEnabled }
        carl.close()
    }

    @Test
    fun muteReachesTheServerAndTheSocketReconcilesTheSwitch() {
        val annaElsewhere = OtherSide("anna", "anna-pass")
        profileOf("Mia", "Looking forward to it!")
        assertFalse(mute.isChecked)
        app.click(R.id.muteContainer)
        // Waits for the same account's other connection to get the type 9 push marking 1002 muted.
        annaElsewhere.await(9) { it["accountId"].asString == "1002" && it["settings"]?.asJsonObject?.get("muted")?.asBoolean == true }
        app.until { mute.isChecked && mute.isEnabled && !ban.isChecked }

        // unmuted from another device: the server's contact change turns the switch off
        StandInLauncher.admin("send?login=anna", """{"typ":9,"id":"x1","dat":{"accountId":"1002","settings":{"muted":false}}}""")
        app.until { !mute.isChecked }
        annaElsewhere.close()
    }

    @Test
    fun clearHistoryEmptiesTheChat() {
        profileOf("Mia", "Looking forward to it!").clickText("Clear chat history").clickText("Clear")
        // Back returns to the chat, which must no longer show its last message.
        app.click(R.id.backIv).until { app.current.javaClass.simpleName == "ChatActivity" && "Looking forward to it!" !in app.texts() }
    }

    @Test
    fun profileLeadsToTipGiftAndBalanceAndBack() {
        profileOf("Mia", "Looking forward to it!")
        // Kept so each back can be checked to return to this same profile instance.
        val profile = app.current
        for ((button, screen) in listOf(R.id.makeTipButton to "TipActivity", R.id.sendGiftButton to "GiftActivity", R.id.tokensContainer to "BalanceActivity")) {
            app.click(button).until { app.current.javaClass.simpleName == screen }
            app.click(R.id.backIv).until { app.current === profile }
        }
        app.click(R.id.backIv).until { app.current.javaClass.simpleName == "ChatActivity" }
    }

    @Test
    fun presentsGoFromMembersToModelsOnly() {
        profileOf("Bob", "Hey Anna, are you there?")
        assertEquals(View.GONE, app.view<View>(R.id.profileStatusContainer).visibility)
    }
}
