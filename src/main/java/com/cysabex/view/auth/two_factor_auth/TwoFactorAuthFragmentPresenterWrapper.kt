/*
 * Holds Dagger-injected Lazy handles to the auth and user interactors; each accessor calls get, so
 * an interactor is created only when it is first requested.
 */
package com.cysabex.view.auth.two_factor_auth

import com.cysabex.domain.interactor.AuthInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class TwoFactorAuthFragmentPresenterWrapper {

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    fun authInteractorInstance(): AuthInteractor = authInteractor.get()

    fun userInteractorInstance(): UserInteractor = userInteractor.get()
}
