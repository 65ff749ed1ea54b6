/*
 * Drives a contact's profile screen. On creation it reads the companion id from navigation and
 * loads the current user. Only after that succeeds does it load the companion and subscribe to
 * live updates of that contact. The ban and mute switches send requests through the contacts
 * interactor and copy the confirmed value into the state model. Remote updates override a switch
 * only when the user has no pending toggle. Each result is pushed to the view by raising an action
 * flag and calling sendStateModel. All work runs and is observed on the io scheduler, so the state
 * model is changed off the main thread.
 */
package com.cysabex.view.profile

import android.view.View

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.GiftNavigationUnit
import com.cysabex.view.navigation.ProfileNavigationUnit
import com.cysabex.view.navigation.TipNavigationUnit

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProfileFragmentPresenter : BasePresenter<ProfileFragmentStateModel>() {

    private val presenterWrapper = ProfileFragmentPresenterWrapper()

    /**
     * Holds the live contact-updates subscription, while the ban and mute fields hold the latest
     * toggle request so that a new toggle can cancel the one still pending.
     */
    private var companionDisposable: Disposable? = null
    private var banDisposable: Disposable? = null
    private var muteDisposable: Disposable? = null
    private var userLoadDisposable: Disposable? = null
    private var companionLoadDisposable: Disposable? = null

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // The cast throws if the navigation data is null or not a String.
        stateModel.companionId = navigation.getData(ProfileNavigationUnit()) as String
        getCurrentUserInfo()
    }

    override fun onDestroyPresenter() {
        userLoadDisposable?.dispose()
        companionLoadDisposable?.dispose()
        unsubscribeCompanionUpdates()
        super.onDestroyPresenter()
    }

    private fun getCurrentUserInfo() {
        presenterWrapper.userInteractorInstance.getSelectedUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetCurrentUserInfoSuccess, this::onGetCurrentUserInfoError)
            .also { userLoadDisposable = it }
    }

    private fun onGetCurrentUserInfoSuccess(displayUser: DisplayProfileModel) {
        stateModel.user = displayUser
        stateModel.gotUserAction.set(true)
        sendStateModel()
        // Chained here so the user is always in the state model before the companion is requested.
        getCompanionInfo()
    }

    private fun onGetCurrentUserInfoError(t: Throwable) {
        onFatalError(t)
    }

    private fun getCompanionInfo() {
        presenterWrapper.contactsInteractorInstance.getDisplayContact(stateModel.companionId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetCompanionSuccess, this::onGetCompanionError)
            .also { companionLoadDisposable = it }
    }

    private fun onGetCompanionSuccess(companion: DisplayFriendModel) {
        stateModel.companion = companion // before the ban action, which the view may be handed at once and reads it with
        updateBanStatus(companion.bannedByUser)
        // A banned contact is shown as muted as well. For example, bannedByUser true with muted
        // false gives muted and the mute switch both true.
        updateMuteStatus(companion.muted || companion.bannedByUser)
        stateModel.showBanStatusAction.set(true)

        // Subscribing after the companion is stored at 73 lets the filter at 84 compare against
        // it.
        subscribeToCompanionUpdates(companion.id)
        setCompanion(companion)
    }

    private fun subscribeToCompanionUpdates(contactId: String) {
        presenterWrapper.contactsInteractorInstance.getUpdatableContact(contactId)
            .filter { it != stateModel.companion }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                setCompanion(it)
                companionBanStatusChanged(it)
            }, this::onGetCompanionError)
            .also { companionDisposable = it }
    }

    private fun setCompanion(companion: DisplayFriendModel) {
        stateModel.companion = companion
        stateModel.showCompanionAction.set(true)
        sendStateModel()
    }

    private fun onGetCompanionError(t: Throwable) {
        onFatalError(t)
    }

    private fun companionBanStatusChanged(companion: DisplayFriendModel) {
        // A flag is true when the confirmed value equals the switch, meaning the user has no
        // pending toggle. Suppose the user turned mute on, so the switch is true, muted is false
        // and the request is pending. A remote muted false is then ignored. A remote muted true
        // matches the switch and confirms both.
        val muteNotModifiedByUser = stateModel.muted == stateModel.mutedSwitchChecked
        val banNotModifiedByUser = stateModel.banned == stateModel.bannedSwitchChecked
        val newMuted = companion.muted
        val newBanned = companion.bannedByUser

        if (newMuted != stateModel.mutedSwitchChecked) {
            if (muteNotModifiedByUser) {
                updateMuteStatus(newMuted)
            }
        } else {
            updateMuteStatus(newMuted)
        }

        if (newBanned != stateModel.bannedSwitchChecked) {
            if (banNotModifiedByUser) {
                updateBanStatus(newBanned)
            }
        } else {
            updateBanStatus(newBanned)
        }
        stateModel.showBanStatusAction.set(true)
        sendStateModel()
    }

    private fun unsubscribeCompanionUpdates() {
        // Only the live-updates subscription is cancelled here, once the presenter is destroyed.
        companionDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun backClicked() {
        navigation.close()
    }

    /**
     * This only raises the dialog. The history is cleared by cleanHistory.
     */
    fun cleanHistoryClicked() {
        stateModel.showCleanHistoryDialogAction.set(true)
        sendStateModel()
    }

    fun banChanged(checked: Boolean) {
        // The switch is recorded before the request so that companionBanStatusChanged sees a
        // pending user change. The banned field changes only on success.
        stateModel.bannedSwitchChecked = checked
        // Disposing the previous request means only the latest toggle's result is applied.
        banDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        presenterWrapper.contactsInteractorInstance.banContact(stateModel.companionId, checked)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                onBanContactSuccess(checked)
            }, this::onBanContactError)
            .also { banDisposable = it }
    }

    private fun onBanContactSuccess(banned: Boolean) {
        updateBanStatus(banned)
        stateModel.showBanStatusAction.set(true)
        sendStateModel()
    }

    /**
     * Unlike load failures, which are fatal, a failed toggle goes to onError. The switch keeps the
     * requested value and banned keeps the old one.
     */
    private fun onBanContactError(t: Throwable) {
        onError(t)
    }

    fun muteChanged(checked: Boolean) {
        stateModel.mutedSwitchChecked = checked
        muteDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        presenterWrapper.contactsInteractorInstance.muteContact(stateModel.companionId, checked)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                onMuteContactSuccess(checked)
            }, this::onMuteContactError)
            .also { muteDisposable = it }
    }

    private fun onMuteContactSuccess(muted: Boolean) {
        updateMuteStatus(muted)
        // The mute result uses the same showBanStatusAction flag as a ban result.
        stateModel.showBanStatusAction.set(true)
        sendStateModel()
    }

    private fun onMuteContactError(t: Throwable) {
        onError(t)
    }

    /**
     * Setting both values together makes them equal, which marks the state as having no pending
     * user change.
     */
    private fun updateBanStatus(newBanned: Boolean) {
        stateModel.banned = newBanned
        stateModel.bannedSwitchChecked = newBanned
    }

    private fun updateMuteStatus(newMuted: Boolean) {
        stateModel.muted = newMuted
        stateModel.mutedSwitchChecked = newMuted
    }

    fun cleanHistory() {
        // The chat id is read from the companion held in state, so this depends on the companion
        // having been loaded.
        presenterWrapper.chatInteractorInstance.cleanChatHistory(stateModel.companion.chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                onCleanHistorySuccess()
            }, this::onCleanHistoryError)
    }

    private fun onCleanHistorySuccess() {
        // don't need anything here
    }

    private fun onCleanHistoryError(t: Throwable) {
        onError(t)
    }

    fun makeTipClicked() {
        // The tip and gift screens are opened with the loaded companion's id rather than with
        // stateModel.companionId.
        navigation.open(TipNavigationUnit()
                .apply { setCompanionId(stateModel.companion.id) })
    }

    fun sendGiftClicked() {
        navigation.open(GiftNavigationUnit()
                .apply { setCompanionId(stateModel.companion.id) })
    }

    fun balanceClicked(v: View) {
        navigation.open(BalanceNavigationUnit())
    }

    companion object {

        private const val TAG = "ProfilePresenter"
    }
}
