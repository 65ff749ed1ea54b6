/*
 * Holds lazy providers for the settings screen's dialog factory, state model and presenter. The
 * fragment injects this wrapper in onCreate, before any getter is read.
 */
package com.cysabex.view.passcode.settings

import com.cysabex.view.dialog.DialogFactory

import dagger.Lazy

import javax.inject.Inject

class PasscodeSettingsFragmentViewWrapper {
    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    fun getDialogFactoryInstance() = dialogFactory.get()

    @Inject
    lateinit var stateModel: Lazy<PasscodeSettingsFragmentStateModel>
    fun getStateModelInstance() = stateModel.get()

    @Inject
    lateinit var presenter: Lazy<PasscodeSettingsFragmentPresenter>
    fun getPresenterInstance() = presenter.get()
}
