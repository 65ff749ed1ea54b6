/*
 * Turning the passcode off disables the pin through the PinInteractor off the main thread, then
 * closes the screen or reports a fatal error. Changing the passcode sets a one-shot flag on the
 * state model and sends it to the view.
 */
package com.cysabex.view.passcode.settings

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.base.BasePresenter

import io.reactivex.schedulers.Schedulers

class PasscodeSettingsFragmentPresenter : BasePresenter<PasscodeSettingsFragmentStateModel>() {
    val presenterWrapper: PasscodeSettingsPresenterWrapper = PasscodeSettingsPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    fun turnPasscodeOffButtonClicked() {
        val completable = presenterWrapper.getPinInteractorInstance().setPinEnabled(false)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        completable.subscribe(
            { onSetPinDisabledSuccess() },
            { onSetPinDisabledError(it) }
        )
    }
    private fun onSetPinDisabledSuccess() {
        navigation.close()
    }
    private fun onSetPinDisabledError(t: Throwable) {
        onFatalError(t)
    }

    fun changePasscodeButtonClicked() {
        stateModel.changePasscodeAction.set(true)
        sendStateModel()
    }
}
