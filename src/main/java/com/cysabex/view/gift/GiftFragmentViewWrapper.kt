/*
 * Gives the gift view injected access to its presenter, state model, dialog factory and string
 * formatter. Each field is a Dagger Lazy, so an instance is created only when its getter is first
 * called, and every getter needs field injection to have run first.
 */
package com.cysabex.view.gift

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class GiftFragmentViewWrapper {
    @Inject
    lateinit var presenter: Lazy<GiftFragmentPresenter>

    @Inject
    lateinit var stateModel: Lazy<GiftFragmentStateModel>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    fun getGiftFragmentStateModel(): GiftFragmentStateModel = stateModel.get()

    fun getGiftFragmentPresenter(): GiftFragmentPresenter = presenter.get()

    fun dialogFactoryInstance(): DialogFactory = dialogFactory.get()

    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()
}
