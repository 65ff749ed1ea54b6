package com.cysabex.view.purchase

import com.cysabex.view.dialog.DialogFactory

import dagger.Lazy

import javax.inject.Inject

/**
 * Top up balance with money view wrapper
 *
 * @see [PurchaseTokensActivity]
 * @see [PurchaseTokensActivityStateModel]
 * @see [PurchaseTokensActivityPresenter]
 *
 * Dependencies:
 * @see [DialogFactory]
 */
class PurchaseTokensActivityViewWrapper
{
    // Each Lazy builds its object on the first get() and returns that same instance afterwards.
    @Inject
    lateinit var presenter: Lazy<PurchaseTokensActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<PurchaseTokensActivityStateModel>

    // The dialog factory is only needed once the disabled-purchase error is shown.
    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>


    //Getter
    fun getStateModel(): PurchaseTokensActivityStateModel { return stateModel.get() }
    fun getPresenter(): PurchaseTokensActivityPresenter { return presenter.get() }
    fun getDialogFactory(): DialogFactory { return dialogFactory.get() }
}
