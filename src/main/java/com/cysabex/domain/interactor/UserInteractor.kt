/*
 * Coordinates user profile work between the repository, the user and settings services and the
 * network API, returning each operation as an RxJava Single, Completable or Observable. Selecting
 * a profile or clearing a user's local data pushes the new current user id onto a user-changed
 * subject. Clearing also reports on a removed-user subject whether any selected user remains.
 * Logout starts a detached server request built from the stored refresh token and the Firebase
 * token, then clears local data. Settings changes go to the server, retried once after a token
 * refresh, while the locally saved privacy settings are updated alongside.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.SettingsService
import com.cysabex.data.service.UserService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Holds no state of its own besides the two subjects; everything else comes from the injected
 * collaborators.
 */
class UserInteractor {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var apiClient: ApiClient

    @Inject
    lateinit var apiConstants: ApiConstants

    /**
     * Hot subject: subscribers only receive ids emitted after they subscribe, and nothing is
     * replayed.
     */
    private var userChangedSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits true when a clear left no selected user, and false when another user is still
     * selected.
     */
    private var removedUserSubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // Fills the lateinit fields; touching any of them before this injection would throw
        // UninitializedPropertyAccessException.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * The mapped profiles are copied into a mutable list so that sortProfiles can reorder it in
     * place around selectedUserId.
     */
    fun getSortedUsers(selectedUserId: String): Single<List<DisplayProfileModel>> {
        return repository
                .users
                .flatMap { users ->
                    if (users.isEmpty()) {
                        // An empty user list first triggers clearing of all users' data, then the
                        // same empty list continues to the mapping step.
                        repository.clearUsersData().toSingleDefault(users)
                    } else {
                        Single.just(users)
                    }
                }
                .map { users ->
                    userService.mapDisplayProfileModels(users).toMutableList().apply { userService.sortProfiles(this, selectedUserId) }
                }
    }

    fun getSelectedUserId(): String {
        return repository.selectedUserId
    }

    fun getSelectedUserPosition(selectedUserId: String, list: List<DisplayProfileModel>): Int {
        return userService.getSelectedUserPosition(selectedUserId, list)
    }

    fun selectProfile(displayProfileModel: DisplayProfileModel): Single<String> {
        // The id is written inside the callable, so nothing is stored until subscription;
        // doOnSuccess then broadcasts that same id.
        return SingleFromCallable {
            val id = displayProfileModel.account.id
            repository.selectedUserId = id
            id
        }
                .doOnSuccess {
                    userChanged(displayProfileModel.account.id)
                }
    }

    fun userChanged(userId: String) {
        userChangedSubject.onNext(userId)
    }

    /**
     * Returned as Subject, so callers can also push ids into it, not just observe.
     */
    fun getUserChangedSubject(): Subject<String> {
        return userChangedSubject
    }

    /**
     * Clears through the repository directly, so, unlike logoutCurrentUser, neither subject emits.
     */
    fun removeUser(userId: String): Completable {
        return sendLogoutRequest(userId)
                .andThen(repository.clearUserData(userId))
    }

    fun logoutCurrentUser(): Completable {
        // The selected id is read at subscription time, not when this method is called.
        return SingleFromCallable { repository.selectedUserId }
                .flatMapCompletable { userId ->
                        sendLogoutRequest(userId).andThen(clearUserData(userId))
                    }
    }

    /**
     * Clears local data only; no logout request is sent to the server.
     */
    fun logoutUser(userId: String): Completable {
        return clearUserData(userId)
    }

