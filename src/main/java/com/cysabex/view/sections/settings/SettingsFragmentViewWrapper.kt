/*
 * Gathers Dagger-injected lazy handles to the dialog factory, string formatter, settings presenter
 * and its state model, and exposes each through a getter that resolves its Lazy.
 */
package com.cysabex.view.sections.settings

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class SettingsFragmentViewWrapper {
    @Inject lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject lateinit var stringFormatter: Lazy<StringFormatter>

    /**
     * Dagger's Lazy builds its value on the first get() and returns that same instance after that,
     * so repeated reads of a getter share one object.
     */
    @Inject lateinit var presenter: Lazy<SettingsFragmentPresenter>
    @Inject lateinit var stateModel: Lazy<SettingsFragmentStateModel>

    val settingsFragmentStateModel: SettingsFragmentStateModel get() = stateModel.get()
    val settingsFragmentPresenter: SettingsFragmentPresenter get() = presenter.get()

    val dialogFactoryInstance: DialogFactory get() = dialogFactory.get()
    val stringFormatterInstance: StringFormatter get() = stringFormatter.get()
}
