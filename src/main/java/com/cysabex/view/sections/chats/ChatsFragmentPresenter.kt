/*
 * Drives a chat list screen. It loads the active chats once, and only after that first load
 * succeeds does it subscribe to chat updates, contact changes and last-message changes. Each of
 * those recomputes the list from the current active chats and pushes it to the view through the
 * state model's action flags. Each incoming typing event turns a chat's typing flag on and
 * schedules a delayed job that turns it off, with one pending job per chat id kept in a shared
 * map. A change of the selected user resets the list, drops the data subscriptions and reloads
 * from scratch, while typing events are listened to only when a view is connected.
 */
package com.cysabex.view.sections.chats

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayChatModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.ChatNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import etr.android.reamp.mvp.ReampView
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ChatsFragmentPresenter : BasePresenter<ChatsFragmentStateModel>() {

    companion object {
        /**
         * Seconds a chat keeps its typing flag after its last typing event before the delayed job
         * clears it.
         */
        const val CANCEL_TYPING_TIME_SECONDS = 3L

        private const val TAG = "ChatsFragmentPresenter"
    }

    /**
     * Holds the interactors and is filled by injection in init, so interactor calls depend on that
     * injection having run.
     */
    private val presenterWrapper = ChatsPresenterWrapper()

    /**
     * Each subscription is kept so it can be disposed before resubscribing or on teardown.
     */
    private var chatsListDisposable: Disposable? = null
    private var chatsUpdatesDisposable: Disposable? = null
    private var friendsUpdateDisposable: Disposable? = null
    private var restoreChatsListDisposable: Disposable? = null
    private var typingStateDisposable: Disposable? = null
    private var activeChatsTypingDisposable: Disposable? = null
    private var chatLastMessageDisposable: Disposable? = null
    private var activeChatsDisposable: Disposable? = null
    private var chatsOnlineStatusDisposable: Disposable? = null
    private var userChangedDisposable: Disposable? = null

    /**
     * Pending typing-off jobs keyed by chat id, at most one per chat because a new event for a
     * chat disposes and replaces its old job. Every method that touches the map is synchronized
     * because the callbacks run on io threads.
     */
    private val typingCancellationDisposableMap = HashMap<String, Disposable>()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    /**
     * The user-change subscription lives as long as the presenter, unlike the data subscriptions,
     * which userChanged drops and rebuilds.
     */
    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getChatsList()
        subscribeUserChangeSubject()
    }

    /**
     * Typing events are consumed only while a view is attached; pending typing-off jobs keep
     * running after disconnect and are disposed only in onDestroyPresenter.
     */
    override fun onConnect(view: ReampView<ChatsFragmentStateModel>) {
        super.onConnect(view)
        subscribeCompanionTyping()
    }

    override fun onDisconnect(view: ReampView<ChatsFragmentStateModel>) {
        unsubscribeCompanionTyping()
        super.onDisconnect(view)
    }

    override fun onDestroyPresenter() {
        // Disposes every subscription and then clears the typing map, so no callback writes to the
        // state model after teardown.
        unsubscribeChatDisposable()
        unsubscribeChatUpdates()
        unsubscribeUpdateContacts()
        unsubscribeUserChangeSubject()
        unsubscribeRestoreContacts()
        unsubscribeChatLastMessageSubject()
        unsubscribeActiveChatsTypingDisposable()
        unsubscribeChatsOnlineStatusDisposable()
        unsubscribeCompanionTyping()
        disposeCancelTypingDisposables()
        super.onDestroyPresenter()
    }

    private fun unsubscribeChatDisposable() {
        // Null-safe: a subscription that was never started is skipped.
        if (chatsListDisposable?.isDisposed == false) chatsListDisposable?.dispose()
    }

    private fun unsubscribeChatUpdates() {
        if (chatsUpdatesDisposable?.isDisposed == false) chatsUpdatesDisposable?.dispose()
        // activeChatsDisposable belongs to the latest recompute started by onGetUpdatedChats, so
        // it is dropped together with the update stream that spawns it.
        if (activeChatsDisposable?.isDisposed == false) activeChatsDisposable?.dispose()
    }

    private fun unsubscribeUpdateContacts() {
        if (friendsUpdateDisposable?.isDisposed == false) friendsUpdateDisposable?.dispose()
    }

    private fun unsubscribeRestoreContacts() {
        if (restoreChatsListDisposable?.isDisposed == false) restoreChatsListDisposable?.dispose()
    }

    private fun subscribeUserChangeSubject() {
        unsubscribeUserChangeSubject()
        userChangedDisposable = presenterWrapper.userInteractorInstance().getUserChangedSubject()
            .subscribe { userChanged() }
    }

    private fun subscribeChatLastMessageSubject() {
        chatLastMessageDisposable = presenterWrapper.chatInteractorInstance().lastChatMessageChangedSubject
            .subscribe { updateChatLastMessage(it) }
    }

    private fun unsubscribeChatLastMessageSubject() {
        if (chatLastMessageDisposable?.isDisposed == false) chatLastMessageDisposable?.dispose()
    }

    private fun unsubscribeActiveChatsTypingDisposable() {
        if (activeChatsTypingDisposable?.isDisposed == false) activeChatsTypingDisposable?.dispose()
    }

    private fun unsubscribeChatsOnlineStatusDisposable() {
        if (chatsOnlineStatusDisposable?.isDisposed == false) chatsOnlineStatusDisposable?.dispose()
    }

    /**
     * Order matters: the reset is sent first so the view clears the old chats, then all per-user
     * data subscriptions are dropped before getChatsList reloads. The typing stream and the
     * user-change subscription stay active.
     */
    private fun userChanged() {
        resetList()
        unsubscribeChatDisposable()
        unsubscribeChatUpdates()
        unsubscribeUpdateContacts()
        unsubscribeRestoreContacts()
        unsubscribeChatLastMessageSubject()
        unsubscribeActiveChatsTypingDisposable()
        unsubscribeChatsOnlineStatusDisposable()
        getChatsList()
    }

    private fun resetList() {
        stateModel.resetChatsAction.set(true)
        sendStateModel()
    }

    private fun unsubscribeUserChangeSubject() {
        if (userChangedDisposable?.isDisposed == false) userChangedDisposable?.dispose()
    }

    private fun subscribeCompanionTyping() {
        // Disposing the previous typing subscription first keeps repeated onConnect calls from
        // stacking listeners.
        unsubscribeCompanionTyping()
        typingStateDisposable = presenterWrapper.chatInteractorInstance().typingSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetTypingMessageSuccess)
    }

    /**
     * Example: an event for chat "a" at t=0 turns its flag on and schedules the off job for t=3s.
     * A second event for "a" at t=2s disposes that job, sets the flag again and schedules a new
     * one for t=5s, so the flag stays on while events keep coming less than 3 seconds apart.
     */
    @Synchronized
    private fun onGetTypingMessageSuccess(typingMessage: TypingMessage) {
        val typingChatId = typingMessage.chatId

        // Cancels the earlier off job first so it cannot clear the flag that is set below.
        removeCancelTypingDisposable(typingChatId)

        // enableTyping receives the current active chats, and the chat list it yields replaces the
        // whole list in the view.
        activeChatsTypingDisposable = presenterWrapper.chatInteractorInstance().activeChats
            .flatMap { presenterWrapper.chatInteractorInstance().enableTyping(it, typingChatId, true) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ updateTypingData(it) }, { onUpdateTypingError(it) })

        // Completable.complete() delayed by 3 seconds works as a timer. The active chats are read
        // only after it fires, so the off update is built from the list at that moment, not at
        // event time.
        val cancelTypingDisposable = Completable.complete()
            .delay(CANCEL_TYPING_TIME_SECONDS, TimeUnit.SECONDS)
            .andThen(presenterWrapper.chatInteractorInstance().activeChats
                .flatMap { presenterWrapper.chatInteractorInstance().enableTyping(it, typingChatId, false) })
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({ onCancelTypingSuccess(it, typingChatId) }, { onUpdateTypingError(it) })
        // Stored in the same synchronized call that created the job, so another event for this
        // chat cannot look for the entry before it exists.
        typingCancellationDisposableMap[typingChatId] = cancelTypingDisposable
    }

    @Synchronized
    private fun updateTypingData(it: List<DisplayChatModel>) {
        // Replaces the whole list. updateChatsAction marks this as an update of a list already
        // shown, while showChatsAction is used for first loads and restores.
        stateModel.chats = it
        stateModel.updateChatsAction.set(true)
        sendStateModel()
    }

    private fun onUpdateTypingError(t: Throwable) {
        onError(t)
    }

    @Synchronized
    private fun removeCancelTypingDisposable(typingChatId: String) {
        // Linear scan that stops at the first match, since HashMap keys are unique. If the chat
        // has no pending job, nothing changes.
        val iterator = typingCancellationDisposableMap.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next()
            if (el.key == typingChatId) {
                val disposable = el.value
                if (!disposable.isDisposed) disposable.dispose()
                iterator.remove()
                break
            }
        }
    }

    @Synchronized
    private fun removeCancelTypingDisposables(newMessagesChatsIds: List<String>) {
        val iterator = typingCancellationDisposableMap.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next()
            if (newMessagesChatsIds.contains(el.key)) {
                val disposable = el.value
                if (!disposable.isDisposed) disposable.dispose()
                iterator.remove()
            }

        }
    }

    /**
     * Runs when the off job completes: its entry is removed without disposing because the job has
     * already finished, then the list with the flag cleared is pushed.
     */
    @Synchronized
    private fun onCancelTypingSuccess(chats: List<DisplayChatModel>, typingChatId: String) {
        val iterator = typingCancellationDisposableMap.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next()
            if (el.key == typingChatId) {
                iterator.remove()
                break
            }
        }
        updateTypingData(chats)
    }

    private fun unsubscribeCompanionTyping() {
        if (typingStateDisposable?.isDisposed == false) typingStateDisposable?.dispose()
    }

    @Synchronized
    private fun disposeCancelTypingDisposables() {
        for (disposable in typingCancellationDisposableMap.values) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        typingCancellationDisposableMap.clear()
    }

    /**
     * Shows progress and reads the active chats. The follow-up subscriptions start only in
     * onGetChatsSuccess, so a failed first load leaves no update streams running.
     */
    private fun getChatsList() {
        unsubscribeChatDisposable()

        setInProgress(true)

        chatsListDisposable = presenterWrapper.chatInteractorInstance().activeChats
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetChatsSuccess, this::onGetChatsError)
    }

    private fun onGetChatsSuccess(chats: List<DisplayChatModel>) {
        // Progress is turned off and the list is shown with showChatsAction before the update
        // streams start.
        setInProgress(false)

        replaceChatsData(chats)

        subscribeChatsUpdate()
        subscribeContactsUpdate()

        subscribeChatLastMessageSubject()
    }

    private fun onGetChatsError(t: Throwable) {
        onError(t)
    }

    private fun subscribeContactsUpdate() {
        unsubscribeUpdateContacts()
        friendsUpdateDisposable = presenterWrapper.contactsInteractorInstance().getUpdatableContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onContactsChanged, this::onUpdateContactsError)
    }

    /**
     * Each contacts emission combines the current active chats with the new contacts through
     * contactsChanged and pushes the result as an update; errors go to onGetChatsError.
     */
    private fun onContactsChanged(contacts: List<DisplayFriendModel>) {
        chatsOnlineStatusDisposable = presenterWrapper.chatInteractorInstance().activeChats
            .flatMap { presenterWrapper.chatInteractorInstance().contactsChanged(it, contacts) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetUpdatedChatsOnlineStatuses, this::onGetChatsError)
    }

    private fun onUpdateContactsError(t: Throwable) {
        onError(t)
    }

    /**
     * Same state push as updateTypingData, synchronized with the other state writes that arrive
     * from io threads.
     */
    @Synchronized
    private fun onGetUpdatedChatsOnlineStatuses(chats: List<DisplayChatModel>) {
        stateModel.chats = chats
        stateModel.updateChatsAction.set(true)
        sendStateModel()
    }

    private fun replaceChatsData(chats: List<DisplayChatModel>) {
        stateModel.chats = chats
        stateModel.showChatsAction.set(true)
        sendStateModel()
    }

    private fun subscribeChatsUpdate() {
        unsubscribeChatUpdates()
        chatsUpdatesDisposable = presenterWrapper.chatInteractorInstance().updatableActiveChats
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetUpdatedChats, this::onUpdateChatsError)
    }

    /**
     * Each emission compares the current active chats with the updated list through
     * getChangedChatsIds. The resulting ids are used only to cancel typing jobs, while the view
     * receives the updated list itself.
     */
    private fun onGetUpdatedChats(updatedChats: List<DisplayChatModel>) {
        activeChatsDisposable = presenterWrapper.chatInteractorInstance().activeChats
            .flatMap { presenterWrapper.chatInteractorInstance().getChangedChatsIds(it, updatedChats) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { updatedChatsIds -> onSuccessGetChatsChanges(updatedChats, updatedChatsIds) },
                this::onUpdateChatsError
            )
    }

    @Synchronized
    private fun onSuccessGetChatsChanges(
        updatedChats: List<DisplayChatModel>,
        updatedChatsIds: List<String>
    ) {
        // Chats with new messages lose their pending typing-off jobs. The pushed list is
        // updatedChats as received, so any typing flag the view shows comes from that list.
        if (updatedChatsIds.isNotEmpty()) disposeTypingOnChatsWithNewMessages(updatedChatsIds)

        stateModel.chats = updatedChats.toMutableList()
        stateModel.updateChatsAction.set(true)
        sendStateModel()
    }

    private fun onUpdateChatsError(t: Throwable) {
        onError(t)
    }

    /**
     * Copies the ids into a LinkedList before passing them on; an empty list returns early.
     */
    private fun disposeTypingOnChatsWithNewMessages(chats: List<String>) {
        if (chats.isEmpty()) return
        val chatsList = LinkedList<String>()
        for (chatId in chats) {
            chatsList.add(chatId)
        }

        removeCancelTypingDisposables(chatsList)
    }

    /**
     * The filter text is stored in the state model and sent with filterChatsAction. searchDisabled
     * sends the same action with an empty filter and search turned off.
     */
    fun setFilter(searchText: String) {
        stateModel.filterText = searchText
        stateModel.searchEnabled = true
        stateModel.filterChatsAction.set(true)
        sendStateModel()
    }

    fun searchDisabled() {
        stateModel.filterText = ""
        stateModel.searchEnabled = false
        stateModel.filterChatsAction.set(true)
        sendStateModel()
    }

    /**
     * The disposable is not kept and success does nothing here; only errors reach onError.
     */
    fun muteChatClicked(chatId: String) {
        presenterWrapper.chatInteractorInstance().muteChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ /* success */ }, { onError(it) })
    }

    fun pinChatClicked(chatId: String) {
        presenterWrapper.chatInteractorInstance().pinChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ /* success */ }, { onError(it) })
    }

    /**
     * Makes no interactor call: the chat id is passed to the view through readChatAction.
     */
    fun markChatReadClicked(chatId: String) {
        stateModel.readChatAction.set(chatId)
        sendStateModel()
    }

    fun deleteChat(chatId: String) {
        presenterWrapper.chatInteractorInstance().deleteChat(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ /* success */ }, { onError(it) })
    }

    /**
     * The navigation data carries the selected user id, the chat id, false and the Chats section
     * page.
     */
    fun chatClicked(chatId: String) {
        val unit = ChatNavigationUnit()
        unit.setData(
            ChatNavigationData(
                presenterWrapper.userInteractorInstance().getSelectedUserId(),
                chatId,
                false,
                SectionsNavigationUnit.SectionPage.Chats
            )
        )
        navigation.open(unit)
    }

    /**
     * After the view state is restored, cached chats are shown again. If none are cached, for
     * example because onSaveInstanceState dropped them, they are loaded again.
     */
    fun onViewStateRestored() {
        if (stateModel.chats != null) {
            stateModel.showChatsAction.set(true)
            sendStateModel()
        } else {
            restoreChats()
        }
    }

    /**
     * Unlike getChatsList, this shows no progress and starts no follow-up subscriptions.
     */
    private fun restoreChats() {
        unsubscribeRestoreContacts()

        restoreChatsListDisposable = presenterWrapper.chatInteractorInstance().activeChats
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onRestoreChatsSuccess, this::onRestoreChatsError)
    }

    private fun onRestoreChatsSuccess(chats: List<DisplayChatModel>) {
        stateModel.chats = chats
        stateModel.showChatsAction.set(true)
        sendStateModel()
    }

    private fun onRestoreChatsError(t: Throwable) {
        onError(t)
    }

    fun onSaveInstanceState() {
        // Elvis binds tighter than the comparison, so a null list counts as 0. Example: 150 chats
        // are dropped and reloaded later by restoreChats, while 100 or fewer are kept.
        if (stateModel.chats?.size ?: 0 > 100) stateModel.chats = null
    }

    /**
     * Forwards the message unchanged together with updateChatLastMessageAction.
     */
    private fun updateChatLastMessage(lastMessage: MessageStatusChangedMessage) {
        stateModel.updatedChatLastMessage = lastMessage
        stateModel.updateChatLastMessageAction.set(true)
        sendStateModel()
    }

    /**
     * Each call sends the state model right away, so every progress change reaches the view as its
     * own update.
     */
    private fun setInProgress(inProgress: Boolean) {
        stateModel.progressAction.set(inProgress)
        sendStateModel()
    }
}
