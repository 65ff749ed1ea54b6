package com.cysabex.view.welcome

import javax.inject.Inject

/**
 * The getters create the presenter and state model on first access and return that same instance
 * afterwards.
 */
class WelcomeActivityViewWrapper {

    @Inject
    lateinit var presenter: dagger.Lazy<WelcomeActivityPresenter>

    @Inject
    lateinit var stateModel: dagger.Lazy<WelcomeActivityStateModel>

    val welcomeActivityStateModel: WelcomeActivityStateModel
        get() = stateModel.get()

    val welcomeActivityPresenter: WelcomeActivityPresenter
        get() = presenter.get()
}
