/*
 * Drives the balance screen in anna's logged-in app. The shown token count follows wallet changes
 * pushed by another session. Purchases from the stubbed billing client are confirmed only when the
 * store holds one, and the purchase interactor refuses both store and web paths for her account
 * type. The billing stock is static, so it is cleared after every test.
 */
package com.cysabex.view.balance

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.data.throwable.InappNotAvailableThrowable
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.model.ui.DisplayAccountModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    private val app = AppDriver()

    /**
     * Goes through Settings to the purchase screen and waits for the expected balance, so each
     * test starts from a known count.
     */
    private fun openBalance(tokens: Int) = app.login("anna", "anna-pass").clickText("Settings").clickText("Purchase tokens")
            .until { app.current is BalanceActivity && "$tokens tokens" in app.texts() }

    /**
     * Stocks the billing client with one 50-token purchase under the given token.
     */
    private fun stock(token: String) = BillingClient.setPurchases(listOf(Purchase("""{"productId":"tokens_50","purchaseToken":"$token","price":"€0.99"}""", "signature")))

    @After
    fun emptyTheStore() = BillingClient.setPurchases(null)

    @Test
    fun balanceFollowsTheWalletLive() {
        val annaElsewhere = OtherSide("anna", "anna-pass")
        openBalance(120)
        // A 100-token tip from anna's other session brings the balance from 120 down to 20.
        annaElsewhere.send(30, mapOf("chatId" to "1001-1002", "messageId" to "tip-1", "tokens" to 100), "tip-1")
        app.until { "20 tokens" in app.texts() }
        annaElsewhere.close()
    }

    @Test
    fun storePurchasesAreConfirmedOnlyWhenTheStoreSoldThem() {
        // the store still owns a purchase an earlier flow left unconsumed: it is consumed and confirmed at once
        stock("store-token-1")
        // The leftover 50-token purchase is confirmed on opening, so the balance reads 170 rather
        // than 120.
        openBalance(170).until { "€0.99" in app.texts() }
        app.clickText("Purchase tokens").run(1000) // the store sells nothing now: the flow ends unpaid
        // The unpaid flow leaves the balance where it was.
        app.until { "170 tokens" in app.texts() }
        stock("store-token-2")
        // A second stocked purchase adds 50 more: 170 + 50 = 220.
        app.clickText("50 tokens").clickText("Purchase tokens").until { "220 tokens" in app.texts() }
    }

    @Test
    fun storeAndWebPurchasePathsFollowTheAccountType() {
        app.login("anna", "anna-pass")
        // For BCMember both the token list and the web link fail with InappNotAvailableThrowable.
        PurchaseInteractor().getAvailableTokens(DisplayAccountModel.AccountType.BCMember).test().await().assertError(InappNotAvailableThrowable::class.java)
        PurchaseInteractor().getPurchaseTokensLink().test().await().assertError(InappNotAvailableThrowable::class.java)
    }
}
