/*
 * Groups the privacy screen's lazily injected state model, string formatter, presenter and dialog
 * factory. Each getter resolves its Lazy on access, so later reads return the same instance.
 */
package com.cysabex.view.privacy

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class PrivacySettingsFragmentViewWrapper {
    /**
     * These fields must be injected before any getter is used, or the read throws.
     */
    @Inject
    lateinit var stateModel: Lazy<PrivacySettingsFragmentStateModel>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var presenter: Lazy<PrivacySettingsFragmentPresenter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    val privacySettingsFragmentStateModel: PrivacySettingsFragmentStateModel
        get() = stateModel.get()

    val stringFormatterInstance: StringFormatter
        get() = stringFormatter.get()

    val privacySettingsFragmentPresenter: PrivacySettingsFragmentPresenter
        get() = presenter.get()

    val dialogFactoryInstance: DialogFactory
        get() = dialogFactory.get()
}
