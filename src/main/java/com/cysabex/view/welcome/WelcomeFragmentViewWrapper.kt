/*
 * Holds lazily resolved, injected dependencies for the welcome screen and hands each out through a
 * getter. Injection must fill every lateinit field before any getter runs, or reading that field
 * throws.
 */
package com.cysabex.view.welcome

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class WelcomeFragmentViewWrapper {
    @Inject
    lateinit var presenter: Lazy<WelcomeFragmentPresenter>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var stateModel: Lazy<WelcomeFragmentStateModel>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    /**
     * Each getter calls dagger.Lazy.get(), which creates the object on first call and returns that
     * same instance on later calls.
     */
    fun getWelcomeFragmentStateModel(): WelcomeFragmentStateModel = stateModel.get()
    fun getWelcomeFragmentPresenter(): WelcomeFragmentPresenter = presenter.get()
    fun dialogFactoryValue(): DialogFactory = dialogFactory.get()
    fun stringFormatterValue(): StringFormatter = stringFormatter.get()
}
