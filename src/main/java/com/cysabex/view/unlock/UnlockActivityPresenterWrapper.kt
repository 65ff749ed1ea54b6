/*
 * Holds the unlock presenter's pin interactor. It is filled by injection and resolved through
 * Dagger's Lazy only when pinInteractorValue is read.
 */
package com.cysabex.view.unlock

import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper
import dagger.Lazy
import javax.inject.Inject

class UnlockActivityPresenterWrapper : LoggedActivityPresenterWrapper() {

    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>

    val pinInteractorValue: PinInteractor get() = pinInteractor.get()
}
