package com.cysabex.view.mvp.logged

import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

/**
 * Wrapper for interactor which can be extended to use other interactors
 */
open class LoggedActivityPresenterWrapper {

    /**
     * Lazy defers creating UserInteractor until getUserInteractor() is first called.
     */
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    fun getUserInteractor(): UserInteractor {
        return userInteractor.get()
    }
}
