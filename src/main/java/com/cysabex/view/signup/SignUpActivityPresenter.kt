/*
 * Drives sign-up: fetches a sign-up URL from the auth interactor and publishes it through the
 * state model, then forwards the token the view reports on completion and opens the Friends
 * section on success. Cancel and back both close the screen, and interactor errors go to
 * onFatalError.
 */
package com.cysabex.view.signup

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.SectionsNavigationUnit
import io.reactivex.schedulers.Schedulers

class SignUpActivityPresenter : BasePresenter<SignUpActivityStateModel>() {

    private val signUpActivityPresenterWrapper = SignUpActivityPresenterWrapper()

    init {
        // The wrapper must be injected here, before onViewCreated or onRegistrationCompleted reads
        // its interactor.
        CysaBexApplication.presenterUtilityComponent.inject(signUpActivityPresenterWrapper)
    }

    fun onViewCreated() {
        // Results and errors are delivered on an RxJava IO thread, not the main thread.
        signUpActivityPresenterWrapper.interactor
            .getSignUpUrl()
            .observeOn(Schedulers.io())
            .subscribe(::proceedSignUpUrl, ::onRegistrationError)
    }

    private fun proceedSignUpUrl(url: String) {
        stateModel.loginUrl.set(url)
        sendStateModel()
    }

    fun onRegistrationCancelled() {
        navigation.close()
    }

    fun onRegistrationCompleted(refreshedToken: String) {
        signUpActivityPresenterWrapper.interactor
            .onWebRegistrationCompleted(refreshedToken)
            .observeOn(Schedulers.io())
            .subscribe(::onRegistrationSuccess, ::onRegistrationError)
    }

    private fun onRegistrationSuccess() {
        val sectionsNavigationUnit = SectionsNavigationUnit().also { unit ->
            unit.setNewTask(true)
            unit.setPageToOpen(SectionsNavigationUnit.SectionPage.Friends)
        }

        navigation.open(sectionsNavigationUnit)
    }

    private fun onRegistrationError(throwable: Throwable) {
        onFatalError(throwable)
    }

    fun backClicked() {
        navigation.close()
    }
}