    // The logout request runs on its own subscription; its result does not affect the returned Completable.
    private fun sendLogoutRequest(userId: String): Completable {
        // The action finishes right after subscribing to the request, so any andThen step runs
        // while the request may still be in flight.
        return Completable
                .fromAction {
                    getLogoutCompletable(userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({
                                onLogoutRequestSuccess()
                            }, {
                                onLogoutRequestError(it)
                            })
                }
    }

    private fun clearUserData(userId: String): Completable {
        return repository.clearUserData(userId)
                .andThen(SingleFromCallable { repository.selectedUserId })
                .doAfterSuccess { selectedUserId ->
                    if (selectedUserId.isEmpty()) {
                        // doAfterSuccess runs after the downstream success, so subscribers of the
                        // returned Completable see completion before these emissions.
                        removedUserSubject.onNext(true)
                    } else {
                        userChangedSubject.onNext(selectedUserId)
                        removedUserSubject.onNext(false)
                    }
                }
                .ignoreElement()
    }

    private fun getLogoutCompletable(userId: String): Completable {
        val logoutUrl = apiConstants.logoutUrl

        return getLogoutRequestCompletable(userId, logoutUrl)
                .doOnError { }
    }

    private fun getLogoutRequestCompletable(userId: String, requestUrl: String): Completable {
        // The token is read now, before the caller's local clear removes it; the pair is ordered
        // (refreshToken, fcmToken) for getLogoutRequest.
        val refreshToken = repository.getRefreshToken(userId)
        // If the Firebase token source fails, the zip fails and no request reaches the server.
        return SingleFromCallable<String> { refreshToken!! }
                .zipWith(repository.firebaseToken, BiFunction<String, String, Pair<String, String>> { refreshToken, fcmToken ->
                    Pair(refreshToken, fcmToken)
                })
                .map {
                    // userService builds the request body from the token pair; the raw server
                    // response is then turned into completion or an error by
                    // handleLogoutApiResponse.
                    userService.getLogoutRequest(it)
                }
                .flatMapCompletable { request ->
                    apiClient.apiService.logout(apiConstants.baseAuth, requestUrl, request)
                            .flatMapCompletable { rawResponse ->
                                apiClient.handleLogoutApiResponse(rawResponse)
                            }
                }
    }

    fun getSelectedUser(): Single<DisplayProfileModel> {
        // The selected id is read when this method is called, not at subscription.
        return repository.getUser(getSelectedUserId())
                .map { it.toDisplayProfileModel() }
    }

    fun getUpdatableSelectedUser(userId: String): Observable<DisplayProfileModel> {
        // Emits a new display model each time the repository's observable emits for this user.
        return repository.getUpdatableUser(userId)
                .map { it.toDisplayProfileModel() }
    }

    fun onBalanceChanged(balance: Int): Completable {
        // Deferred read, so the balance is saved for whichever user is selected at subscription.
        return SingleFromCallable { getSelectedUserId() }
                .flatMapCompletable { userId ->
                    repository.saveUserWalletAmount(userId, balance)
                }
    }

    fun changeShareOnlineStatus(online: Boolean): Completable {
        // The request body and userId are captured when this method is called, before either side
        // of the zip is subscribed.
        val changeSettingsRequest = settingsService.getChangeSettingsBody(online = online, showSeen = null)
        val userId = repository.selectedUserId

        // The server call and the local save are the two sources of a zip, so the result completes
        // only when both succeed and fails if either fails; the zipped booleans are discarded.
        return this.changeUserSettings(changeSettingsRequest)
                .toSingleDefault(true)
                .zipWith(repository.getSettings(userId).flatMapCompletable { userSettings ->
                    CompletableFromAction {
                        // Mutates the loaded settings object and writes it back under the userId
                        // captured above.
                        userSettings.privacy.shareOnlineStatus = online
                        repository.saveUserSettings(userId, userSettings)
                    }
                }.toSingleDefault(true)) { apiSuccess, updateUserSettingsSuccess ->
                    true
                }
                .toCompletable()
    }

    // Retries once with a refreshed access token when the current one is rejected.
    private fun changeUserSettings(changeRestrictionRequest: String): Completable {
        val userId = repository.selectedUserId
        // Tokens are looked up while the Completable is being built; a missing token yields an
        // error Completable without any server call.
        val accessToken = repository.getAccessTokenForRequest(userId) ?: return Completable.error(NoTokenThrowable())
        val refreshToken = repository.getRefreshToken(userId) ?: return Completable.error(NoTokenThrowable())

        val requestUrl = apiConstants.settingsRequestUrl

        return getChangeUserSettingsCompletable(accessToken, requestUrl, changeRestrictionRequest)
                .onErrorResumeNext {
                    // Only AccessTokenInvalidThrowable triggers a refresh. The retry reads the
                    // newly stored access token and sends the same request once more, so a second
                    // rejection propagates as an error. Other errors pass through unchanged.
                    if (it is AccessTokenInvalidThrowable) {
                        return@onErrorResumeNext repository.getRefreshAccessTokenCompletable(userId, refreshToken)
                                .andThen(SingleFromCallable<String> { repository.getAccessTokenForRequest(userId)!! })
                                .flatMapCompletable { token ->
                                    getChangeUserSettingsCompletable(requestUrl = requestUrl, accessToken = token, request = changeRestrictionRequest)
                                }
                    } else {
                        return@onErrorResumeNext Completable.error(it)
                    }
                }
    }

    internal fun getChangeUserSettingsCompletable(accessToken: String, requestUrl: String, request: String): Completable {
        // changeUserSettings inspects the error produced here to decide whether to refresh the
        // token and retry.
        return apiClient.apiService.changeUserSettings(accessToken, requestUrl, request).flatMapCompletable { rawResponse ->
            apiClient.handleGeneralEmptyApiResponse(rawResponse)
        }
    }

    fun changeShowSeenStatus(checked: Boolean): Completable {
        // Mirrors changeShareOnlineStatus, but sends only showSeen and updates
        // privacy.showSeenStatus locally.
        val changeSettingsRequest = settingsService.getChangeSettingsBody(online = null, showSeen = checked)
        val userId = repository.selectedUserId

        return this.changeUserSettings(changeSettingsRequest)
                .toSingleDefault(true)
                .zipWith(repository.getSettings(userId).flatMapCompletable { userSettings ->
                    CompletableFromAction {
                        userSettings.privacy.showSeenStatus = checked
                        repository.saveUserSettings(userId, userSettings)
                    }
                }.toSingleDefault(true)) { apiSuccess, updateUserSettingsSuccess ->
                    true
                }
                .toCompletable()
    }

    /**
     * Like the user-changed subject, this is hot and writable by callers.
     */
    fun getUserRemovedSubject(): Subject<Boolean> = removedUserSubject

    internal fun onLogoutRequestSuccess() {

    }

    internal fun onLogoutRequestError(throwable: Throwable) {

    }

    fun onRestrictionsChanged(restrictions: RestrictionsModel): Completable {
        // Replaces the restrictions of whichever user is selected at subscription time.
        return SingleFromCallable { repository.selectedUserId }
                .flatMapCompletable { userId ->
                    repository.replaceUserRestrictions(userId, restrictions)
                }
    }

    /**
     * Returns the raw models, without the empty-list cleanup and sorting done by getSortedUsers.
     */
    fun getUsers(): Single<List<UserModel>> = repository.users

    companion object {
        private const val TAG = "UserInteractor"
    }
}
