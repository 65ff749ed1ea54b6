/*
 * Drives the gift screen: it reads the companion id from the gift navigation data, then loads the
 * current user and the companion on the io scheduler, and pushes each result to the view through
 * the shared GiftFragmentStateModel and sendStateModel. Once the companion has loaded, it keeps a
 * subscription to that contact's updates until the presenter is destroyed. The view and activity
 * callbacks at the bottom either set one-shot actions on the state model or open another
 * navigation unit.
 */
package com.cysabex.view.gift

import android.view.View

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.ChatNavigationUnit
import com.cysabex.view.navigation.GiftNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GiftFragmentPresenter : BasePresenter<GiftFragmentStateModel>() {
    /**
     * Filled by the init block at construction, so the interactors can be reached by the time
     * onPresenterCreated runs.
     */
    private val presenterWrapper = GiftFragmentPresenterWrapper()

    /**
     * Stays null until the first companion load succeeds, and stays null for good if that load
     * fails.
     */
    private var companionDisposable: Disposable? = null

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        val complexNavigationUnit = GiftNavigationUnit()
        val giftFragmentData = navigation.getData(complexNavigationUnit)

        // Without a companion id the screen has nothing to show, so navigation is closed and
        // neither load starts.
        if (giftFragmentData == null) {
            navigation.close()
            return
        }

        // Must be stored before getCompanionInfo, which reads it back from the state model.
        stateModel.companionId = giftFragmentData

        // Both loads run concurrently on the io scheduler and each callback sends the state model
        // on its own, so gotUserAction and showCompanionAction can arrive in either order.
        getCurrentUserInfo()
        getCompanionInfo()

        stateModel.showGiftsFragmentAction.set(true)

        sendStateModel()
    }

    override fun onDestroyPresenter() {
        unsubscribeCompanionUpdates()
        super.onDestroyPresenter()
    }

    private fun getCurrentUserInfo() {
        presenterWrapper.userInteractorInstance().getSelectedUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onGetCurrentUserInfoSuccess, this::onGetCurrentUserInfoError)
    }

    private fun onGetCurrentUserInfoSuccess(user: DisplayProfileModel) {
        stateModel.user = user
        stateModel.gotUserAction.set(true)
        sendStateModel()
    }

    private fun onGetCurrentUserInfoError(t: Throwable) {
        onFatalError(t)
    }

    private fun getCompanionInfo() {
        presenterWrapper.contactsInteractorInstance().getDisplayContact(stateModel.companionId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onGetCompanionSuccess, this::onGetCompanionError)
    }

    private fun onGetCompanionSuccess(companion: DisplayFriendModel) {
        setCompanion(companion) // first: the updates' filter reads it
        subscribeToCompanionUpdates(companion.id)
    }

    private fun subscribeToCompanionUpdates(contactId: String) {
        companionDisposable = presenterWrapper.contactsInteractorInstance().getUpdatableContact(contactId)
                .filter { it != stateModel.companion }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::setCompanion, this::onGetCompanionError)
    }

    private fun setCompanion(companion: DisplayFriendModel) {
        stateModel.companion = companion
        stateModel.showCompanionAction.set(true)
        sendStateModel()
    }

    /**
     * Failures of both the one-shot load and the update stream end as fatal errors.
     */
    private fun onGetCompanionError(t: Throwable) {
        onFatalError(t)
    }

    private fun unsubscribeCompanionUpdates() {
        // Skips the call when the update stream was never started or is already disposed.
        if (companionDisposable != null && !companionDisposable!!.isDisposed) {
            companionDisposable!!.dispose()
        }
    }

    //----------------------------------VIEW INTERFACE---------------------------------------------

    fun backClicked() {
        // A back press from the view takes the same path as the activity's back press.
        onBackPressed()
    }

    fun onGiftSelected(giftId: String) {
        stateModel.showSelectedGiftFragmentAction.set(giftId)
        sendStateModel()
    }

    //----------------------------------ACTIVITY INTERFACE-----------------------------------------------

    fun onBackPressed() {
        stateModel.popStackBackAction.set(true)
        sendStateModel()
    }

    /**
     * Reads stateModel.companion, so the companion load must have succeeded first; the chat unit
     * is marked as a new task and opens this companion's chat in the Friends section.
     */
    fun onSendGiftSuccess() {
        val complexNavigationUnit = ChatNavigationUnit()

        val userId = presenterWrapper.userInteractorInstance().getSelectedUserId()
        val chatId = stateModel.companion.chatId

        complexNavigationUnit.setData(ChatNavigationData(userId, chatId, true, SectionsNavigationUnit.SectionPage.Friends))
        complexNavigationUnit.setNewTask(true)

        navigation.open(complexNavigationUnit)
    }

    fun balanceClicked(v: View) {
        val complexNavigationUnit = BalanceNavigationUnit()
        navigation.open(complexNavigationUnit)
    }
}
