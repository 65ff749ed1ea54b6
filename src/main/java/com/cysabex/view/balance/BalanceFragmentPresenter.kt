/*
 * Runs a balance screen. On creation it loads the selected user, then watches that user for
 * changes and loads the purchasable token products and their ids. Each result is written into the
 * shared state model with an action flag set before sendStateModel pushes it to the view. The view
 * then hands back billing SKU details, which become display products, and reports finished
 * purchases, which are confirmed through the tokens interactor. The user-update stream stays
 * subscribed only while a view is connected.
 */
package com.cysabex.view.balance

import com.android.billingclient.api.SkuDetails
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayProductModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.PurchaseTokensNavigationUnit
import etr.android.reamp.mvp.ReampView
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BalanceFragmentPresenter : BasePresenter<BalanceFragmentStateModel>() {

    /**
     * Its interactors are injected in init, so every later getUserInteractor or
     * getTokensInteractor call relies on that injection having run first.
     */
    private val presenterWrapper = BalanceFragmentPresenterWrapper()

    /**
     * This is the only subscription the presenter keeps and disposes; the Disposables from the
     * other subscribe calls are not stored.
     */
    private var userUpdatedDisposable: Disposable? = null

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getCurrentUserInfo()
    }

    override fun onConnect(view: ReampView<BalanceFragmentStateModel>) {
        super.onConnect(view)

        // user stays null until the first load succeeds, and subscribeUserUpdate dereferences it
        // with !!. A view that connects earlier therefore skips this, and
        // onGetCurrentUserInfoSuccess subscribes later instead.
        if (stateModel.user != null) {
            subscribeUserUpdate()
        }
    }

    override fun onDisconnect(view: ReampView<BalanceFragmentStateModel>) {
        super.onDisconnect(view)
        unsubscribeUserUpdateDisposable()
    }

    private fun getCurrentUserInfo() {
        presenterWrapper.getUserInteractor().getSelectedUser().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(this::onGetCurrentUserInfoSuccess, this::onGetCurrentUserInfoError)
    }

    private fun onGetCurrentUserInfoSuccess(displayUser: DisplayProfileModel) {
        stateModel.user = displayUser
        stateModel.gotUserAction.set(true)
        sendStateModel()

        // These calls must come after user is assigned, because both read stateModel.user!!.
        subscribeUserUpdate()
        getAvailableTokens()
    }

    private fun onGetCurrentUserInfoError(t: Throwable) {
        onFatalError(t)
    }

    private fun subscribeUserUpdate() {
        // Both onConnect and the first successful load call this, so disposing the old stream
        // first keeps at most one update subscription alive.
        unsubscribeUserUpdateDisposable()
        // The filter drops emissions equal to the current user, so updateUserAction fires only
        // when the profile actually differs.
        userUpdatedDisposable = presenterWrapper.getUserInteractor()
                .getUpdatableSelectedUser(stateModel.user!!.account.id)
                .filter { u -> stateModel.user != u }
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onGetUpdatedUserSuccess, this::onGetUpdatedUserError)
    }

    private fun onGetUpdatedUserSuccess(user: DisplayProfileModel) {
        stateModel.user = user
        stateModel.updateUserAction.set(true)
        sendStateModel()
    }

    private fun onGetUpdatedUserError(t: Throwable) {
        onError(t)
    }

    private fun getAvailableTokens() {
        presenterWrapper.getTokensInteractor().getAvailableTokens(stateModel.user!!.account.type)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onGetAvailableTokensSuccess, this::onGetAvailableTokensError)
    }

    private fun onGetAvailableTokensSuccess(availableProducts: List<ProductModel>) {
        // This list is stored for skusDetailsObtained, which reads it with !! and throws if SKU
        // details arrive before it is set.
        stateModel.availableTokensToPurchase = availableProducts
        presenterWrapper.getTokensInteractor().getAvailableTokensId(availableProducts)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onGetAvailableTokensIdSuccess, this::onGetAvailableTokensIdError)
    }

    private fun onGetAvailableTokensError(t: Throwable) {
        onError(t)
    }

    private fun onGetAvailableTokensIdSuccess(availableProductsId: List<String>) {
        stateModel.availableTokensToPurchaseId = availableProductsId
        stateModel.requestAvailableProductsAction.set(true)
        sendStateModel()
    }

    private fun onGetAvailableTokensIdError(t: Throwable) {
        onError(t)
    }

    private fun unsubscribeUserUpdateDisposable() {
        if (userUpdatedDisposable != null && !userUpdatedDisposable!!.isDisposed) {
            userUpdatedDisposable!!.dispose()
        }
    }

    fun backClicked() {
        navigation.close()
    }

    fun amountSelected(id: String) {
        stateModel.selectedTokenAmountId = id
    }

    fun buyTokensClicked() {
        // The account type picks the purchase path: BCModel is reported as a fatal error, BCMember
        // opens a separate purchase screen, and BTMember makes the view start its billing flow.
        // Any other type does nothing.
        when (stateModel.user!!.account.type) {
            DisplayAccountModel.AccountType.BCModel -> onFatalError(IllegalStateException())
            DisplayAccountModel.AccountType.BCMember -> navigateToPurchaseTokens()
            DisplayAccountModel.AccountType.BTMember -> launchPurchaseFlow()
            else -> {
                // Do nothing
            }
        }
    }

    private fun navigateToPurchaseTokens() {
        navigation.open(PurchaseTokensNavigationUnit())
    }

    private fun launchPurchaseFlow() {
        // The flag asks the view to launch billing. The result comes back later through
        // skusDetailsObtained and onSuccessfullyPurchase.
        stateModel.purchaseFlowAction.set(true)
        sendStateModel()
    }

    fun skusDetailsObtained(skuDetailsList: List<SkuDetails>) {
        // Pairs the stored ProductModel list with the SKU details from billing to build the
        // display products shown to the user.
        presenterWrapper.getTokensInteractor().skuDetailsObtained(stateModel.availableTokensToPurchase!!, skuDetailsList)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onGetDisplayProductsSuccess, this::onGetDisplayProductsError)
    }

    private fun onGetDisplayProductsSuccess(products: List<DisplayProductModel>) {
        stateModel.availableProducts = products
        stateModel.setAvailableProductsAction.set(true)
        sendStateModel()
    }

    private fun onGetDisplayProductsError(t: Throwable) {
        onError(t)
    }

    fun onSuccessfullyPurchase(purchaseToken: String, sku: String) {
        // purchaseConfirmedAction is set only after the interactor confirms the token and sku. A
        // failure goes to onError, not onFatalError.
        presenterWrapper.getTokensInteractor().confirmPurchase(purchaseToken, sku)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onConfirmPurchaseSuccess, this::onConfirmPurchaseError)
    }

    private fun onConfirmPurchaseSuccess() {
        stateModel.purchaseConfirmedAction.set(true)
        sendStateModel()
    }

    private fun onConfirmPurchaseError(t: Throwable) {
        onError(t)
    }
}
