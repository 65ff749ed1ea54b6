/*
 * Gives the view Dagger Lazy handles to its state model, presenter, dialog factory and string
 * formatter, so each one is created only when its instance getter is first called. The lateinit
 * fields must be injected before any getter runs, or access throws.
 */
package com.cysabex.view.add

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class AddProfileFragmentViewWrapper{

    @Inject
    lateinit var stateModel: Lazy<AddProfileFragmentStateModel>

    @Inject
    lateinit var presenter: Lazy<AddProfileFragmentPresenter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    val stateModelInstance: AddProfileFragmentStateModel
        get() = stateModel.get()

    val presenterInstance: AddProfileFragmentPresenter
        get() = presenter.get()


    val dialogFactoryInstance: DialogFactory
        get() = dialogFactory.get()


    val stringFormatterInstance: StringFormatter
        get() = stringFormatter.get()

}
