/*
 * Wraps the PIN and lock-time values kept in the repository as RxJava Completables and Singles,
 * plus a few synchronous getters. Each Completable reads or writes the repository only when it is
 * subscribed. Changing the PIN takes two steps: saveNewPin stores a temporary value, then
 * checkReenteredNewPin must match it. Dependencies are injected on construction.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.PinService
import com.cysabex.data.throwable.ConfirmPinThrowable
import com.cysabex.data.throwable.IncorrectPinThrowable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import javax.inject.Inject

class PinInteractor {

    @Inject
    lateinit var pinService: PinService

    @Inject
    lateinit var repository: Repository

    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    fun savePin(pin: String): Completable = CompletableFromAction(Action {
        repository.pin = pin
    })

    /**
     * Fails with ConfirmPinThrowable when the confirmation differs from the stored PIN; checkPin
     * makes the same comparison but fails with IncorrectPinThrowable.
     */
    fun checkReenteredPin(pin: String): Completable =
            CompletableFromAction(Action {
                if (repository.pin != pin) {
                    throw ConfirmPinThrowable()
                }
            })


    fun checkPin(pin: String): Completable =
            CompletableFromAction(Action {
                if (repository.pin != pin) {
                    throw IncorrectPinThrowable()
                }
            })

    fun isPinEnabled(): Single<Boolean> = SingleFromCallable(Callable { repository.isPinEnabled })

    fun setPinEnabled(enabled: Boolean): Completable = CompletableFromAction(Action { repository.isPinEnabled = enabled })

    fun saveNewPin(pin: String): Completable = CompletableFromAction(Action {
        repository.tempPin = pin
    })

    fun checkReenteredNewPin(pin: String): Completable =
            CompletableFromAction(Action {
                if (repository.tempPin != pin) {
                    throw ConfirmPinThrowable()
                }
            }).andThen(savePin(pin))

    fun setTimeoutStarted(): Completable = repository.setLastLockTime(System.currentTimeMillis())

    /**
     * Converts the timeout from seconds to milliseconds (30 becomes 30000) and lets PinService
     * derive the result from it and the last lock time.
     */
    fun shouldLockScreen(timeout: Long): Single<Long> =
            repository.lastLockTime.map { lastLockTime ->
                pinService.getLockTimeout(timeout.times(1000), lastLockTime)
            }

    fun setLastActiveMillis() {
        repository.lastActiveTime = System.currentTimeMillis()
    }

    /**
     * Synchronous counterpart of checkPin that returns false instead of failing.
     */
    fun checkPasscode(code: String): Boolean = repository.pin == code

    fun isPasscodeSet(): Boolean = repository.isPasscodeSet

    fun getLastActiveMillis(): Long = repository.lastActiveTime
}
