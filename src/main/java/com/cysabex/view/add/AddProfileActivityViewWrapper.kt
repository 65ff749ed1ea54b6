/*
 * Holds injected providers for the add-profile presenter and state model; Dagger's Lazy builds
 * each on the first get and returns that same one afterwards.
 */
package com.cysabex.view.add

import dagger.Lazy

import javax.inject.Inject

class AddProfileActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<AddProfileActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<AddProfileActivityStateModel>

    fun getStateModel(): AddProfileActivityStateModel = stateModel.get()

    fun getPresenter(): AddProfileActivityPresenter = presenter.get()
}
