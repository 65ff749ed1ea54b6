/*
 * Holds a lazily injected PinInteractor for passcode entry. It must be injected before the getter
 * is called.
 */
package com.cysabex.view.passcode.enter

import com.cysabex.domain.interactor.PinInteractor

import dagger.Lazy

import javax.inject.Inject

class EnterPasscodePresenterWrapper {
    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>
    fun getPinInteractorInstance() = pinInteractor.get()
}
