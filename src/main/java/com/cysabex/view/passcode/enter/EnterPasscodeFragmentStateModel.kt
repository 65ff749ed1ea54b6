/*
 * Holds the passcode entry screen's state: the current step, the typed pin, failed attempts, the
 * current error and a timer value. Each is paired with a one-shot Action that tells the view it
 * changed.
 */
package com.cysabex.view.passcode.enter

import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class EnterPasscodeFragmentStateModel : BaseStateModel() {
    enum class State {
        SetupPassword, ReenterPassword, EnterCurrentPassword,
        SetupNewPassword, ReenterNewPassword
    }

    enum class Error {
        ReenterError, FailedPasscode, Timeout
    }


    /**
     * This is lateinit, so reading it before a step has been assigned throws.
     */
    lateinit var state: State
    val changeStateAction = Action<Boolean>()
    var pin = ""
    val setPinAction = Action<Boolean>()

    var failedAttempts = 0
    var passcodeError: Error? = null
    val passcodeErrorAction = Action<Boolean>()

    var timer: Long = 0
    val timerAction = Action<Boolean>()

    val navigateToSettingsAction = Action<Boolean>()
}
