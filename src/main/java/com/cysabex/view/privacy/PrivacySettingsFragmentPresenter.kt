/*
 * Loads the selected user when the presenter is created, publishes it through the state model, and
 * passes the two privacy toggles to the user interactor. Interactor calls and their callbacks both
 * run on the io scheduler, so state updates and sendStateModel happen off the main thread. The
 * init block injects the wrapper at construction, before any interactor call. A failed user load
 * is fatal, while a failed toggle change is reported as an ordinary error.
 */
package com.cysabex.view.privacy

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BannedContactsNavigationUnit
import com.cysabex.view.navigation.PasscodeNavigationUnit

import io.reactivex.schedulers.Schedulers

class PrivacySettingsFragmentPresenter : BasePresenter<PrivacySettingsFragmentStateModel>() {
    private val presenterWrapper = PrivacySettingsFragmentPresenterWrapper()

    init {
        // Fills the wrapper's lateinit field; without this, the first userInteractorInstance read
        // would throw.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getCurrentUserInfo()
    }

    private fun getCurrentUserInfo() {
        presenterWrapper.userInteractorInstance.getSelectedUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetCurrentUserInfoSuccess, this::onGetCurrentUserInfoError)
    }

    private fun onGetCurrentUserInfoSuccess(displayUser: DisplayProfileModel) {
        // The user is assigned before the state model is sent with gotUserAction raised, so the
        // lateinit field is already readable then.
        getStateModel().user = displayUser
        getStateModel().gotUserAction.set(true)

        sendStateModel()
    }

    private fun onGetCurrentUserInfoError(throwable: Throwable) {
        onFatalError(throwable)
    }

    fun backClicked() {
        navigation.close()
    }

    fun shareOnlineStatusChanged(isActive: Boolean) {
        presenterWrapper
            .userInteractorInstance
            .changeShareOnlineStatus(isActive)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onChangeAccountSettingsSuccess, this::onChangeAccountSettingsError)
    }

    fun showSeenStatusChanged(isActive: Boolean) {
        presenterWrapper
            .userInteractorInstance
            .changeShowSeenStatus(isActive)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onChangeAccountSettingsSuccess, this::onChangeAccountSettingsError)
    }

    /**
     * Nothing is sent on success, so the state model stays unchanged.
     */
    private fun onChangeAccountSettingsSuccess() {
    }

    private fun onChangeAccountSettingsError(throwable: Throwable) {
        onError(throwable)
    }

    fun bannedContactsClicked() {
        val unit = BannedContactsNavigationUnit()
        navigation.open(unit)
    }

    fun passcodeClicked() {
        val unit = PasscodeNavigationUnit()
        navigation.open(unit)
    }

    companion object {
        private const val TAG = "PrivacySettings"
    }
}
