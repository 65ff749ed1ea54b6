/*
 * Lazily supplies the balance activity's state model and presenter from Dagger-injected fields.
 * BalanceActivity injects it in onCreate before calling either resolve method.
 */
package com.cysabex.view.balance

import dagger.Lazy

import javax.inject.Inject

class BalanceActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<BalanceActivityStateModel>

    @Inject
    lateinit var presenter: Lazy<BalanceActivityPresenter>

    fun resolveStateModel(): BalanceActivityStateModel = stateModel.get()
    fun resolvePresenter(): BalanceActivityPresenter = presenter.get()
}
