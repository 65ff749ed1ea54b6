/*
 * Holds the unlock screen state that the presenter mutates and sends: the remaining lock seconds
 * and the current passcode error, each paired with an Action flag.
 */
package com.cysabex.view.unlock

import com.cysabex.view.mvp.logged.LoggedStateModel
import etr.android.reamp.mvp.Action

class UnlockActivityStateModel : LoggedStateModel() {

    /**
     * Number of consecutive wrong passcode entries
     */
    var failedAttempts = 0
    var passcodeError: Error? = null
    val passcodeErrorAction = Action<Boolean>()

    var timer: Long = 0L
    val timerAction = Action<Boolean>()

    enum class Error {
        ReenterError, FailedPasscode, Timeout
    }
}
