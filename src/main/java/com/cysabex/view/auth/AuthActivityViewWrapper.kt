package com.cysabex.view.auth

import dagger.Lazy
import javax.inject.Inject

/**
 * Supplies AuthActivity's presenter and state model through Dagger Lazy fields. It must be
 * injected before either getter runs, or lateinit access throws.
 */
class AuthActivityViewWrapper {
    @Inject lateinit var presenter: Lazy<AuthActivityPresenter>
    @Inject lateinit var stateModel: Lazy<AuthActivityStateModel>

    fun getAuthActivityStateModel(): AuthActivityStateModel {
        return stateModel.get()
    }

    fun getAuthActivityPresenter(): AuthActivityPresenter {
        return presenter.get()
    }
}
