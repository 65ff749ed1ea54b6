/*
 * Wraps repository, API client and purchase service calls in RxJava Singles and Completables for
 * tips, gifts, in-app token products and purchase confirmation. The dependencies are
 * field-injected in the init block, so every method relies on that injection having run. The token
 * queries check the account type first and fail with InappNotAvailableThrowable before any token
 * lookup runs. Confirmation reads the stored tokens at call time and posts to a URL built from the
 * selected language and SKU. If the access token is invalid, it refreshes the token and retries
 * once.
 */
package com.cysabex.domain.interactor

import com.android.billingclient.api.SkuDetails
import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.GiftService
import com.cysabex.data.service.PurchaseService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.IncorrectTipsAmountThrowable
import com.cysabex.data.throwable.InappNotAvailableThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.TipModel
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayProductModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PurchaseInteractor {
    @Inject lateinit var repository: Repository
    @Inject lateinit var apiClient: ApiClient
    @Inject lateinit var apiConstants: ApiConstants
    @Inject lateinit var giftService: GiftService
    @Inject lateinit var purchaseService: PurchaseService

    init {
        // The fields are lateinit, so this injection must happen before any method reads them, or
        // the read throws UninitializedPropertyAccessException.
        CysaBexApplication.modelComponent.inject(this)
    }

    fun getAvailableTips(): Single<List<TipModel>> =
        repository.getAvailableTips()

    fun getGifts(): Single<List<GiftModel>> =
        repository.getGifts(repository.selectedUserId)

    fun getGift(giftId: String): Single<GiftModel> =
        repository.getGift(giftId)

    fun getAvailableTokens(type: DisplayAccountModel.AccountType): Single<List<ProductModel>> =
        Completable.fromAction {
            // andThen subscribes to the language lookup only after this check completes, so other
            // account types get an error and no token request is made.
            if (type != DisplayAccountModel.AccountType.BTMember) throw InappNotAvailableThrowable()
        }.andThen(
            repository.selectedLanguageId.flatMap {
                repository.getAvailableTokensForPurchase(
                    repository.selectedUserId, it
                )
            }
        )

    fun getPurchaseTokensLink(): Single<String> =
        repository.getUser(repository.selectedUserId).flatMapCompletable {
            Completable.fromAction {
                // Only accounts of type 2 may get a purchase link
                if (it.accountModel.type != 2) {
                    throw InappNotAvailableThrowable()
                }
            }
        }.andThen(
            repository.selectedLocale.flatMap {
                repository.getLinkForPurchaseToken(repository.selectedUserId, it)
            }
        )

    fun getAvailableTokensId(availableProducts: List<ProductModel>): Single<List<String>> =
        Single.fromCallable { purchaseService.getAvailableTokensId(availableProducts) }

    fun skuDetailsObtained(
        availableTokensToPurchase: List<ProductModel>,
        skuDetailsList: List<SkuDetails>
    ): Single<List<DisplayProductModel>> =
        Single.fromCallable {
            purchaseService.mapDisplayProducts(
                availableTokensToPurchase,
                skuDetailsList
            )
        }

    fun confirmPurchase(purchaseToken: String, sku: String): Completable {
        val userId = repository.selectedUserId
        // Both tokens are read when the method is called, not on subscription. If either is
        // missing, the result is an error Completable and no network call is made.
        val accessToken = repository.getAccessTokenForRequest(userId) ?: return Completable.error(
            NoTokenThrowable()
        )
        val refreshToken =
            repository.getRefreshToken(userId) ?: return Completable.error(NoTokenThrowable())
        return repository.selectedLanguageId.flatMapCompletable { languageId ->
            val url = apiConstants.getConfirmPurchaseLink(languageId, sku)
            val request = purchaseService.getConfirmPurchaseBody(purchaseToken)
            getConfirmPurchaseNetworkCompletable(accessToken, url, request)
                .onErrorResumeNext { handleConfirmPurchaseError(it, userId, refreshToken, url, request) }
        }
    }

    // On an invalid access token, refreshes it and retries the confirmation once
    internal fun handleConfirmPurchaseError(
        t: Throwable,
        userId: String,
        refreshToken: String,
        url: String,
        request: String
    ): Completable =
        if (t is AccessTokenInvalidThrowable) {
            // Reads the access token again only after the refresh completes, so the retry uses the
            // new token. Errors from the retry are not handled again, so a second invalid token
            // reaches the subscriber.
            repository.getRefreshAccessTokenCompletable(userId, refreshToken)
                .andThen(Single.fromCallable { repository.getAccessTokenForRequest(userId) })
                .flatMapCompletable { getConfirmPurchaseNetworkCompletable(it, url, request) }
        } else {
            // Other errors pass through unchanged, with no refresh.
            Completable.error(t)
        }

    internal fun getConfirmPurchaseNetworkCompletable(
        accessToken: String, url: String, request: String
    ): Completable =
        apiClient.apiService.confirmPurchase(accessToken, url, request)
            .flatMapCompletable { apiClient.handleGeneralEmptyApiResponse(it) }

    fun checkTipAmount(amount: Int): Completable =
        Completable.fromAction {
            // For example, 0 and 1000000 fail, while 1 and 999999 pass.
            if (amount == 0 || amount > 999999) throw IncorrectTipsAmountThrowable()
        }

    companion object {
        private const val TAG = "PurchaseInteractor"
    }
}
