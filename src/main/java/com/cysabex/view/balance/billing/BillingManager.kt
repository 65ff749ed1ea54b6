/*
 * Keeps every billing call behind a live connection to the store. executeServiceRequest is the one
 * gate: it runs a request at once when isServiceConnected is set, or opens a new connection and
 * runs it from onBillingSetupFinished. The manager is also the client's purchases listener, and
 * onPurchasesUpdated serves both the store's callback and queryPurchases, so purchases from either
 * path reach the listener the same way. Consumption results come back through onConsumeFinished
 * with the store's response code.
 */
package com.cysabex.view.balance.billing

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Talks to the store's billing client for the balance screen. The connection starts on creation;
 * the listener hears when it is set up, of every purchase the store reports (those left
 * unconsumed from earlier flows too) and of each consumption, after which the purchase can be
 * confirmed with the server. A request made while the connection is down reconnects first.
 */
class BillingManager(
    private val activity: Activity,
    private val updatesListener: BillingUpdatesListener
) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String, sku: String, result: Int)
        fun onPurchasesUpdated(purchases: List<Purchase>)
    }

    companion object {
        private const val TAG = "BillingManager"
    }

    /**
     * Registered with this as listener, so purchase-flow results arrive in onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity).setListener(this).build()

    /**
     * Volatile because the client's connection callbacks write it while requests read it.
     */
    @Volatile
    private var isServiceConnected = false

    /**
     * Tokens whose consumption is under way, so a purchase reported twice is consumed once.
     */
    private val tokensToBeConsumed = HashSet<String>()

    init {
        startServiceConnection(Runnable {
            updatesListener.onBillingClientSetupFinished()
            queryPurchases()
        })
    }

    private fun startServiceConnection(executeOnSuccess: Runnable) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                // On any other code the pending request is dropped; it is not retried, and the
                // next request starts a new connection.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true
                    executeOnSuccess.run()
                } else {
                    Log.w(TAG, "Billing setup finished with response code $responseCode")
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only clears the flag; the next request reconnects through executeServiceRequest.
                isServiceConnected = false
            }
        })
    }

    private fun executeServiceRequest(request: Runnable) {
        if (isServiceConnected) {
            request.run()
        } else {
            // Each request made while disconnected starts its own connection and runs only if that
            // connection comes up.
            startServiceConnection(request)
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        when (responseCode) {
            // An OK result with a null list is passed on as an empty list.
            BillingClient.BillingResponse.OK -> updatesListener.onPurchasesUpdated(purchases ?: emptyList())
            BillingClient.BillingResponse.USER_CANCELED -> Log.i(TAG, "Purchase flow cancelled by the user")
            else -> Log.w(TAG, "Purchase flow finished with response code $responseCode")
        }
    }

    /**
     * Reports the in-app purchases the store still owns, which earlier flows bought but did not
     * consume.
     */
    private fun queryPurchases() {
        executeServiceRequest(Runnable {
            val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            onPurchasesUpdated(result.responseCode, result.purchasesList)
        })
    }

    fun querySkuDetailsAsync(itemType: String, skuList: List<String>, listener: SkuDetailsResponseListener) {
        executeServiceRequest(Runnable {
            val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build()
            billingClient.querySkuDetailsAsync(params, listener)
        })
    }

    fun initiatePurchaseFlow(skuId: String, billingType: String) {
        executeServiceRequest(Runnable {
            val params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build()
            // The returned code only says whether the flow opened; the purchase itself is reported
            // later through onPurchasesUpdated.
            val responseCode = billingClient.launchBillingFlow(activity, params)
            if (responseCode != BillingClient.BillingResponse.OK) {
                Log.w(TAG, "Purchase flow not launched, response code $responseCode")
            }
        })
    }

    fun consumeAsync(purchaseToken: String, sku: String) {
        // HashSet.add is false for a token already in the set, so a second call for a purchase
        // under way does nothing.
        if (!tokensToBeConsumed.add(purchaseToken)) {
            return
        }
        executeServiceRequest(Runnable {
            billingClient.consumeAsync(purchaseToken, ConsumeResponseListener { responseCode, token ->
                tokensToBeConsumed.remove(token)
                updatesListener.onConsumeFinished(token, sku, responseCode)
            })
        })
    }

    fun destroy() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        // A request made after this goes through startServiceConnection again.
        isServiceConnected = false
    }
}
