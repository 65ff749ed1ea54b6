/*
 * Gives the splash view logic a lazily created UserInteractor, usable once the injector has filled
 * the lateinit field.
 */
package com.cysabex.view.splash

import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class SplashActivityViewLogicWrapper {

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    val userInteractorInstance: UserInteractor
        get() = userInteractor.get()
}
