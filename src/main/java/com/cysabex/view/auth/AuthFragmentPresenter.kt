/*
 * Drives the login screen: typed credentials go into the state model, password login runs through
 * the auth interactor, and the result either raises a two-factor prompt or continues auth straight
 * away. QR login starts the scanner activity, and the scanned value comes back through onResult.
 * Every handler changes the shared stateModel and then calls sendStateModel to push it to the
 * view. Success opens the sections screen as a new task, on Chats after password login and on
 * Friends after QR login.
 */
package com.cysabex.view.auth

import android.content.Intent
import android.text.TextUtils

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.throwable.QrTokenInvalidThrowable
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.data.throwable.UserCredentialsInvalidThrowable
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BarcodeReaderNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.navigation.SignUpNavigationUnit
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.gms.vision.barcode.Barcode

import io.reactivex.schedulers.Schedulers

class AuthFragmentPresenter : BasePresenter<AuthFragmentStateModel>() {

    /**
     * The interactor sits behind a Lazy that is filled by the init block below, so
     * authInteractorInstance can only be read once construction has finished.
     */
    private val authFragmentPresenterWrapper = AuthFragmentPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(authFragmentPresenterWrapper)
    }

    /**
     * Results with any other request code are ignored. The result is cast to Barcode, and its
     * displayValue is stored before loginViaToken reads it from the state model.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9001 is the request code used when starting the barcode scanner
        if (requestCode == BarcodeReaderNavigationUnit.RC_BARCODE_CAPTURE) {
            stateModel.barcodeDisplayValue =
                    (navigation.getResult(BarcodeReaderNavigationUnit(), requestCode, resultCode, data) as Barcode).displayValue
            loginViaToken()
        }
    }

    fun signUpClicked() {
        navigation.open(SignUpNavigationUnit())
    }

    /**
     * If login or password is empty, no request is made: the credentials error is flagged and the
     * keyboard is opened. Otherwise auth starts and progress is shown. Both branches end with the
     * one sendStateModel call below.
     */
    fun loginClicked() {
        if (isCredentialsEmpty().not()) {
            authFragmentPresenterWrapper.authInteractorInstance
                    .authAndCheckTwoFactorAuth(stateModel.login, stateModel.password, view.context.resources)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(::onCheckTwoFactorSuccess, ::onLoginPasswordError)
            stateModel.showProgress = true
        } else {
            stateModel.credentialsError = true
            stateModel.openKeyboardAction.set(true)
        }
        sendStateModel()
    }

    /**
     * True when either field is null or empty, so the state model's default "" values count as
     * missing.
     */
    private fun isCredentialsEmpty(): Boolean {
        return TextUtils.isEmpty(stateModel.login) || TextUtils.isEmpty(stateModel.password)
    }

    /**
     * Runs only when two-factor is off. ignoreElement drops the emitted value, so only completion
     * or failure matters. On failure the spinner flag is cleared and the generic server error is
     * shown.
     */
    private fun continueAuth() {
        authFragmentPresenterWrapper.authInteractorInstance
                .continueAuth()
                .ignoreElement()
                .subscribe(::onLoginSuccess, { stateModel.showProgress = false; onError(it) })
    }

    private fun onLoginSuccess() {
        stateModel.showProgress = false
        sendStateModel()
        val sectionsNavigationUnit = SectionsNavigationUnit()
        sectionsNavigationUnit.setNewTask(true)
        sectionsNavigationUnit.setPageToOpen(SectionsNavigationUnit.SectionPage.Chats)
        navigation.open(sectionsNavigationUnit)
    }

    /**
     * Invalid credentials are shown inline and the keyboard is reopened. Any other failure goes to
     * onError. Progress is cleared in both cases.
     */
    private fun onLoginPasswordError(throwable: Throwable) {
        stateModel.showProgress = false

        if (throwable is UserCredentialsInvalidThrowable) {
            stateModel.credentialsError = true
            stateModel.openKeyboardAction.set(true)
        } else {
            onError(throwable)
        }
        sendStateModel()
    }

    /**
     * When true, the spinner stops and twoFactorAuthAction asks the view for a code. When false,
     * the same auth continues without more input.
     */
    private fun onCheckTwoFactorSuccess(isTwoFactorEnabled: Boolean) {
        if (isTwoFactorEnabled) {
            stateModel.showProgress = false
            stateModel.twoFactorAuthAction.set(true)
            sendStateModel()
        } else {
            continueAuth()
        }
    }


    /**
     * Ignores the throwable's details and always shows the fixed server_error text.
     */
    override fun onError(throwable: Throwable) {
        stateModel.error.set(view.context.resources.getString(R.string.server_error))
        sendStateModel()
    }

    /**
     * Editing either field clears credentialsError, so the inline error goes away as soon as the
     * user types.
     */
    fun loginChanged(login: String) {
        stateModel.login = login
        stateModel.credentialsError = false
        sendStateModel()
    }

    fun passwordChanged(password: String) {
        stateModel.password = password
        stateModel.credentialsError = false
        sendStateModel()
    }

    /**
     * The result of this launch comes back through onResult, which matches on the same request
     * code.
     */
    fun qrScannerClicked() {
        val intent = Intent(navigation.activity, BarcodeCaptureActivity::class.java)
        intent.putExtra("AutoFocus", true)

        navigation.activity.startActivityForResult(intent, BarcodeReaderNavigationUnit.RC_BARCODE_CAPTURE)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * A null value means nothing was scanned, and then no request is made.
     */
    private fun loginViaToken() {
        if (stateModel.barcodeDisplayValue != null) {
            authFragmentPresenterWrapper.authInteractorInstance
                    .loginViaQr(stateModel.barcodeDisplayValue!!, view.context.resources)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            { onQrLoginSuccess() },
                            { onQrLoginError(it) }
                    )
        }
    }

    /**
     * QrTokenInvalidThrowable shows its own message, RefreshTokenErrorThrowable shows
     * qr_code_error, and anything else gets the generic server error.
     */
    private fun onQrLoginError(throwable: Throwable) {
        stateModel.showProgress = false
        if (throwable is QrTokenInvalidThrowable) {
            stateModel.error.set(throwable.message)
        } else if (throwable is RefreshTokenErrorThrowable) {
            stateModel.error.set(view.context.getString(R.string.qr_code_error))
        } else {
            onError(throwable)
        }
        sendStateModel()
    }

    private fun onQrLoginSuccess() {
        val sectionsNavigationUnit = SectionsNavigationUnit()
        sectionsNavigationUnit.setNewTask(true)
        sectionsNavigationUnit.setPageToOpen(SectionsNavigationUnit.SectionPage.Friends)
        navigation.open(sectionsNavigationUnit)
    }

    /**
     * Reacts only to a change. For example, with keyboardOpened false, a call with true sets the
     * action, stores true and sends the state; a second call with true does nothing.
     */
    fun keyboardAppears(isKeyboardAppears: Boolean) {
        if (stateModel.keyboardOpened != isKeyboardAppears) {
            stateModel.keyboardOpenedAction.set(true)

            stateModel.keyboardOpened = isKeyboardAppears
            sendStateModel()
        }
    }
}
