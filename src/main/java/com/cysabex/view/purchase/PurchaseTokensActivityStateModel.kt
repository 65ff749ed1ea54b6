package com.cysabex.view.purchase

import com.cysabex.view.mvp.logged.LoggedStateModel

import etr.android.reamp.mvp.Action

/**
 * Top up balance with money state model.
 * Represents logic state, which can be used to change UI state.
 *
 * @see [PurchaseTokensActivity]
 * @see [PurchaseTokensActivityStateModel]
 * @see [PurchaseTokensActivityPresenter]
 */
class PurchaseTokensActivityStateModel: LoggedStateModel()
{
    //Purchase action (purchase page URL)
    val purchaseAction: Action<String> = Action()

    //Purchase tokens disabled error action
    val purchaseTokensDisabledAction: Action<Boolean> = Action()
}
