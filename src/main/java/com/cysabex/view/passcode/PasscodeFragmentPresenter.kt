/*
 * Picks which passcode screen to show, and when to pop the back stack, by setting an action on the
 * state model and then sending it. On creation it asks the PIN interactor whether a PIN is
 * enabled: true leads to EnterCurrentPasscode, false leads to AddPasscode, and an error goes to
 * onFatalError. Each later user event sets one action and sends the model.
 */
package com.cysabex.view.passcode

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.base.BasePresenter
import io.reactivex.schedulers.Schedulers

class PasscodeFragmentPresenter : BasePresenter<PasscodeFragmentStateModel>() {

    /**
     * The wrapper is injected while the presenter is built, so pinInteractorValue is ready when
     * onPresenterCreated reads it.
     */
    val presenterWrapper = PasscodeFragmentPresenterWrapper()
            .apply { CysaBexApplication.presenterUtilityComponent.inject(this) }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Results are handled on an io thread, not the main thread.
        presenterWrapper.pinInteractorValue
                .isPinEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(::onSuccessGetPinEnabled, ::onGetPinEnabledError)
    }

    private fun onSuccessGetPinEnabled(isEnabled : Boolean) {
        getStateModel().addFragmentAction.set(if (isEnabled)
            PasscodeFragmentStateModel.FragmentToShow.EnterCurrentPasscode
            else PasscodeFragmentStateModel.FragmentToShow.AddPasscode)
        sendStateModel()
    }

    private fun onGetPinEnabledError(error : Throwable) {
        onFatalError(error)
    }

    fun backClicked() {
        onBackPressed()
    }

    fun onBackPressed(){
        getStateModel().popStackBackAction.set(true)
        sendStateModel()
    }

    fun passcodeTurnedOn(){
        getStateModel().addFragmentAction.set(PasscodeFragmentStateModel.FragmentToShow.EnterPasscode)
        sendStateModel()
    }

    fun pinEntered(){
        getStateModel().addFragmentAction.set(PasscodeFragmentStateModel.FragmentToShow.PasscodeSettings)
        sendStateModel()
    }

    fun changePasscodeClicked(){
        getStateModel().addFragmentAction.set(PasscodeFragmentStateModel.FragmentToShow.ChangeCurrentPasscode)
        sendStateModel()
    }

}
