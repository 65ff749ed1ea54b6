/*
 * Holds a lazily injected PinInteractor, which the settings presenter uses to disable the
 * passcode.
 */
package com.cysabex.view.passcode.settings

import com.cysabex.domain.interactor.PinInteractor

import dagger.Lazy

import javax.inject.Inject

class PasscodeSettingsPresenterWrapper {
    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>
    fun getPinInteractorInstance() = pinInteractor.get()
}
