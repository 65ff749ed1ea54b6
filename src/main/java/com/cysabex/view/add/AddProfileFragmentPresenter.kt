/*
 * Runs the add-profile screen. Entered credentials go through a check that reports whether
 * two-factor auth is on, then either ask the view for the two-factor step or finish the login and
 * open the Friends section as a new task. A scanned barcode is used as a QR login token instead.
 * Every handler edits the shared state model and then calls sendStateModel to push it to the view.
 */
package com.cysabex.view.add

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
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.gms.vision.barcode.Barcode

import io.reactivex.schedulers.Schedulers

class AddProfileFragmentPresenter : BasePresenter<AddProfileFragmentStateModel>() {

    /**
     * The wrapper's Lazy interactor fields are filled by the injection in init, before any method
     * here uses them.
     */
    private val presenterWrapper: AddProfileFragmentPresenterWrapper = AddProfileFragmentPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    /**
     * Only the scanner's request code is handled. The navigation result is read as a Barcode, and
     * its display value becomes the token for loginViaToken.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9001 is the request code used when starting the barcode scanner
        if(requestCode == BarcodeReaderNavigationUnit.RC_BARCODE_CAPTURE){
            @Suppress("DEPRECATION")
            stateModel.barcodeDisplayValue = (navigation.getResult(BarcodeReaderNavigationUnit(), requestCode, resultCode, data) as Barcode).displayValue
            loginViaToken()
        }
    }

    /**
     * If both fields are filled, progress is shown at once while the credential check runs on the
     * io scheduler. If either field is empty, only the credentials flag is raised.
     */
    fun loginClicked() {
        if (!isCredentialsEmpty) {
            presenterWrapper.authInteractorInstance.authAndCheckTwoFactorAuth(stateModel.login, stateModel.password,  view.context.resources
            ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ this.onCheckTwoFactorSuccess(it) }) { this.onLoginPasswordError(it) }
            stateModel.showProgress = true
            sendStateModel()
        } else {
            stateModel.credentialsError = true
            sendStateModel()
        }
    }

    /**
     * A true flag ends this flow by hiding progress and firing twoFactorAuthAction for the view.
     * Otherwise the login is finished through continueAuth.
     */
    private fun onCheckTwoFactorSuccess(enabled: Boolean) {
        if (enabled) {
            stateModel.showProgress = false
            stateModel.twoFactorAuthAction.set(true)
            sendStateModel()
        } else {
            continueAuth()
        }
    }

    /**
     * Reports the new account id to the user interactor, then drops the value so the subscriber
     * sees only completion or an error.
     */
    private fun continueAuth() {
        presenterWrapper.authInteractorInstance.continueAuth()
                .map { userModel -> presenterWrapper.userInteractorInstance.userChanged(userModel.accountModel.id) }
                .ignoreElement()
                .subscribe({ this.onLoginSuccess() }) {
                    stateModel.showProgress = false
                    this.onError(it)
                }
    }

    /**
     * True when either field is null or empty; for example, login "a" with password "" counts as
     * empty.
     */
    private val isCredentialsEmpty: Boolean
        get() = TextUtils.isEmpty(stateModel.login) || TextUtils.isEmpty(stateModel.password)

    private fun onLoginSuccess() {
        stateModel.showProgress = false
        sendStateModel()
        val navigationUnit = SectionsNavigationUnit()
        navigationUnit.setNewTask(true)
        navigationUnit.setPageToOpen(SectionsNavigationUnit.SectionPage.Friends)
        navigation.open(navigationUnit)
    }

    /**
     * Invalid credentials become the inline flag. Any other failure gets the generic server
     * message through onError.
     */
    private fun onLoginPasswordError(throwable: Throwable) {
        stateModel.showProgress = false
        if (throwable is UserCredentialsInvalidThrowable) {
            stateModel.credentialsError = true
        } else {
            onError(throwable)
        }
        sendStateModel()
    }

    /**
     * Every failure routed here shows the same server_error string, whatever the throwable holds.
     */
    override fun onError(throwable: Throwable) {
        stateModel.error.set(view.context.resources.getString(R.string.server_error))
        sendStateModel()
    }

    /**
     * Editing a field clears the credentials flag, so a stale error is not shown while typing.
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
     * Starts the scanner with autofocus on. onResult matches the same request code to pick up the
     * scanned value.
     */
    fun qrScannerClicked() {
        val intent = Intent(navigation.activity, BarcodeCaptureActivity::class.java)
        intent.putExtra("AutoFocus", true)
        navigation.activity.startActivityForResult(intent, BarcodeReaderNavigationUnit.RC_BARCODE_CAPTURE)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * Does nothing until a scan has stored a value.
     */
    private fun loginViaToken() {
        if (stateModel.barcodeDisplayValue != null) {
            presenterWrapper.authInteractorInstance.loginViaQr(stateModel.barcodeDisplayValue!!, view.context.resources)
                .observeOn(Schedulers.io())
                .subscribe ({ this.onQrLoginSuccess()},{ this.onQrLoginError(it)})
        }
    }

    /**
     * Invalid tokens show the throwable's own message, refresh-token failures show qr_code_error,
     * and anything else falls back to onError.
     */
    private fun onQrLoginError(throwable: Throwable){
        stateModel.showProgress = false

        when (throwable) {
            is QrTokenInvalidThrowable -> stateModel.error.set(throwable.message)
            is RefreshTokenErrorThrowable -> stateModel.error.set(view.context.getString(R.string.qr_code_error))
            else -> onError(throwable)
        }
        sendStateModel()
    }

    /**
     * Same navigation as onLoginSuccess, but the progress state is left unchanged.
     */
    private fun onQrLoginSuccess(){
        val navigationUnit = SectionsNavigationUnit()
        navigationUnit.setNewTask(true)
        navigationUnit.setPageToOpen(SectionsNavigationUnit.SectionPage.Friends)
        navigation.open(navigationUnit)
    }

    fun backClicked(){
        navigation.close()
    }

}
