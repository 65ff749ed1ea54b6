/*
 * Gives the tip view lazy access to its state model, presenter, dialog factory, string formatter
 * and view utilities, each built on the first call to its getter.
 */
package com.cysabex.view.tip

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class TipFragmentViewWrapper {
    /**
     * All five fields are lateinit, so injection must run before any getter; Lazy.get() returns
     * the same instance on repeated calls.
     */
    @Inject lateinit var stateModel: Lazy<TipFragmentStateModel>
    @Inject lateinit var presenter: Lazy<TipFragmentPresenter>
    @Inject lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject lateinit var stringFormatter: Lazy<StringFormatter>
    @Inject lateinit var viewUtils: Lazy<ViewUtils>

    fun getTipFragmentStateModel(): TipFragmentStateModel = stateModel.get()

    fun getTipFragmentPresenter(): TipFragmentPresenter = presenter.get()

    fun resolveDialogFactory(): DialogFactory = dialogFactory.get()

    fun resolveStringFormatter(): StringFormatter = stringFormatter.get()

    fun resolveViewUtils(): ViewUtils = viewUtils.get()
}
