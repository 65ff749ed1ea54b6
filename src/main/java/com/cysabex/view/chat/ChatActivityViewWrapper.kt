/*
 * Holds Dagger `Lazy` handles for the chat screen's state model, presenter and view helpers. Each
 * accessor calls `get()`, which builds the instance on first use and returns that same instance on
 * later calls. Injection must run before any accessor is called, or the `lateinit` field throws.
 */
package com.cysabex.view.chat

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class ChatActivityViewWrapper {

    /**
     * Wrapping in `Lazy` delays building the state model until `stateModelInstance()` is first
     * called.
     */
    @Inject
    lateinit var stateModel: Lazy<ChatActivityStateModel>
    fun stateModelInstance(): ChatActivityStateModel = stateModel.get()

    @Inject
    lateinit var presenter: Lazy<ChatActivityPresenter>
    fun presenterInstance(): ChatActivityPresenter = presenter.get()

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    fun dialogFactoryInstance(): DialogFactory = dialogFactory.get()

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>
    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()

    @Inject
    lateinit var viewUtils: Lazy<ViewUtils>
    fun viewUtilsInstance(): ViewUtils = viewUtils.get()
}
