/*
 * Tests the sign-up flow from the splash: the splash link opens SignUpActivity, whose WebView
 * loads the sign-up URL with the app language. The test then calls the page's JavaScript interface
 * directly, as the page would. A completed sign-up must add the account and open the Friends page
 * of the sections screen; a cancelled one must return to the splash.
 */
package com.cysabex.view.signup

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.repository.BongaRepository
import com.cysabex.view.navigation.SectionsNavigationUnit.SectionPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up page calls the app through its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val app = AppDriver()

    /** From the start, taps the sign-up link of the splash; returns the page's bridge. */
    private fun openSignUp(): SignUpActivity.WebViewJavaScriptInterface {
        app.launch().until { app.current.findViewById<View>(R.id.loginButton)?.isShown == true }
        // The link is a ClickableSpan inside the text, so the single span is found and its onClick
        // is called with the view.
        val link = app.view<TextView>(R.id.signUpTv)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        app.until { app.current is SignUpActivity }
        val web = app.view<WebView>(R.id.webView)
        // The shadow records the last URL loaded; it must be set before it is compared.
        app.until { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://messenger.example/signup?m&lang=en", shadowOf(web).lastLoadedUrl)
        // The interface was registered under the name registrationHostObject; the cast fails if
        // any other object holds that name.
        return shadowOf(web).getJavascriptInterface("registrationHostObject") as SignUpActivity.WebViewJavaScriptInterface
    }

    @Test
    fun completedSignUpAddsTheAccount() {
        openSignUp().onCompleted("qr-anna")
        // qr-anna must leave account 1001 selected; run(500) lets pending work run before the
        // pager is read.
        app.until { app.current.javaClass.simpleName == "SectionsActivity" && BongaRepository().selectedUserId == "1001" }.run(500)
        assertEquals(SectionPage.Friends.ordinal, app.view<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun cancelledSignUpCloses() {
        openSignUp().onCancelled()
        // The full class name is used because SplashActivity is not imported.
        app.until { app.current is com.cysabex.view.splash.SplashActivity }
    }
}
