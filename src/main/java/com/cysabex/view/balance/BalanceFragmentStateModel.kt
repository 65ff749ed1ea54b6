package com.cysabex.view.balance

import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.ui.DisplayProductModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

/**
 * State of the balance screen. Each Action carries a Boolean and signals one step of loading the
 * profile, loading the products or purchasing. The nullable fields stay null until their step has
 * filled them.
 */
class BalanceFragmentStateModel : BaseStateModel() {

    /**
     * An Action that signals the user has been loaded
     */
    val gotUserAction: Action<Boolean> = Action()

    /**
     * An Action that will trigger requesting the available products
     */
    val requestAvailableProductsAction: Action<Boolean> = Action()

    /**
     * An Action that will trigger adding the available products to the list
     */
    val setAvailableProductsAction: Action<Boolean> = Action()

    /**
     * An Action that will trigger starting the purchase flow
     */
    val purchaseFlowAction: Action<Boolean> = Action()

    /**
     * An Action that signals a confirmed purchase
     */
    val purchaseConfirmedAction: Action<Boolean> = Action()


    /**
     * An Action that will update the user
     */
    val updateUserAction: Action<Boolean> = Action()

    /**
     * The profile whose balance the header shows. It is null until loaded.
     */
    var user: DisplayProfileModel? = null

    /**
     * Ids of the token amounts available for purchase
     */
    var availableTokensToPurchaseId: List<String>? = null


    /**
     * List of all the token amounts available for purchase
     */
    var availableTokensToPurchase: List<ProductModel>? = null


    /**
     * List of the display models of the tokens to purchase
     */
    var availableProducts: List<DisplayProductModel>? = null


    /**
     * Id of the chosen token amount. It is null while nothing has been picked.
     */
    var selectedTokenAmountId: String? = null
}
