/*
 * Runs the app's sign-in flows on RxJava: password login, QR login, finishing web registration,
 * and the two-factor code steps. Most flows take one path: the repository fetches a LoginModel
 * from the network, getUserInfoSingle turns it into a UserModel, and saveUserAccount stores that
 * user with the access and refresh tokens. The two-factor methods work from the LoginModel the
 * repository already holds rather than fetching a new one. All three dependencies are
 * field-injected during construction.
 */
package com.cysabex.domain.interactor

import android.content.res.Resources
import android.text.TextUtils
import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.AuthService
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.WalletModel
import com.cysabex.domain.model.network.LoginModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import javax.inject.Inject

class AuthInteractor {
    @Inject
    lateinit var apiConstants: ApiConstants
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var repository: Repository

    init {
        // Fills the three lateinit fields; reading any of them before this call would throw
        // UninitializedPropertyAccessException.
        CysaBexApplication.modelComponent.inject(this)
    }

    fun checkUserLoggedOutSingle(): Single<Boolean> {
        // The user id is read only on subscription, not when this method is called; an empty id
        // maps to true.
        return SingleFromCallable(Callable<String> { this.repository.selectedUserId })
            .map { userId -> TextUtils.isEmpty(userId) }
    }

    fun onWebRegistrationCompleted(refreshedToken: String): Completable {
        return this.repository.getLoginDataFromNetwork(refreshedToken).flatMapCompletable { loginModel ->
            this@AuthInteractor.getUserInfoSingle(loginModel).flatMapCompletable { userModel ->
                this@AuthInteractor.repository.saveUserAccount(userModel, loginModel.accessToken, loginModel.refreshToken)
            }
        }
    }

    fun loginViaQr(qrCode: String, resources: Resources): Completable {
        // The QR token is built inside fromCallable, so an exception from getQrToken reaches the
        // subscriber as an error instead of being thrown here.
        return Single.fromCallable { this@AuthInteractor.authService.getQrToken(qrCode, resources) }
            .flatMapCompletable { qrToken ->
                this@AuthInteractor.repository.getLoginDataFromNetwork(qrToken).flatMapCompletable { loginModel ->
                    this@AuthInteractor.getUserInfoSingle(loginModel).flatMapCompletable { userModel ->
                        this@AuthInteractor.repository.saveUserAccount(userModel, loginModel.accessToken, loginModel.refreshToken)
                    }
                }
            }
    }

    fun login(login: String, password: String, resources: Resources): Completable {
        // Drops the account id that addAccount emits and keeps only success or failure.
        return this.addAccount(login, password, resources).ignoreElement()
    }

    fun addAccount(login: String, password: String, resources: Resources): Single<String> {
        return this.auth(login, password, resources).map { userModel -> userModel.accountModel.id }
    }

    fun authAndCheckTwoFactorAuth(login: String, password: String, resources: Resources): Single<Boolean> {
        // If checkLoginPassword throws, the network login is never subscribed. Unlike auth,
        // nothing is saved here; true only means the server set a tfaType.
        return Completable.fromAction { this.authService.checkLoginPassword(login, password) }
            .andThen<LoginModel>(this.repository.getLoginDataFromNetwork(login, password, resources))
            .map { loginModel -> loginModel.tfaType != null }
    }

    fun continueAuth(): Single<UserModel> {
        // Uses the LoginModel the repository holds and emits the UserModel only after
        // saveUserAccount completes, so a failed save fails the whole Single.
        return this.repository.loginModel.flatMap { loginModel ->
            this@AuthInteractor.getUserInfoSingle(loginModel).flatMap { userModel ->
                this@AuthInteractor.repository.saveUserAccount(userModel, loginModel.accessToken,
                        loginModel.refreshToken).toSingleDefault(userModel)
            }
        }
    }

    val loginModel: Single<LoginModel>
        get() = this.repository.loginModel

    fun sendTwoFactorAuthCode(code: String): Single<LoginModel> {
        return this.repository.sendTwoFactorAuthCode(code)
    }

    fun retryTwoFactorAuthCode(): Single<LoginModel> {
        // The !! on tfaType runs inside flatMap, so a stored login with no two-factor type gives a
        // NullPointerException as a stream error.
        return this.repository.loginModel.flatMap { loginModel ->
            this@AuthInteractor.repository.selectedLocale.flatMap { locale ->
                this@AuthInteractor.repository.requestTwoFactorAuthCode(loginModel.tfaType!!, locale)
            }
        }
    }

    fun changeVerificationType(): Single<LoginModel> {
        return this.repository.loginModel.flatMap { loginModel ->
            this@AuthInteractor.repository.selectedLocale.flatMap { locale ->
                this@AuthInteractor.repository.requestTwoFactorAuthCode(
                        this@AuthInteractor.authService.changeVericationType(loginModel.tfaType!!), locale)
            }
        }
    }

    private fun auth(login: String, password: String, resources: Resources): Single<UserModel> {
        return Completable.fromAction { this.authService.checkLoginPassword(login, password) }
            .andThen<LoginModel>(this.repository.getLoginDataFromNetwork(login, password, resources))
            .flatMap { loginModel ->
                this@AuthInteractor.getUserInfoSingle(loginModel).flatMap { userModel ->
                    this@AuthInteractor.repository.saveUserAccount(userModel, loginModel.accessToken,
                            loginModel.refreshToken).toSingleDefault(userModel)
                }
            }
    }

    internal fun getUserInfoSingle(loginModel: LoginModel): Single<UserModel> {
        // For an accessToken of abc the header is "Bearer abc"; the settings request and the
        // wallet request both use this same header.
        val bearerToken = "Bearer " + loginModel.accessToken
        return repository
                .getSettingsFromNetworkByAccessToken(bearerToken)
                .zipWith(this.repository.getUserWalletFromNetworkByAccessToken(bearerToken),
                        BiFunction<SettingsModel, WalletModel, UserModel> {
                            settingsModel: SettingsModel, walletModel: WalletModel ->
                                this.authService.createUserAccount(loginModel, walletModel, settingsModel)
                        })
    }

    fun getSignUpUrl(): Single<String> {
        return this.repository.selectedLocale.map(apiConstants::getSignUpUrl)
    }

    fun increaseTfaMistakesCount(): Single<Int> {
        // The count is increased before tfaTimeoutTime is subscribed, so the timeout value is read
        // after the increase.
        return this.repository.increaseTfaMistakesCount().andThen(this.repository.tfaTimeoutTime)
    }

    fun resetTfaData(): Completable {
        return this.repository.resetTfaMistakesData()
    }

    fun refreshLoginData(): Completable {
        // The id and the refresh token are read when this method is called, not on subscription;
        // if no refresh token is stored, the !! throws here instead of emitting an error.
        val id = this.repository.selectedUserId
        return this.repository.getRefreshAccessTokenCompletable(id, this.repository.getRefreshToken(id)!!)
    }

}
