/*
 * Gives the view an injected, lazily created presenter and state model; each getter resolves its
 * Lazy when called and throws if used before injection.
 */
package com.cysabex.view.signup

import dagger.Lazy
import javax.inject.Inject

class SignUpActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<SignUpActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<SignUpActivityStateModel>

    fun getSignUpActivityPresenter(): SignUpActivityPresenter {
        return presenter.get()
    }

    fun getSignUpActivityStateModel(): SignUpActivityStateModel {
        return stateModel.get()
    }
}
