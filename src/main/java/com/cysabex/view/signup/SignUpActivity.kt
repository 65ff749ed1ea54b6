/*
 * Shows the sign-up web page in a WebView and links it to the presenter. On creation it injects
 * the view wrapper, wipes cache, history and cookies, and turns on JavaScript and DOM storage. The
 * presenter then publishes a URL through the state model, and that URL is loaded when a pending
 * action is present. The page reports back through a JavaScript bridge, which passes either
 * completion with a token or cancellation to the presenter.
 */
package com.cysabex.view.signup

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.base.BaseActivity

import etr.android.reamp.mvp.Action

import kotlinx.android.synthetic.main.activity_signup.*

class SignUpActivity : BaseActivity<SignUpActivityPresenter, SignUpActivityStateModel>() {

    private val signUpActivityViewWrapper = SignUpActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {

        // onCreatePresenter and onCreateStateModel read from this wrapper, so it is injected
        // before the base class setup runs.
        CysaBexApplication.viewUtilityComponent.inject(signUpActivityViewWrapper)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        findViewById<TextView>(com.cysabex.R.id.title).text = getString(R.string.sign_up)

        // Exposes the bridge to page scripts as a global named registrationHostObject, so the page
        // calls registrationHostObject.onCompleted(token) or registrationHostObject.onCancelled().
        webView.addJavascriptInterface(WebViewJavaScriptInterface(), "registrationHostObject")

        // Cache, history and cookies are cleared so that no data from an earlier session carries
        // into this sign-up.
        webView.clearCache(true)
        webView.clearHistory()

        clearCookies()

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Fetches every resource from the network and ignores any cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.webViewClient = CustomWebViewClient()

        backIv.setOnClickListener { presenter.backClicked() }

        presenter.onViewCreated()
    }

    override fun onCreatePresenter(): SignUpActivityPresenter {

        return signUpActivityViewWrapper.getSignUpActivityPresenter()
    }

    override fun onCreateStateModel(): SignUpActivityStateModel {

        return signUpActivityViewWrapper.getSignUpActivityStateModel()
    }

    override fun onStateChanged(stateModel: SignUpActivityStateModel) {

        proceedSignUp(stateModel.loginUrl)
    }

    private fun proceedSignUp(proceed: Action<String>) {

        // With no pending action there is nothing new to load. A null or empty URL is also
        // skipped, so only a non-empty URL reaches the WebView.
        if (!proceed.hasAction()) {

            return
        }

        val url = proceed.get()

        if (!TextUtils.isEmpty(url)) {

            webView.loadUrl(url)
        }
    }

    private fun clearCookies() {

        // On API 22 and up, cookies are removed without a completion callback and the store is
        // flushed. Older versions clear them through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= 22) {

            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        else {

            val cookieSyncMngr = CookieSyncManager.createInstance(context)

            cookieSyncMngr.startSync()

            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()

            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    inner class WebViewJavaScriptInterface() {

        @JavascriptInterface
        fun onCompleted(refreshedToken: String) {

            presenter.onRegistrationCompleted(refreshedToken)
        }

        @JavascriptInterface
        fun onCancelled() {

            presenter.onRegistrationCancelled()
        }
    }

    private class CustomWebViewClient : WebViewClient() {

        /**
         * Returning false makes the WebView load each link itself rather than handing it to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

            return false
        }
    }
}
