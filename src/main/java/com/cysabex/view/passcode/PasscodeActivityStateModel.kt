/*
 * State model for the passcode activity, holding an action that signals a back press.
 */
package com.cysabex.view.passcode

import com.cysabex.view.mvp.logged.LoggedStateModel

import etr.android.reamp.mvp.Action

class PasscodeActivityStateModel : LoggedStateModel() {

    val notifyBackPressedAction : Action<Boolean> = Action<Boolean>()

}
