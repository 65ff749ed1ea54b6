/*
 * Shared helpers for sections-screen tests: reading a tab's texts, adding a profile by password,
 * tapping a text link, and asking the server whether a refresh token still works. addProfile and
 * annaThenCarl build the multi-profile states the tests start from.
 */
package com.cysabex.view.sections

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.repository.BongaRepository
import com.cysabex.postToStandIn
import com.cysabex.view.add.openAddProfile
import com.cysabex.view.widget.ProfilesSpinner

/** The texts of the sections screen's tab at [position] (0 Friends, 1 Chats, 2 Settings). */
internal fun AppDriver.tab(position: Int): List<String> =
        texts((view<ViewPager>(R.id.viewPager).adapter as SectionsAdapter).getItem(position).requireView())

/** Adds [login] (password "[login]-pass") by password through the profiles spinner; ends on its sections screen, [id] selected, with [profiles] profiles. */
internal fun AppDriver.addProfile(login: String, id: String, profiles: Int): AppDriver {
    openAddProfile().type(R.id.usernameEt, login).type(R.id.passwordEt, "$login-pass").click(R.id.loginButton)
    // The spinner holds one row per profile plus the add row, so two profiles give a count of 3.
    return until { current is SectionsActivity && BongaRepository().selectedUserId == id && view<ProfilesSpinner>(R.id.profilesSpinner).count == profiles + 1 }
}

/** From the start, anna logs in, then adds carl by password through the profiles spinner; ends on carl's sections screen. */
internal fun annaThenCarl(): AppDriver = AppDriver().login("anna", "anna-pass").addProfile("carl", "1004", 2)

/** Taps the link in the text of the view [id], as LinkMovementMethod does on a tap on the link. */
internal fun AppDriver.clickLink(id: Int): AppDriver {
    // The text must hold exactly one ClickableSpan, whose onClick is called directly on the view.
    val textView = view<TextView>(id)
    (textView.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(textView) }
    // Lets the tap's effects run for 300 ms.
    return run(300)
}

/** Whether the stand-in server still takes [refreshToken] for a new access token; a logout makes it forget it. */
internal fun serverTakesRefreshToken(refreshToken: String?): Boolean =
        postToStandIn("auth/token", mapOf("refreshToken" to refreshToken)).has("accessToken")
