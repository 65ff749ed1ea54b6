/*
 * Groups the four interactors the splash presenter uses behind dagger Lazy, so each is created
 * only on the first call of its getter. The fields are lateinit and filled by the injector, so a
 * getter called before injection throws.
 */
package com.cysabex.view.splash

import com.cysabex.domain.interactor.AuthInteractor
import com.cysabex.domain.interactor.FcmInteractor
import com.cysabex.domain.interactor.SettingsInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class SplashActivityPresenterWrapper {

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

    @Inject
    lateinit var fcmInteractor: Lazy<FcmInteractor>

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    @Inject
    lateinit var settingsInteractor: Lazy<SettingsInteractor>

    val authInteractorInstance: AuthInteractor
        get() = authInteractor.get()

    val fcmInteractorInstance: FcmInteractor
        get() = fcmInteractor.get()

    val userInteractorInstance: UserInteractor
        get() = userInteractor.get()

    val settingsInteractorInstance: SettingsInteractor
        get() = settingsInteractor.get()
}
