/*
 * Holds an injected Lazy, so SettingsInteractor is created only on the first read of interactor.
 */
package com.cysabex.view.notifications

import com.cysabex.domain.interactor.SettingsInteractor
import dagger.Lazy
import javax.inject.Inject

class NotificationsFragmentPresenterWrapper {
    val interactor: SettingsInteractor get() = settingsInteractor.get()

    @Inject
    lateinit var settingsInteractor: Lazy<SettingsInteractor>
}
