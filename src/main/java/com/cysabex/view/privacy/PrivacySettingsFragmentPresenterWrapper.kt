/*
 * Holds the presenter's lazily injected user interactor; Dagger's Lazy builds it on the first
 * userInteractorInstance read and reuses it afterwards.
 */
package com.cysabex.view.privacy

import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class PrivacySettingsFragmentPresenterWrapper {
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    val userInteractorInstance: UserInteractor
        get() = userInteractor.get()
}
