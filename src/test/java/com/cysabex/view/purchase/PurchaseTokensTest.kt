/*
 * Logs an account in with its code, then walks through Settings to the balance and the purchase
 * screen. It checks that the WebView loaded the server's purchase address carrying a token. It
 * then plays the page's success callback and expects the screen to close back to the balance.
 */
package com.cysabex.view.purchase

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cysabex.AppDriver
import com.cysabex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseTokensTest {
    @Test
    fun webPurchasePageGetsTheServersLinkAndClosesTheScreenWhenDone() {
        val app = AppDriver().openLogin().type(R.id.usernameEt, "bob").type(R.id.passwordEt, "bob-pass").click(R.id.loginButton)
        app.until { app.current.findViewById<View>(R.id.codeEditText) != null }.type(R.id.codeEditText, "424242").click(R.id.doneButton)
        app.until { app.current.javaClass.simpleName == "SectionsActivity" }.run(1000).clickText("Settings").clickText("Purchase tokens")
        app.until { app.current.javaClass.simpleName == "BalanceActivity" && "3 tokens" in app.texts() }.clickText("Purchase tokens")

        val page = app.until { app.current is PurchaseTokensActivity && shadowOf(app.view<WebView>(R.id.webView)).lastLoadedUrl != null }.view<WebView>(R.id.webView)
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://messenger.example/purchase?token="))
        // the page calls purchaseHostObject.onSuccessful() from its script, on the WebView's bridge thread
        val bridge = shadowOf(page).getJavascriptInterface("purchaseHostObject")
        // Found by reflection as the single method named onSuccessful that is marked with
        // JavascriptInterface.
        val done = bridge.javaClass.methods.single { it.name == "onSuccessful" && it.isAnnotationPresent(JavascriptInterface::class.java) }
        // Called on its own thread and joined, as the WebView calls it off the main thread.
        Thread { done.invoke(bridge) }.apply { start(); join() }
        app.until { app.current.javaClass.simpleName == "BalanceActivity" }
    }
}
