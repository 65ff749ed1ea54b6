/*
 * Gives the fragment its state model, presenter, dialog factory and string formatter through Lazy
 * fields filled by viewUtilityComponent.inject in GiftsFragment.onCreate. Calling a getter before
 * that injection throws, because the lateinit field is still unset.
 */
package com.cysabex.view.gift.gifts

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class GiftsFragmentViewWrapper {
    @Inject
    lateinit var stateModel: Lazy<GiftsFragmentStateModel>
    @Inject
    lateinit var presenter: Lazy<GiftsFragmentPresenter>
    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    fun getGiftsFragmentStateModel(): GiftsFragmentStateModel = stateModel.get()
    fun getGiftsFragmentPresenter(): GiftsFragmentPresenter = presenter.get()
    fun dialogFactoryInstance(): DialogFactory = dialogFactory.get()
    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()
}
