/*
 * Gives the banned contacts view lazy access to its presenter, state model, dialog factory and
 * string formatter. Nothing is resolved until a property or getter is called, and that call fails
 * if injection into this wrapper has not yet run.
 */
package com.cysabex.view.banned

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class BannedContactsFragmentViewWrapper {
    @Inject lateinit var presenter: Lazy<BannedContactsFragmentPresenter>
    @Inject lateinit var stateModel: Lazy<BannedContactsFragmentStateModel>
    @Inject lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject lateinit var stringFormatter: Lazy<StringFormatter>

    val bannedContactsFragmentPresenter: BannedContactsFragmentPresenter
        get() = presenter.get()

    val bannedContactsFragmentStateModel: BannedContactsFragmentStateModel
        get() = stateModel.get()

    fun getDialogFactory(): DialogFactory = dialogFactory.get()

    fun getStringFormatter(): StringFormatter = stringFormatter.get()
}
