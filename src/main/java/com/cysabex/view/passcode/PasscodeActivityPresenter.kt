/*
 * Turns a back press into state by setting the back-pressed action to true and sending the state
 * model. The activity reacts by passing the press to the passcode fragment.
 */
package com.cysabex.view.passcode

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class PasscodeActivityPresenter : LoggedActivityPresenter<PasscodeActivityStateModel>() {

    private val presenterWrapper: PasscodeActivityPresenterWrapper = PasscodeActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper {
        return presenterWrapper
    }

    fun onBackPressed() {
        stateModel.notifyBackPressedAction.set(true)

        sendStateModel()
    }
}
