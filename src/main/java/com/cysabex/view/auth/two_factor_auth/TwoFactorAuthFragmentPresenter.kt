/*
 * Runs the two-factor login screen. On creation it clears stored two-factor data and loads the
 * pending login, copying device, phone number, timeout and verification type into the state model.
 * A submitted code goes to the auth interactor. On success it continues the login, reports the
 * account id to the user interactor, clears two-factor data again and opens the chats section. A
 * server rejection flags the code as wrong and records a mistake, and the view shows the returned
 * timeout. Apart from the continue step, each interactor stream runs on the io scheduler and
 * delivers on the main thread.
 */
package com.cysabex.view.auth.two_factor_auth

import android.util.Log
import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.ServerException
import com.cysabex.domain.model.network.LoginModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.SectionsNavigationUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TwoFactorAuthFragmentPresenter :
    BasePresenter<TwoFactorAuthFragmentStateModel>() {

    val tag = "TwoFactorAuthFragment"
    /**
     * The wrapper is injected as the presenter is constructed, so its interactor accessors are
     * ready before onPresenterCreated runs.
     */
    private val presenterWrapper = TwoFactorAuthFragmentPresenterWrapper().also { CysaBexApplication.presenterUtilityComponent.inject(it) }

    override fun onPresenterCreated() {
        // Nothing here waits for the reset to finish before the login data is requested, so the
        // two streams run side by side.
        resetTfaTimeout()
        getLoginData()
    }

    fun onСhangeVerificationTypeClick() {
        // A type change returns a fresh login model, so the view is refreshed through the same
        // handler as the first load.
        presenterWrapper.authInteractorInstance().changeVerificationType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGetLoginData, this::onError)
    }


    fun onDoneButtonClick(code: String) {
        presenterWrapper.authInteractorInstance().sendTwoFactorAuthCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCodeSuccess, ::onTwoFactorCodeError)
    }

    private fun onCodeSuccess(loginModel: LoginModel) {
        // The returned model is not used; the code step only decides whether the login continues.
        continueAuth()
    }

    private fun continueAuth() {
        presenterWrapper.authInteractorInstance().continueAuth()
            .map {
                // The map reports the logged-in account id, and ignoreElement drops the value so
                // only completion or an error reaches the subscriber.
                presenterWrapper.userInteractorInstance().userChanged(it.accountModel.id)
            }.ignoreElement()
            .subscribe(::onLoginSuccess, ::onError)
    }

    private fun onLoginSuccess() {
        // State is pushed before two-factor data is cleared, and navigation waits until clearing
        // completes.
        sendStateModel()
        presenterWrapper.authInteractorInstance().resetTfaData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::openSectionsScreen, this::onError)
    }


    private fun openSectionsScreen() {
        SectionsNavigationUnit().apply {
            setNewTask(true)
            setPageToOpen(SectionsNavigationUnit.SectionPage.Chats)
            navigation.open(this)
        }

    }

    private fun onTwoFactorCodeError(throwable: Throwable) {
        // Only a ServerException counts as a wrong code; any other error goes to the base handler
        // without adding a mistake.
        if (throwable is ServerException) {
                stateModel.twoFactorCodeError.set(true)
                sendStateModel()
                presenterWrapper.authInteractorInstance().increaseTfaMistakesCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGetTfaMistakesTimeout, this::onError)

        } else super.onError(throwable)

    }

    fun onRetryButtonClick() {
        presenterWrapper.authInteractorInstance().retryTwoFactorAuthCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGetLoginData, this::onError)
    }

    private fun onGetTfaMistakesTimeout(mistakesTimeout: Int) {
        // The interactor returns this timeout after increasing the mistake count, and the flag
        // tells the view to act on it.
        stateModel.mistakesTimeout = mistakesTimeout
        stateModel.mistakesTimeoutAction.set(true)
        sendStateModel()
    }

    private fun onRetryCodeSuccess(loginModel: LoginModel) {
        Log.d(tag, loginModel.tfaType)
    }

    private fun getLoginData() {
        presenterWrapper.authInteractorInstance().loginModel
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGetLoginData, this::onError)
    }

    private fun onGetLoginData(loginModel: LoginModel) {
        stateModel.device = loginModel.deviceName
        stateModel.number = loginModel.phoneNumber
        stateModel.time = loginModel.tfaTimeout
        stateModel.twoFactorAuthType.set(loginModel.tfaType)
        // Each load, type change or retry sets this flag again with the new tfaTimeout.
        stateModel.timerAction.set(true)
        sendStateModel()
    }

    private fun resetTfaTimeout() {
        presenterWrapper.authInteractorInstance().resetTfaData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

}
