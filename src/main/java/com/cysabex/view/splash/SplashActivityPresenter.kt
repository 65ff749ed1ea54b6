/*
 * Drives the splash screen. On creation it applies the system locales to the app settings. When
 * the view reports that the animation has started, it checks the login state and starts the
 * end-of-animation timer at the same time. A logged-out user is sent to login; otherwise the login
 * data is refreshed first. The view learns each result only when an Action is set on the state
 * model and sendStateModel is then called, in that order.
 */
package com.cysabex.view.splash

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.AuthNavigationUnit
import com.cysabex.view.navigation.SignUpNavigationUnit
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivityPresenter : BasePresenter<SplashActivityStateModel>() {

    /**
     * The interactors in this wrapper are usable only after the init block has injected it.
     */
    private val presenterWrapper = SplashActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        setLanguage()
    }

    /**
     * Passes the device-wide locale list and the view's resources, so the view must already be
     * attached when onPresenterCreated runs.
     */
    private fun setLanguage() {
        presenterWrapper.settingsInteractorInstance.setLanguage(
            ConfigurationCompat.getLocales(Resources.getSystem().configuration),
            view.context.resources
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe({
                onSetLanguageSuccess()
            }, {
                onSetLanguageSuccessError(it)
            })
    }

    private fun checkUserLoggedOut() {
        presenterWrapper.authInteractorInstance
            .checkUserLoggedOutSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe({
                onCheckUserLoggedOutSuccess(it)
            }, {
                onCheckUserLoggedOutError(it)
            })
    }

    /**
     * Runs on an io thread because of observeOn above, so refreshToken's blocking user lookup also
     * runs off the main thread.
     */
    private fun onCheckUserLoggedOutSuccess(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            stateModel.loginNavigationAction.set(isLoggedOut)
            sendStateModel()
        } else {
            refreshToken()
        }
    }

    fun openAuthActivity() {
        navigation.open(AuthNavigationUnit())
        navigation.close()
    }

    private fun onCheckUserLoggedOutError(throwable: Throwable) {
        onError(throwable)
    }

    fun onGotToken(token: String) {
        presenterWrapper.fcmInteractorInstance
            .onTokenObtained(token)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
            }, {
            })
    }

    /**
     * For example, a duration of 1000 fires animationEndsAction after 1500 ms, whenever the login
     * check finishes.
     */
    fun animationStarted(duration: Int) {
        checkUserLoggedOut()
        Completable.timer(duration + 500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).subscribe {
            stateModel.animationEndsAction.set(true)
            sendStateModel()
        }
    }

    fun signUpClicked() {
        navigation.open(SignUpNavigationUnit())
    }

    private fun refreshToken() {
        // A null user list counts as zero users, which sends a dead refresh token straight to
        // login.
        val usersCount = presenterWrapper.userInteractorInstance.getUsers().blockingGet()?.size ?: 0
        presenterWrapper.authInteractorInstance.refreshLoginData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and any error other than a dead refresh token both publish false. Only a
                // dead token with at most one stored user publishes true.
                stateModel.loginNavigationAction.set(false)
                sendStateModel()
            }, {
                if (it !is RefreshTokenErrorThrowable) {
                    stateModel.loginNavigationAction.set(false)
                    sendStateModel()
                } else {
                    // Dead refresh token: retry while more than one user is stored, otherwise go to login
                    if (usersCount > 1) {
                        // The retry runs on io, so it re-reads the user count off the main thread.
                        Schedulers.io().scheduleDirect { refreshToken() }
                    } else {
                        stateModel.loginNavigationAction.set(true)
                        sendStateModel()
                    }
                }
            })
    }

    private fun onSetLanguageSuccess() {

    }

    private fun onSetLanguageSuccessError(error: Throwable){
    }

    companion object {
        private const val TAG = "SplashActivityPresenter"
    }
}
