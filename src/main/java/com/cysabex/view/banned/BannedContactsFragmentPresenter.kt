/*
 * Loads the banned contacts through the contacts interactor when the presenter is created,
 * publishes them to the state model, and then follows live updates to that list. The first result
 * sets the show action, and only then is the update stream subscribed, so its change filter always
 * has a current list to compare against. Unban requests go to the interactor and rely on that
 * update stream to refresh the list.
 */
package com.cysabex.view.banned

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.ProfileNavigationUnit
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BannedContactsFragmentPresenter : BasePresenter<BannedContactsFragmentStateModel>() {

    private val presenterWrapper = BannedContactsFragmentPresenterWrapper()
    private var updatableBannedContactsDisposable: Disposable? = null
    private var bannedContactsDisposable: Disposable? = null

    init {
        // Injection runs in the constructor, so the wrapper's interactors are ready before any
        // lifecycle callback calls getContactsInteractor.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        getBannedContacts()
    }

    override fun onDestroyPresenter() {
        // Both subscriptions are disposed here so neither can write to the state model after the
        // presenter is destroyed.
        unsubscribeBannedContactsUpdates()
        bannedContactsDisposable?.dispose()

        super.onDestroyPresenter()
    }

    /**
     * Both this one-shot load and the live-update subscription are kept for disposal.
     */
    private fun getBannedContacts() {
        bannedContactsDisposable = presenterWrapper.getContactsInteractor()
                .getBannedContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ bannedContacts -> onGetBannedContactsSuccess(bannedContacts) },
                        { error -> onGetBannedContactsError(error) })
    }

    private fun onGetBannedContactsSuccess(bannedContacts: List<DisplayFriendModel>) {
        stateModel.bannedContacts = bannedContacts
        // The show action marks only the first delivery; every later change uses
        // updateBannedContactsAction instead.
        stateModel.showBannedContactsAction.set(true)
        sendStateModel()

        // Subscribing only after the assignment above ensures the filter never reads
        // bannedContacts while it is unset, which would throw.
        subscribeToBannedContactsUpdates()
    }

    private fun subscribeToBannedContactsUpdates() {
        // Emissions equal to the list already held are dropped, so an update repeating the initial
        // list sends nothing; any other list replaces it.
        updatableBannedContactsDisposable = presenterWrapper.getContactsInteractor()
                .getUpdatableBannedContacts()
                .filter { bannedContacts -> bannedContacts != stateModel.bannedContacts }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ bannedContacts -> updateBannedContacts(bannedContacts) },
                        { error -> onGetBannedContactsError(error) })
    }

    private fun updateBannedContacts(bannedContacts: List<DisplayFriendModel>) {
        stateModel.bannedContacts = bannedContacts
        stateModel.updateBannedContactsAction.set(true)
        sendStateModel()
    }

    private fun onGetBannedContactsError(error: Throwable) {
        // Failures in the initial load and in the update stream are both fatal, whereas unban
        // failures go to onError.
        onFatalError(error)
    }

    private fun unsubscribeBannedContactsUpdates() {
        // This field stays null if the first load never succeeded, hence the null check.
        if (updatableBannedContactsDisposable != null && !updatableBannedContactsDisposable!!.isDisposed) {
            updatableBannedContactsDisposable!!.dispose()
        }
    }

    fun contactClicked(contactId: String) {
        val profileNavigationUnit = ProfileNavigationUnit()
        profileNavigationUnit.setCompanionId(contactId)
        navigation.open(profileNavigationUnit)
    }

    fun unbanContactClicked(contactId: String) {
        presenterWrapper.getContactsInteractor().unbanContact(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ -> onUnbanContactSuccess() },
                        { error -> onUnbanContactError(error) })
    }

    private fun onUnbanContactSuccess() {
        // The list is refreshed through the updatable banned contacts subscription
    }

    private fun onUnbanContactError(error: Throwable) {
        onError(error)
    }

    fun backClicked() {
        navigation.close()
    }
}
