/*
 * Holds injected Dagger Lazy providers; each method calls get(), so the state model and presenter
 * are built on first request, after injection.
 */
package com.cysabex.view.gift

import dagger.Lazy

import javax.inject.Inject

class GiftActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<GiftActivityStateModel>
    fun stateModelInstance(): GiftActivityStateModel = stateModel.get()

    @Inject
    lateinit var presenter: Lazy<GiftActivityPresenter>
    fun presenterInstance(): GiftActivityPresenter = presenter.get()

}
