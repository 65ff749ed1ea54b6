/*
 * Bundles lazily injected dependencies for the auth view: presenter, state model, view utilities,
 * string formatter and dialog factory. Each getter calls Lazy.get(), which creates the object on
 * first access and returns that same instance afterwards. Injection must run before any getter is
 * read, or the lateinit field throws.
 */
package com.cysabex.view.auth

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class AuthFragmentViewWrapper {

    @Inject
    lateinit var presenter: Lazy<AuthFragmentPresenter>

    @Inject
    lateinit var stateModel: Lazy<AuthFragmentStateModel>

    @Inject
    lateinit var viewUtils: Lazy<ViewUtils>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    val authFragmentStateModel: AuthFragmentStateModel
        get() = stateModel.get()

    val authFragmentPresenter: AuthFragmentPresenter
        get() = presenter.get()

    val dialogFactoryInstance: DialogFactory
        get() = dialogFactory.get()

    val viewUtilsInstance: ViewUtils
        get() = viewUtils.get()

   val stringFormatterInstance: StringFormatter
        get() = stringFormatter.get()

}
