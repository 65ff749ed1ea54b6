/*
 * Holds a Dagger-injected lazy PinInteractor, which pinInteractorValue resolves on first access.
 */
package com.cysabex.view.passcode

import com.cysabex.domain.interactor.PinInteractor
import dagger.Lazy
import javax.inject.Inject

class PasscodeFragmentPresenterWrapper {

    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>

    val pinInteractorValue: PinInteractor
        get() = pinInteractor.get()
}
