/*
 * Holds the view's injected dependencies, each wrapped in a dagger Lazy so it is obtained only
 * when its accessor is first read.
 */
package com.cysabex.view.language

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class LanguageFragmentViewWrapper {
    @Inject
    lateinit var stateModel: Lazy<LanguageFragmentStateModel>

    /**
     * Each getter calls get() on its Lazy, which returns the same instance on later calls; reading
     * any getter before injection throws.
     */
    val languageFragmentStateModel: LanguageFragmentStateModel
        get() = stateModel.get()


    @Inject
    lateinit var presenter: Lazy<LanguageFragmentPresenter>

    val languageFragmentPresenter: LanguageFragmentPresenter
        get() = presenter.get()


    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    val dialogFactoryInstance: DialogFactory
        get() = dialogFactory.get()


    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    val stringFormatterInstance: StringFormatter
        get() = stringFormatter.get()
}
