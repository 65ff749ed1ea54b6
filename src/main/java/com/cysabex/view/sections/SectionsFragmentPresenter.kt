package com.cysabex.view.sections

import android.content.Intent
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.AddProfileNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.unlock.UnlockActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Drives the sections screen: the selected tab, the unread chats badge, the search shared by the
 * Friends and Chats tabs and the profiles spinner. The tab fragments keep their own presenters.
 */
class SectionsFragmentPresenter : BasePresenter<SectionsFragmentStateModel>() {

    private val presenterWrapper = SectionsFragmentPresenterWrapper()

    private var profilesDisposable: Disposable? = null
    private var unreadChatsCountDisposable: Disposable? = null
    private var userChangedDisposable: Disposable? = null

    init {
        // Only fills the wrapper's lazies; each interactor is built on its first use.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    /**
     * The page comes from the EXTRA_PAGE the screen was opened with; later pages arrive through
     * onNewIntent.
     */
    override fun onPresenterCreated() {
        super.onPresenterCreated()
        selectPage(navigation.getData(SectionsNavigationUnit()) as SectionsNavigationUnit.SectionPage)
        getProfiles()
        subscribeUnreadChatsCount()
        subscribeUserChangeSubject()
    }

    override fun onDestroyPresenter() {
        unsubscribeUserChangeSubject()
        unsubscribeUnreadChatsCount()
        unsubscribeProfiles()
        super.onDestroyPresenter()
    }

    private fun unsubscribeProfiles() {
        profilesDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun unsubscribeUnreadChatsCount() {
        unreadChatsCountDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun unsubscribeUserChangeSubject() {
        userChangedDisposable?.apply { if (!isDisposed) dispose() }
    }

    private fun subscribeUserChangeSubject() {
        unsubscribeUserChangeSubject()
        userChangedDisposable = presenterWrapper.userInteractorInstance().getUserChangedSubject()
            .subscribe { userChanged() }
    }

    /**
     * Another profile became the selected one (here or after a logout): the spinner and the badge
     * follow it, and a search over the previous profile's lists ends.
     */
    private fun userChanged() {
        if (stateModel.searchModeEnabled) setSearchMode(false)
        getProfiles()
        subscribeUnreadChatsCount()
    }

    fun onNewIntent(page: SectionsNavigationUnit.SectionPage) {
        selectPage(page)
    }

    /**
     * The link in the empty chat list leads to the contacts.
     */
    fun selectContactClicked() {
        selectPage(SectionsNavigationUnit.SectionPage.Friends)
    }

    private fun selectPage(page: SectionsNavigationUnit.SectionPage) {
        stateModel.selectedPage = page.ordinal
        stateModel.selectPageAction.set(true)
        sendStateModel()
    }

    /**
     * Keeps the page the user swiped to, so a recreated view opens on it. No action is sent: the
     * pager already shows it.
     */
    fun pageSelected(position: Int) {
        stateModel.selectedPage = position
    }

    private fun subscribeUnreadChatsCount() {
        unsubscribeUnreadChatsCount()
        unreadChatsCountDisposable = presenterWrapper.chatInteractorInstance().getUnreadChatsCount()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onUnreadChatsCountChanged, this::onError)
    }

    private fun onUnreadChatsCountChanged(unreadChatsCount: Int) {
        stateModel.unreadChatsCount = unreadChatsCount
        stateModel.chatsBadgeAction.set(true)
        sendStateModel()
    }

    fun searchClicked() {
        setSearchMode(true)
    }

    /**
     * Text changes outside search mode (the field being cleared on cancel) and repeats of the
     * current text are dropped.
     */
    fun searchTextChanged(searchText: String) {
        if (!stateModel.searchModeEnabled || searchText == stateModel.searchText) return

        stateModel.searchText = searchText
        stateModel.searchAction.set(true)
        sendStateModel()
    }

    fun cancelSearchClicked() {
        setSearchMode(false)
    }

    /**
     * Search starts and ends with an empty text.
     */
    private fun setSearchMode(enabled: Boolean) {
        stateModel.searchModeEnabled = enabled
        stateModel.searchText = ""
        stateModel.searchAction.set(true)
        sendStateModel()
    }

    /**
     * The selected user's profile comes first in the list, so the position found here is usually
     * 0.
     */
    private fun getProfiles() {
        unsubscribeProfiles()
        val userInteractor = presenterWrapper.userInteractorInstance()
        profilesDisposable = Single.fromCallable { userInteractor.getSelectedUserId() }
            .flatMap { selectedUserId ->
                userInteractor.getSortedUsers(selectedUserId).map { profiles -> Pair(selectedUserId, profiles) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ onGetProfilesSuccess(it.first, it.second) }, this::onError)
    }

    private fun onGetProfilesSuccess(selectedUserId: String, profiles: List<DisplayProfileModel>) {
        val selectedProfilePosition = presenterWrapper.userInteractorInstance()
            .getSelectedUserPosition(selectedUserId, profiles)

        stateModel.selectedUserId = selectedUserId
        stateModel.profiles = profiles
        stateModel.selectedProfilePosition = selectedProfilePosition
        stateModel.user = profiles.getOrNull(selectedProfilePosition)
        stateModel.profilesAction.set(true)
        sendStateModel()
    }

    /**
     * The spinner also reports the position it already shows (after each reload): only another
     * profile is selected. The reload follows through the user changed subject.
     */
    fun profileSelected(position: Int) {
        val profiles = stateModel.profiles ?: return
        if (position == stateModel.selectedProfilePosition || position !in profiles.indices) return

        presenterWrapper.userInteractorInstance().selectProfile(profiles[position])
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ /* the user changed subject reloads the profiles */ }, this::onError)
    }

    /**
     * With a passcode set, the passcode is asked first; UnlockActivity opens the add profile
     * screen once it is entered.
     */
    fun addProfileClicked() {
        presenterWrapper.pinInteractorInstance().isPinEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::openAddProfile, this::onError)
    }

    private fun openAddProfile(pinEnabled: Boolean) {
        if (pinEnabled) {
            val intent = Intent(navigation.activity, UnlockActivity::class.java)
            intent.putExtra(UnlockActivity.ADD_PROFILE_FLAG, true)
            navigation.activity.startActivity(intent)
        } else {
            navigation.open(AddProfileNavigationUnit())
        }
    }

    /**
     * The selected profile cannot be removed (its row has no remove button); the list is reloaded
     * once the other one is gone.
     */
    fun removeProfileClicked(userId: String) {
        if (userId == stateModel.selectedUserId) return

        presenterWrapper.userInteractorInstance().removeUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ getProfiles() }, this::onError)
    }

    /**
     * Sends the shown state again for a view created anew, whose widgets start empty.
     */
    fun onViewStateRestored() {
        if (stateModel.profiles != null) stateModel.profilesAction.set(true)
        stateModel.selectPageAction.set(true)
        stateModel.chatsBadgeAction.set(true)
        stateModel.searchAction.set(true)
        sendStateModel()
    }
}
