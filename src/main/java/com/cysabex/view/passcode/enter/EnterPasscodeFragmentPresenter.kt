/*
 * Drives a passcode screen through five entry states: setting a PIN, re-entering it, entering the
 * current one, setting a new one and re-entering the new one. passcodeFilled sends the typed PIN
 * to the PIN interactor for the current state on the io scheduler, and each callback updates the
 * shared stateModel, raises its action flags and pushes it with sendStateModel. Wrong PINs are
 * counted, and the fifth starts a sixty-second countdown. onGetArguments must be called first to
 * pick the starting state, since passcodeFilled only acts on the state already set.
 */
package com.cysabex.view.passcode.enter

import android.text.TextUtils
import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.ConfirmPinThrowable
import com.cysabex.data.throwable.IncorrectPinThrowable
import com.cysabex.view.mvp.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EnterPasscodeFragmentPresenter : BasePresenter<EnterPasscodeFragmentStateModel>() {
    /**
     * Declared above the init block so it is already assigned when injection runs; Kotlin runs
     * property initializers and init blocks in source order.
     */
    val presenterWrapper: EnterPasscodePresenterWrapper = EnterPasscodePresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    /**
     * Every state routes wrong-PIN failures through onCheckPinError, while save failures go to
     * onSavePinError.
     */
    fun passcodeFilled() {
        when (stateModel.state) {
            EnterPasscodeFragmentStateModel.State.SetupPassword -> {
                presenterWrapper.getPinInteractorInstance().savePin(stateModel.pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ onSavePinSuccess() }, { onSavePinError(it) })
            }
            EnterPasscodeFragmentStateModel.State.ReenterPassword -> {
                presenterWrapper.getPinInteractorInstance().checkReenteredPin(stateModel.pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ onCheckReenteredPinSuccess() }, { onCheckPinError(it) })
            }
            EnterPasscodeFragmentStateModel.State.EnterCurrentPassword -> {
                presenterWrapper.getPinInteractorInstance().checkPin(stateModel.pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ onCheckCurrentPinSuccess() }, { onCheckPinError(it) })
            }
            EnterPasscodeFragmentStateModel.State.SetupNewPassword -> {
                presenterWrapper.getPinInteractorInstance().saveNewPin(stateModel.pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ onSaveNewPinSuccess() }, { onSavePinError(it) })
            }
            EnterPasscodeFragmentStateModel.State.ReenterNewPassword -> {
                presenterWrapper.getPinInteractorInstance().checkReenteredNewPin(stateModel.pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ onCheckReenteredNewPinSuccess() }, { onCheckPinError(it) })
            }
        }
    }

    /**
     * The state check means only a save made from SetupPassword moves the flow to ReenterPassword.
     * The PIN field is cleared in every case so the user types the PIN again.
     */
    private fun onSavePinSuccess() {
        if (stateModel.state == EnterPasscodeFragmentStateModel.State.SetupPassword) {
            stateModel.state = EnterPasscodeFragmentStateModel.State.ReenterPassword
            stateModel.changeStateAction.set(true)
        }
        resetPinInput()
        sendStateModel()
    }

    private fun onSaveNewPinSuccess() {
        if (stateModel.state == EnterPasscodeFragmentStateModel.State.SetupNewPassword) {
            stateModel.state = EnterPasscodeFragmentStateModel.State.ReenterNewPassword
            stateModel.changeStateAction.set(true)
        }
        resetPinInput()
        sendStateModel()
    }

    private fun onSavePinError(t: Throwable) {
        onError(t)
    }

    /**
     * The PIN is only marked enabled once the re-entered value has matched; navigation waits for
     * that write to succeed.
     */
    private fun onCheckReenteredPinSuccess() {
        presenterWrapper.getPinInteractorInstance().setPinEnabled(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onSetPinEnabledSuccess() }, { onSetPinEnabledError(it) })
    }

    private fun onSetPinEnabledSuccess() {
        navigateToSettings()
    }

    private fun onCheckCurrentPinSuccess() {
        navigateToSettings()
    }

    private fun onCheckReenteredNewPinSuccess() {
        navigateToSettings()
    }

    /**
     * Every successful path that finishes the flow ends here.
     */
    private fun navigateToSettings() {
        stateModel.navigateToSettingsAction.set(true)
        sendStateModel()
    }

    private fun onSetPinEnabledError(t: Throwable) {
        onFatalError(t)
    }

    /**
     * ConfirmPinThrowable means the re-entered PIN did not match and is not counted as a failed
     * attempt. Only IncorrectPinThrowable increments failedAttempts.
     */
    private fun onCheckPinError(t: Throwable) {
        when (t) {
            is ConfirmPinThrowable -> {
                resetPinInput()
                setError(EnterPasscodeFragmentStateModel.Error.ReenterError)
                sendStateModel()
            }
            is IncorrectPinThrowable -> {
                resetPinInput()
                stateModel.failedAttempts += 1
                checkFailedAttempts()
            }
            else -> onError(t)
        }
    }

    /**
     * With ATTEMPTS_LIMIT at 5, failures one to four show FailedPasscode, and the fifth starts the
     * timeout instead.
     */
    private fun checkFailedAttempts() {
        if (stateModel.failedAttempts >= ATTEMPTS_LIMIT) {
            launchTimeoutTimer()
        } else {
            setError(EnterPasscodeFragmentStateModel.Error.FailedPasscode)
            sendStateModel()
        }
    }

    /**
     * The countdown starts only after setTimeoutStarted completes. The fourth subscribe lambda
     * runs when subscribing, so it resets the counter and shows Timeout before the first tick.
     * take(60) emits ticks 0 to 59, which map to 59 down to 0. Errors in the stream are ignored.
     */
    private fun launchTimeoutTimer() {
        presenterWrapper.getPinInteractorInstance().setTimeoutStarted()
                .andThen(Observable.interval(0, 1, TimeUnit.SECONDS,
                        Schedulers.io()))
                .take(TIMEOUT_SECONDS)
                // seconds left until the timeout ends
                .map { tick -> (TIMEOUT_SECONDS - tick - 1) }
                .subscribe(
                        {
                            // Each tick publishes the remaining seconds through the timer flag.
                            stateModel.timer = it
                            stateModel.timerAction.set(true)
                            sendStateModel()
                        },
                        {},
                        {
                            // Completion clears the Timeout error so entry can resume.
                            setError(null)
                            sendStateModel()
                        },
                        {
                            stateModel.failedAttempts = 0
                            setError(EnterPasscodeFragmentStateModel.Error.Timeout)
                            sendStateModel()
                        })
    }

    /**
     * Clears the pin in stateModel and raises setPinAction.
     */
    private fun resetPinInput() {
        stateModel.pin = ""
        stateModel.setPinAction.set(true)
    }

    /**
     * Passing null clears the shown error but still raises the flag, so the cleared error is sent
     * on the next push.
     */
    private fun setError(passCodeError: EnterPasscodeFragmentStateModel.Error?) {
        stateModel.passcodeErrorAction.set(true)
        stateModel.passcodeError = passCodeError
    }

    /**
     * An empty pin, as after resetPinInput, leaves any error showing. The first typed digit clears
     * it.
     */
    fun pinChanged(pin: String) {
        stateModel.pin = pin
        if (!TextUtils.isEmpty(pin)) {
            setError(null)
        }
        sendStateModel()
    }

    /**
     * Mode 1 starts PIN setup, mode 2 asks for the current PIN and mode 3 starts new-PIN setup.
     * Any other value changes nothing and sends nothing.
     */
    fun onGetArguments(mode: Int) =
            when (mode) {
                1 -> {
                    stateModel.state = EnterPasscodeFragmentStateModel.State.SetupPassword
                    stateModel.changeStateAction.set(true)
                    sendStateModel()
                }
                2 -> checkLockState()
                3 -> {
                    stateModel.state = EnterPasscodeFragmentStateModel.State.SetupNewPassword
                    stateModel.changeStateAction.set(true)
                    sendStateModel()
                }
                else -> { }
            }

    /**
     * The state is pushed before the lock query so the entry screen shows while the interactor
     * answers.
     */
    private fun checkLockState() {
        stateModel.state = EnterPasscodeFragmentStateModel.State.EnterCurrentPassword
        stateModel.changeStateAction.set(true)
        sendStateModel()
        // The interactor returns the seconds still remaining on the lock for a timeout of
        // TIMEOUT_SECONDS. A result of 0 means no lock remains.
        presenterWrapper.getPinInteractorInstance().shouldLockScreen(TIMEOUT_SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        { onShouldLockScreenSuccess(it) },
                        { onShouldLockScreenError(it) }
                )
    }

    private fun onShouldLockScreenSuccess(timeout: Long) {
        if (timeout == 0L) {
            sendStateModel()
        } else {
            setLockedState(timeout)
        }
    }

    private fun onShouldLockScreenError(t: Throwable) {
        onError(t)
    }

    /**
     * Resumes a countdown that is still running. For a timeout of 20, ticks 0 to 19 map to 19 down
     * to 0. As in launchTimeoutTimer, the subscribe-time lambda resets the counter and shows
     * Timeout, and completion clears the error.
     */
    private fun setLockedState(timeout: Long) {
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(timeout)
                .map { (timeout - it - 1) }
                .subscribe({
                    stateModel.timer = it
                    stateModel.timerAction.set(true)
                    sendStateModel()
                }, {}, {
                    setError(null)
                    sendStateModel()
                }, {
                    stateModel.failedAttempts = 0
                    setError(EnterPasscodeFragmentStateModel.Error.Timeout)
                    sendStateModel()
                })
    }


    companion object {
        /**
         * Used both as the length of a new countdown and as the lock duration passed to
         * shouldLockScreen.
         */
        const val TIMEOUT_SECONDS = 60L
        const val ATTEMPTS_LIMIT = 5
    }
}
