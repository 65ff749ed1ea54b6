/*
 * Holds Dagger-injected lazy handles to the two-factor fragment's state model, presenter, dialog
 * factory and string formatter. An injector must fill the fields before any resolve call.
 */
package com.cysabex.view.auth.two_factor_auth

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class TwoFactorAuthFragmentViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<TwoFactorAuthFragmentStateModel>

    @Inject
    lateinit var presenter: Lazy<TwoFactorAuthFragmentPresenter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    /**
     * Each resolve calls Lazy.get(), which creates the object on first use and returns that same
     * instance afterwards.
     */
    fun resolveStateModel(): TwoFactorAuthFragmentStateModel = stateModel.get()
    fun resolvePresenter(): TwoFactorAuthFragmentPresenter = presenter.get()
    fun resolveDialogFactory(): DialogFactory = dialogFactory.get()
    fun resolveStringFormatter(): StringFormatter = stringFormatter.get()
}
