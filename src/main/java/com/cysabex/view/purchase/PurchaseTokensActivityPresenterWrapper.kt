package com.cysabex.view.purchase

import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

import dagger.Lazy

import javax.inject.Inject

/**
 * Top up balance with money presenter wrapper
 * For injecting dependencies only.
 *
 * @see [PurchaseTokensActivity]
 * @see [PurchaseTokensActivityStateModel]
 * @see [PurchaseTokensActivityPresenter]
 *
 * Dependencies:
 * @see [PurchaseInteractor]
 */
class PurchaseTokensActivityPresenterWrapper: LoggedActivityPresenterWrapper()
{
    /**
     * Lazy defers creating the interactor until the first getPurchaseInteractor call, and that
     * call throws if injection has not run.
     */
    @Inject
    lateinit var purchaseInteractor: Lazy<PurchaseInteractor>

    //Getters
    fun getPurchaseInteractor(): PurchaseInteractor { return purchaseInteractor.get() }
}
