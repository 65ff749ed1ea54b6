/*
 * Turns user events into state model actions that LoggedActivity reacts to. A user-removed
 * emission or a refresh-token error sets logoutAction, a user-changed emission sets
 * userChangedAction, and each is pushed with sendStateModel. The activity then calls
 * navigateToWelcomeScreen or navigateToContactsScreen.
 */
package com.cysabex.view.mvp.logged

import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.AuthNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Base presenter for logged activity
 */
abstract class LoggedActivityPresenter<SM : LoggedStateModel>
    : BasePresenter<SM>() {

    companion object {
        private val TAG = LoggedActivityPresenter::class.java.simpleName
    }

    abstract fun getPresenterWrapper(): LoggedActivityPresenterWrapper

    private var noLoggedUserDisposable: Disposable? = null
    private var userChangedDisposable: Disposable? = null

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // The emitted Boolean is passed on as noUsersLeft, so true leads to the welcome screen and
        // false to the contacts screen.
        noLoggedUserDisposable = getPresenterWrapper().getUserInteractor()
            .getUserRemovedSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { logout(it) }

        userChangedDisposable = getPresenterWrapper().getUserInteractor()
            .getUserChangedSubject().subscribe {
                userChanged()
            }
    }

    override fun onDestroyPresenter() {
        if (noLoggedUserDisposable != null && !noLoggedUserDisposable!!.isDisposed)
            noLoggedUserDisposable!!.dispose()
        userChangedDisposable?.dispose()
        super.onDestroyPresenter()
    }

    override fun onError(throwable: Throwable) {
        // A failed token refresh is treated as if no users remain, so logout(true) replaces the
        // default error handling.
        if (throwable is RefreshTokenErrorThrowable) {
            logout(true)
        }
        else {
            super.onError(throwable)
        }
    }

    private fun userChanged() {
        stateModel.userChangedAction.set(true)
        sendStateModel()
    }

    private fun logout(noUsersLeft: Boolean) {
        stateModel.logoutAction.set(noUsersLeft)
        sendStateModel()
    }

    fun navigateToWelcomeScreen() {
        val unit = AuthNavigationUnit()
        unit.setReturnScreen("SPLASH")
        navigation.open(unit)
        // Each route opens the new screen and then closes the current one; the contacts route also
        // starts a new task and opens the Friends page.
        navigation.close()
    }

    fun navigateToContactsScreen() {
        val unit = SectionsNavigationUnit()
        unit.setNewTask(true)
        unit.setPageToOpen(SectionsNavigationUnit.SectionPage.Friends)
        navigation.open(unit)
        navigation.close()
    }
}
