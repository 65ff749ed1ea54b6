/*
 * Lets the splash activity get its presenter, state model and string formatter through dagger
 * Lazy, each built on first access. Injection must come before any getter is used.
 */
package com.cysabex.view.splash

import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class SplashActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<SplashActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<SplashActivityStateModel>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    val splashActivityStateModel: SplashActivityStateModel
        get() = stateModel.get()

    val splashActivityPresenter: SplashActivityPresenter
        get() = presenter.get()

    val stringFormatterInstance: StringFormatter
        get() = stringFormatter.get()
}
