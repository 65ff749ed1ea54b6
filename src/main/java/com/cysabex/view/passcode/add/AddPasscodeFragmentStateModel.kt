/*
 * Holds the turn-on action that the presenter sets and the fragment checks.
 */
package com.cysabex.view.passcode.add

import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class AddPasscodeFragmentStateModel: BaseStateModel() {
    val turnOnAction = Action<Boolean>()
}
