/*
 * Holds the injected Lazy AuthInteractor; the getter resolves it on first use.
 */
package com.cysabex.view.auth

import com.cysabex.domain.interactor.AuthInteractor

import dagger.Lazy

import javax.inject.Inject

class AuthFragmentPresenterWrapper {

    val authInteractorInstance: AuthInteractor
        get() = authInteractor.get()

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

}
