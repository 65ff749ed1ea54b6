/*
 * Holds a lazily injected state model and presenter, and each get() on a dagger Lazy returns one
 * instance, created on the first call.
 */
package com.cysabex.view.tip

import dagger.Lazy

import javax.inject.Inject

class TipActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<TipActivityStateModel>

    @Inject
    lateinit var presenter: Lazy<TipActivityPresenter>

    fun stateModelInstance(): TipActivityStateModel = stateModel.get()
    fun presenterInstance(): TipActivityPresenter = presenter.get()

}
