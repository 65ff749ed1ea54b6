/*
 * Holds Dagger Lazy handles to the auth and user interactors. The presenter injects them once, and
 * each instance getter resolves its handle on first use.
 */
package com.cysabex.view.add

import com.cysabex.domain.interactor.AuthInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class AddProfileFragmentPresenterWrapper{

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    val authInteractorInstance: AuthInteractor
        get() = authInteractor.get()

    val userInteractorInstance: UserInteractor
        get() = userInteractor.get()
}
