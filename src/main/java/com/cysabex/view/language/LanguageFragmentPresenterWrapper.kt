/*
 * Lazily provides the settings interactor; the injected field must be set before
 * settingsInteractorInstance is read.
 */
package com.cysabex.view.language

import com.cysabex.domain.interactor.SettingsInteractor
import dagger.Lazy
import javax.inject.Inject

class LanguageFragmentPresenterWrapper {
    @Inject
    lateinit var settingsInteractor: Lazy<SettingsInteractor>

    val settingsInteractorInstance: SettingsInteractor
        get() = settingsInteractor.get()
}
