/*
 * Supplies the passcode activity's state model and presenter from Dagger Lazy fields. Both fields
 * must be injected before either getter is called.
 */
package com.cysabex.view.passcode

import dagger.Lazy

import javax.inject.Inject

class PasscodeActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<PasscodeActivityStateModel>

    @Inject
    lateinit var presenter: Lazy<PasscodeActivityPresenter>

    fun presenterInstance() : PasscodeActivityPresenter =
            presenter.get()

    fun stateModelInstance(): PasscodeActivityStateModel =
            stateModel.get()
}
