/*
 * Runs the unlock screen's lock logic on the io scheduler. On creation it asks the pin interactor
 * for any remaining lock time and resumes that countdown. It counts wrong passcodes and starts a
 * 60-second lock after five. It reports every change to the view by mutating the shared stateModel
 * and calling sendStateModel.
 */
package com.cysabex.view.unlock

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UnlockActivityPresenter : LoggedActivityPresenter<UnlockActivityStateModel>() {

    private val presenterWrapper = UnlockActivityPresenterWrapper()

    init {
        // This must run before any pinInteractorValue access, because the wrapper's lateinit
        // interactor field is filled here.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Emits the remaining lock time in seconds, or 0 when the screen is not locked
        presenterWrapper.pinInteractorValue
            .shouldLockScreen(60)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onShouldLockScreenSuccess, this::onShouldLockScreenError)
    }

    //region Lock activity
    private fun onShouldLockScreenSuccess(timeout: Long) {
        // Zero means no lock is running, so the plain state is sent and passcode entry stays open.
        if (timeout == 0L) {
            sendStateModel()
        } else {
            setLockedState(timeout)
        }
    }

    private fun onShouldLockScreenError(t: Throwable) {
        onError(t)
    }

    private fun setLockedState(timeout: Long) {
        // The fourth subscribe callback is onSubscribe, so it runs first: it marks Timeout and
        // resets failedAttempts before the first tick. The completion callback later clears the
        // error.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .take(timeout)
            .map {
                // This counts down to zero: with timeout 3, ticks 0, 1 and 2 give 2, 1 and 0.
                timeout - it - 1
            }
            .subscribe({
                stateModel.timer = it
                stateModel.timerAction.set(true)
                sendStateModel()
            }, {

            }, {
                setError(null)
                sendStateModel()
            }, {
                stateModel.failedAttempts = 0
                setError(UnlockActivityStateModel.Error.Timeout)
                sendStateModel()
            })
    }

    fun onPinFailure(attemps: Int) {
        stateModel.failedAttempts += 1
        // Five wrong passcodes in a row start the lock timeout
        if (stateModel.failedAttempts >= 5) {
            launchTimeoutTimer()
        } else {
            setError(UnlockActivityStateModel.Error.FailedPasscode)
        }
    }

    private fun launchTimeoutTimer() {
        // Ticking begins only after setTimeoutStarted completes, so the lock start is stored
        // first. onSubscribe still sets Timeout as soon as the chain is subscribed.
        presenterWrapper.pinInteractorValue.setTimeoutStarted()
            .andThen(Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io()))
            .take(60)
            .map {
                // Ticks 0 to 59 map to 59 down to 0 seconds remaining.
                60 - it - 1
            }
            .subscribe({
                stateModel.timer = it
                stateModel.timerAction.set(true)
                sendStateModel()
            }, {

            }, {
                setError(null)
                sendStateModel()
            }, {
                stateModel.failedAttempts = 0
                setError(UnlockActivityStateModel.Error.Timeout)
                sendStateModel()
            })
    }

    private fun setError(passCodeError: UnlockActivityStateModel.Error?) {
        // The flag is raised on every change, including the null that ends a lock.
        stateModel.passcodeErrorAction.set(true)
        stateModel.passcodeError = passCodeError
        sendStateModel()
    }

    //endregion

    //region Pin success
    fun onPinSuccess() {
        // This stores the time of the successful unlock through the interactor.
        presenterWrapper.pinInteractorValue.setLastActiveMillis()
    }
    //endregion

    fun isPasswordCorrect(code: String): Boolean = presenterWrapper.pinInteractorValue.checkPasscode(code)
}
