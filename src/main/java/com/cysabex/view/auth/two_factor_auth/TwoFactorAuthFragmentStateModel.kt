/*
 * Carries the two-factor screen's state: four Actions trigger the fragment's handlers, and the
 * plain fields hold the values those handlers read.
 */
package com.cysabex.view.auth.two_factor_auth

import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class TwoFactorAuthFragmentStateModel: BaseStateModel() {

    val mistakesTimeoutAction = Action<Boolean>()
    val twoFactorCodeError = Action<Boolean>()
    val twoFactorAuthType = Action<String>()
    val timerAction = Action<Boolean>()
    var number: String? = ""
    var device: String? = ""
    /**
     * The value is in seconds; startTimer multiplies it by 1000, and null or 0 means no countdown.
     */
    var time: Int? = 0
    var mistakesTimeout: Int = 0
}
