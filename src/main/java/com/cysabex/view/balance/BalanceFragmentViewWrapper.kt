/*
 * Holds lazily injected providers for the balance screen's state model, presenter, dialog factory
 * and string formatter, so none of them is built until its getter first runs. Injection must fill
 * these lateinit fields before any getter is called.
 */
package com.cysabex.view.balance

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class BalanceFragmentViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<BalanceFragmentStateModel>

    @Inject
    lateinit var presenter: Lazy<BalanceFragmentPresenter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    fun getBalanceFragmentStateModel(): BalanceFragmentStateModel = stateModel.get()

    fun getBalanceFragmentPresenter(): BalanceFragmentPresenter = presenter.get()

    fun getDialogFactory(): DialogFactory = dialogFactory.get()

    fun getStringFormatter(): StringFormatter = stringFormatter.get()


}
