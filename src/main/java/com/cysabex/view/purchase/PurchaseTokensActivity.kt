/*
 * Shows a purchase page in a WebView and closes when the page, the back button or an error dialog
 * ends the flow. onCreate injects the view wrapper, wipes WebView cache, history and cookies,
 * enables JavaScript and DOM storage, registers a script bridge, then asks the presenter for the
 * page URL. The presenter answers by updating the state model, and onStateChanged either loads
 * that URL or shows a dialog saying purchases are disabled. Scripts on the page report success or
 * cancellation through the bridge, and the presenter closes the screen.
 */
package com.cysabex.view.purchase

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
import android.widget.ImageView
import android.widget.TextView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

import etr.android.reamp.mvp.Action

/**
 * Top up balance with money
 * A screen that shows the token purchase page in a WebView.
 *
 * @see [PurchaseTokensActivityViewWrapper]
 * @see [PurchaseTokensActivityPresenter]
 * @see [PurchaseTokensActivityPresenterWrapper]
 * @see [PurchaseTokensActivityStateModel]
 */
class PurchaseTokensActivity : LoggedActivity<
        PurchaseTokensActivityPresenter, PurchaseTokensActivityStateModel>()
{

    companion object
    {
        // Fragment tag for the disabled-purchase dialog shown in checkPurchaseErrorAction.
        private const val TAG_DIALOG: String = "PurchaseTokensActivity.TAG_DIALOG"
    }

    //View Wrapper.
    private val viewWrapper: PurchaseTokensActivityViewWrapper = PurchaseTokensActivityViewWrapper()

    /**
     * Inject dependencies
     * Set appearance
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Runs before super.onCreate because onCreatePresenter and onCreateStateModel read the
        // wrapper's lateinit fields, which throw if read before injection.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_tokens)
        val titleTv = findViewById<TextView>(com.cysabex.R.id.title)
        titleTv.text = getString(R.string.purchase_tokens)
        // Passing true also deletes disk-cached files, so no earlier page content is reused.
        findViewById<WebView>(R.id.webView).clearCache(true)
        findViewById<WebView>(R.id.webView).clearHistory()

        //clear the cookies
        clearCookies()

        //configure the web view
        with (findViewById<WebView>(R.id.webView)) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Always fetches from the network, matching the cleared cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        }

        //set custom web view client
        findViewById<WebView>(R.id.webView).setWebViewClient(CustomWebViewClient())
        // Page scripts reach the bridge under this name, for example
        // purchaseHostObject.onSuccessful().
        findViewById<WebView>(R.id.webView).addJavascriptInterface(WebViewJavaScriptInterface (),
                "purchaseHostObject")
        findViewById<ImageView>(R.id.backIv).setOnClickListener { getPresenter().backClicked() }
        getPresenter().onViewCreated()
    }

    override fun onCreatePresenter(): PurchaseTokensActivityPresenter
    {
        return viewWrapper.getPresenter()
    }

    override fun onCreateStateModel(): PurchaseTokensActivityStateModel
    {
        return viewWrapper.getStateModel()
    }

    override fun onStateChanged(sm: PurchaseTokensActivityStateModel)
    {
        // The URL is handled before the disabled error, then the base class gets the same state.
        proceedSignUp(sm.purchaseAction)
        checkPurchaseErrorAction(sm.purchaseTokensDisabledAction)
        super.onStateChanged(sm)
    }

    // Load the purchase URL
    private fun proceedSignUp(action: Action<String>)
    {
        // Without a pending action nothing is reloaded, so a state update that carries no new URL
        // leaves the page as it is.
        if (!action.hasAction()) return
        val url = action.get()
        // An empty or null URL is skipped rather than loaded.
        if (!TextUtils.isEmpty(url))
            findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    //Handle purchase tokens disabled error
    private fun checkPurchaseErrorAction(action: Action<Boolean>)
    {
        if (!action.hasAction()) return
        val showMessage: Boolean = action.get()
        // A false value shows nothing.
        if (showMessage)
        {
            //show the error
            val dialog = viewWrapper.getDialogFactory().getBaseDialog(null,
                    getString(R.string.purchase_tokens_disabled), getString(R.string.dialog_ok),
                    null, {getPresenter().onPurchaseErrorNotified()}, null)
            // Pressing OK calls onPurchaseErrorNotified, which closes the screen.
            dialog.show(supportFragmentManager, PurchaseTokensActivity.TAG_DIALOG)
        }
    }

    //Custom web view client
    private inner class CustomWebViewClient: WebViewClient()
    {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
        {
            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            return false
        }
    }

    //Custom JavaScript interface for WebView
    inner class WebViewJavaScriptInterface
    {
        //On purchase success.
        @JavascriptInterface
        fun onSuccessful()
        {
            //close the activity
            getPresenter().onPurchaseCompleted()
        }

        //On purchase cancelled
        @JavascriptInterface
        fun onCancelled()
        {
            //close the activity
            getPresenter().onPurchaseCancelled()
        }
    }

    //Remove cookies
    private fun clearCookies()
    {
        // API 22 and later clear cookies through CookieManager and flush them to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        else
        {
            // Older versions remove cookies between startSync and sync so the removal is written
            // to storage.
            val cookieSyncManager = CookieSyncManager.createInstance(getContext())
            cookieSyncManager.startSync()
            val cookieManager =  CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncManager.stopSync()
            cookieSyncManager.sync()
        }
    }
}
