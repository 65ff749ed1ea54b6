/*
 * Holds lazily injected interactors; each getter resolves its interactor through Dagger's Lazy,
 * which creates it on first call and returns the same instance afterwards.
 */
package com.cysabex.view.balance

import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class BalanceFragmentPresenterWrapper {
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>
    @Inject
    lateinit var purchaseInteractor: Lazy<PurchaseInteractor>

    fun getUserInteractor(): UserInteractor = userInteractor.get()
    fun getTokensInteractor(): PurchaseInteractor = purchaseInteractor.get()

}
