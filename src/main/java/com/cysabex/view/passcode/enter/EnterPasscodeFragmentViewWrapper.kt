/*
 * Holds lazy providers for the passcode entry screen's dialog factory, string formatter, state
 * model and presenter. Injection must fill these fields before any getter runs, because each
 * getter resolves its Lazy.
 */
package com.cysabex.view.passcode.enter

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class EnterPasscodeFragmentViewWrapper {
    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    fun getDialogFactoryInstance() = dialogFactory.get()

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>
    fun getStringFormatterInstance() = stringFormatter.get()

    @Inject
    lateinit var stateModel: Lazy<EnterPasscodeFragmentStateModel>
    fun getStateModelInstance() = stateModel.get()

    @Inject
    lateinit var presenter: Lazy<EnterPasscodeFragmentPresenter>
    fun getPresenterInstance() = presenter.get()
}
