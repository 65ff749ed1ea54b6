/*
 * Lazily supplies the injected auth interactor; reading interactor before injection throws, since
 * the field is lateinit.
 */
package com.cysabex.view.signup

import com.cysabex.domain.interactor.AuthInteractor
import dagger.Lazy
import javax.inject.Inject

class SignUpActivityPresenterWrapper {

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

    val interactor: AuthInteractor
        get() = authInteractor.get()
}
