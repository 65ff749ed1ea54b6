/*
 * Loads the contact list through the contacts interactor, stores it in the shared state model and
 * sends it to the view, then keeps listening for list updates. onConnect starts the first load,
 * and only a successful load opens the update stream. A user-change signal clears the view,
 * cancels every list stream and reloads from scratch. Each subscribe step disposes its own earlier
 * subscription first, so at most one of each kind is live. Saving drops lists above
 * MAX_SAVE_COUNT, and restore then reloads them through restoreFriends.
 */
package com.cysabex.view.sections.friends

import android.content.Intent
import android.net.Uri
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.ChatNavigationUnit
import com.cysabex.view.navigation.ProfileNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FriendsFragmentPresenter : BasePresenter<FriendsFragmentStateModel>() {

    /**
     * Its lateinit fields are filled by the injection in init, and its getters resolve the
     * interactors only when first used.
     */
    private val presenterWrapper = FriendsPresenterWrapper()

    private var friendsDisposable: Disposable? = null
    private var friendsUpdateDisposable: Disposable? = null
    private var restoreFriendsListDisposable: Disposable? = null
    private var userChangedDisposable: Disposable? = null

    init {
        // This must run before onConnect touches the wrapper, because reading an unset lateinit
        // field throws.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onConnect() {
        super.onConnect()
        getContactsList()
        subscribeUserChangeSubject()
    }

    override fun onDestroyPresenter() {
        unsubscribeUserChangeSubject()
        unsubscribeReceiveContacts()
        unsubscribeUpdateContacts()
        super.onDestroyPresenter()
    }

    private fun unsubscribeReceiveContacts() {
        friendsDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun unsubscribeUpdateContacts() {
        friendsUpdateDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun unsubscribeRestoreContacts() {
        restoreFriendsListDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun subscribeUserChangeSubject() {
        unsubscribeUserChangeSubject()
        // Each emission triggers a full reload, and the emitted value itself is ignored.
        userChangedDisposable = presenterWrapper.userInteractorValue.getUserChangedSubject().subscribe { userChanged() }
    }

    private fun unsubscribeUserChangeSubject() {
        userChangedDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun userChanged() {
        // The view is told to clear first, then all three list streams are disposed so late
        // results for the previous user cannot overwrite the new list.
        resetList()
        unsubscribeReceiveContacts()
        unsubscribeUpdateContacts()
        unsubscribeRestoreContacts()
        getContactsList()
    }

    private fun resetList() {
        stateModel.resetFriendsAction.set(true)
        sendStateModel()
    }

    private fun getContactsList() {
        unsubscribeReceiveContacts()
        // Progress is switched off in onGetContactsSuccess; the error path goes straight to
        // onError.
        setInProgress(true)
        // Both subscribeOn and observeOn use the io scheduler, so the callbacks and sendStateModel
        // run on a background thread, not the main thread.
        friendsDisposable = presenterWrapper.contactsInteractor.getContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetContactsSuccess, this::onGetContactsError)
    }

    private fun onGetContactsSuccess(contacts: List<DisplayFriendModel>) {
        setInProgress(false)
        replaceContactsData(contacts)
        // The update stream starts only after a successful first load, so a failed load leaves no
        // update subscription.
        subscribeContactsUpdate()
    }

    private fun replaceContactsData(contacts: List<DisplayFriendModel>) {
        stateModel.friends = contacts.toMutableList()
        stateModel.showFriendsAction.set(true)
        sendStateModel()
    }

    private fun onGetContactsError(error: Throwable) {
        onError(error)
    }

    private fun subscribeContactsUpdate() {
        unsubscribeUpdateContacts()
        friendsUpdateDisposable = presenterWrapper.contactsInteractor.getUpdatableContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetUpdatedContacts, this::onUpdateContactsError)
    }

    private fun onGetUpdatedContacts(contacts: List<DisplayFriendModel>) {
        // A copy of the emitted list is stored, and the view gets an update signal rather than a
        // full show.
        stateModel.friends = contacts.toMutableList()
        stateModel.updateFriendsAction.set(true)
        sendStateModel()
    }

    private fun onUpdateContactsError(error: Throwable) {
        onError(error)
    }

    fun addContactClicked() {
        // The returned disposable is not kept, and errors go to the shared onError.
        presenterWrapper.contactsInteractor.getAddContactUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetAddContactUrlSuccess, this::onError)
    }

    private fun onGetAddContactUrlSuccess(url: String) {
        // The URL from the interactor becomes an ACTION_VIEW intent, and the system picks the app
        // that opens it.
        val openBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        navigation.activity.startActivity(openBrowser)
    }

    fun setFilter(searchText: String) {
        // Search counts as enabled even for empty text; only searchDisabled turns it off.
        stateModel.searchEnabled = true
        stateModel.filterText = searchText
        stateModel.filterFriendsAction.set(true)
        sendStateModel()
    }

    fun searchDisabled() {
        stateModel.filterText = ""
        stateModel.searchEnabled = false
        // The same filter signal is sent with empty text, so the view applies the filter again
        // without a query.
        stateModel.filterFriendsAction.set(true)
        sendStateModel()
    }

    // A contact banned by the user opens the profile instead of the chat
    fun contactClicked(contact: DisplayFriendModel) {
        if (contact.bannedByUser) navigateToContactProfile(contact.id)
        else navigateToChatWithContact(contact.chatId)
    }

    /**
     * Profile navigation uses the contact id, while chat navigation uses the contact's chatId.
     */
    private fun navigateToContactProfile(contactId: String) {
        val navigationUnit = ProfileNavigationUnit()
        navigationUnit.setCompanionId(contactId)
        navigation.open(navigationUnit)
    }

    private fun navigateToChatWithContact(chatId: String) {
        val navigationUnit = ChatNavigationUnit()
        // The selected user id comes from the user interactor at click time, and the section page
        // is Friends.
        navigationUnit.setData(ChatNavigationData(
            presenterWrapper.userInteractorValue.getSelectedUserId(),
            chatId,
            false,
            SectionsNavigationUnit.SectionPage.Friends
        ))
        navigation.open(navigationUnit)
    }

    fun onViewStateRestored() {
        // The list is null here before the first load finishes or after onSaveInstanceState
        // dropped a large list; only then is it fetched again.
        stateModel.friends?.let {
            stateModel.showFriendsAction.set(true)
            sendStateModel()
        } ?: run {
            restoreFriends()
        }
    }

    private fun restoreFriends() {
        unsubscribeRestoreContacts()
        // Same source as the first load, but without the progress flag and without starting the
        // update stream.
        restoreFriendsListDisposable = presenterWrapper.contactsInteractor.getContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onRestoreContactsSuccess, this::onRestoreContactsError)
    }

    private fun onRestoreContactsSuccess(contacts: List<DisplayFriendModel>) {
        stateModel.friends = contacts.toMutableList()
        stateModel.showFriendsAction.set(true)
        sendStateModel()
    }

    private fun onRestoreContactsError(error: Throwable) {
        onError(error)
    }

    // Large lists are not kept in the saved state; they are reloaded on restore
    fun onSaveInstanceState() {
        stateModel.friends?.let {
            // With 150 contacts, 150 > 100, so the list is set to null and reloaded on restore; a
            // list of exactly 100 is kept.
            if (it.size > MAX_SAVE_COUNT) stateModel.friends = null
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        stateModel.progressAction.set(inProgress)
        sendStateModel()
    }

    companion object {
        const val MAX_SAVE_COUNT = 100
    }

}
