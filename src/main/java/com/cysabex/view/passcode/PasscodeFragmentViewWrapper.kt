/*
 * Receives Dagger-injected lazy handles to the dialog factory, presenter, state model and string
 * formatter. It exposes each one through a getter that resolves it on first use. The fields must
 * be injected before any getter is read, or the lateinit access throws.
 */
package com.cysabex.view.passcode

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class PasscodeFragmentViewWrapper {

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject
    lateinit var presenter: Lazy<PasscodeFragmentPresenter>
    @Inject
    lateinit var stateModel: Lazy<PasscodeFragmentStateModel>
    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    val stateModelValue: PasscodeFragmentStateModel
        get() = stateModel.get()
    
    val presenterValue : PasscodeFragmentPresenter
        get() = presenter.get()

    val dialogFactoryValue: DialogFactory
        get() = dialogFactory.get()

    val stringFormatterValue: StringFormatter
        get() = stringFormatter.get()

}
