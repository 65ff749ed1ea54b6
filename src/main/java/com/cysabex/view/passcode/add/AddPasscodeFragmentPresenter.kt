/*
 * Turns a button press into a pending turn-on action and sends the state model to the view.
 */
package com.cysabex.view.passcode.add

import com.cysabex.view.mvp.base.BasePresenter

class AddPasscodeFragmentPresenter : BasePresenter<AddPasscodeFragmentStateModel>() {
    fun turnPasscodeButtonClicked() {
        stateModel.turnOnAction.set(true)
        sendStateModel()
    }
}
