/*
 * Holds Dagger-injected lazy providers for the add-passcode screen's state model, presenter and
 * dialog factory, and hands out their instances. Each getter calls Lazy.get, so the object is
 * created on first use and the same one is returned afterwards. The fields must be injected before
 * any getter runs.
 */
package com.cysabex.view.passcode.add

import com.cysabex.view.dialog.DialogFactory
import dagger.Lazy
import javax.inject.Inject

class AddPasscodeFragmentViewWrapper {
    @Inject
    lateinit var stateModel: Lazy<AddPasscodeFragmentStateModel>

    @Inject
    lateinit var presenter: Lazy<AddPasscodeFragmentPresenter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    fun stateModelInstance(): AddPasscodeFragmentStateModel {
        return stateModel.get()
    }

    fun presenterInstance(): AddPasscodeFragmentPresenter {
        return presenter.get()
    }

    fun dialogFactoryInstance(): DialogFactory {
        return dialogFactory.get()
    }
}
