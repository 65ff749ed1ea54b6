/*
 * Shows the user's chat list in a RecyclerView and maps the presenter's state model onto it. The
 * presenter and state model come from a view wrapper that is injected when the fragment is
 * constructed. Each state change is handled as a fixed sequence of action checks: reset, replace,
 * update, filter, mark read, last-message status, then progress. Row clicks and long-press menu
 * choices are sent back to the presenter, and deleting a chat asks for confirmation in a dialog
 * first. Selecting a contact goes to the SectionsFragment registered under that tag, and marking a
 * chat read goes through the hosting LoggedActivity's messaging service.
 */
package com.cysabex.view.sections.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.sections.SectionsFragment

import etr.android.reamp.mvp.Action

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_chats.*

class ChatsFragment : BaseFragment<ChatsFragmentPresenter, ChatsFragmentStateModel>() {

    companion object {
        private const val TAG = "ChatsFragment"
        private const val TAG_DIALOG = "ChatsFragment.TAG_DIALOG"
    }

    private lateinit var adapter: ChatsAdapter

    private var viewWrapper = ChatsViewWrapper()

    init {
        // Injection happens at construction, so the wrapper's getters used by onCreateStateModel,
        // onCreatePresenter and dialogFactory have their dependencies whenever those are called.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
    }

    override fun onCreateStateModel() = viewWrapper.getChatsFragmentStateModel()

    override fun onCreatePresenter() = viewWrapper.getChatsFragmentPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChatsList()
    }

    // The factory is provided by viewWrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance()
        set(value) {}

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter saves its own state before the base class writes the bundle.
        presenter.onSaveInstanceState()
        super.onSaveInstanceState(outState)
    }

    override fun onStateChanged(sm: ChatsFragmentStateModel) {
        // The reset (a new, empty adapter) runs first, so chats that arrive in the same pass stay.
        checkResetChatAction(sm.resetChatsAction)
        checkReplaceChats(sm)
        checkUpdateChats(sm)
        checkChatsFilter(sm)
        checkReadChatAction(sm.readChatAction)
        checkUpdateChatLastMessageAction(sm)
        checkProgressAction(sm.progressAction)
        super.onStateChanged(sm)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored()
    }

    private fun initChatsList() {
        // This runs from onViewCreated and again on every reset, and each call attaches a fresh
        // adapter, so earlier items are dropped. context!! throws if the fragment is detached.
        adapter = ChatsAdapter(context!!,
            onSelectContactClicked = { selectContactClicked() },
            onChatClicked = { chatId -> chatClicked(chatId) },
            onChatLongClicked = { position, chatId, isPinned, isMuted, hasUnreadMessages ->
                chatLongClicked(position, chatId, isPinned, isMuted, hasUnreadMessages) }
        )
        // Stable ids, together with switching off change animations, let updateChats rebind
        // existing rows without the default cross-fade.
        adapter.setHasStableIds(true)
        (chatsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        chatsRv.adapter = adapter
        chatsRv.layoutManager = LinearLayoutManager(context)
    }

    private fun chatClicked(chatId: String) {
        presenter.chatClicked(chatId)
    }

    private fun chatLongClicked(position: Int, chatId: String, isPinned: Boolean, isMuted: Boolean, hasUnreadMessages: Boolean) {
        val rv = requireView().findViewById<RecyclerView>(R.id.chatsRv)
        // If no view holder is bound at that position, for example after the row has scrolled out,
        // no menu is shown.
        rv.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
            viewHolder.itemView?.let { view ->
                val wrapper = ContextThemeWrapper(context, R.style.dialog_style)
                val popup = PopupMenu(wrapper, view)
                popup.menuInflater.inflate(R.menu.menu_chat, popup.menu)

                // Titles reflect the chat's current state: a muted chat shows "unmute", and a
                // pinned chat shows "unpin".
                val muteString = if (isMuted) getString(R.string.menu_unmute) else getString(R.string.menu_mute)
                val pinString = if (isPinned) getString(R.string.menu_unpin) else getString(R.string.menu_pin)
                // The read item keeps the same id whichever title it shows, so both cases go to
                // markChatReadClicked.
                val readString = if (hasUnreadMessages) getString(R.string.menu_read) else getString(R.string.menu_unread)

                val muteItem = popup.menu.findItem(R.id.mute)
                muteItem.setTitle(muteString)

                val pinItem = popup.menu.findItem(R.id.pin)
                pinItem.setTitle(pinString)

                val readItem = popup.menu.findItem(R.id.read)
                readItem.setTitle(readString)

                popup.setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.mute -> presenter.muteChatClicked(chatId)
                        R.id.pin -> presenter.pinChatClicked(chatId)
                        R.id.read -> presenter.markChatReadClicked(chatId)
                        R.id.delete -> deleteChatClicked(chatId)
                    }
                    // Returning false reports the menu click as not consumed.
                    false
                }

                popup.show()
            }
        }
    }

    private fun deleteChatClicked(chatId: String) {
        // presenter.deleteChat runs only from the positive-button callback. The negative callback
        // is null.
        viewWrapper.dialogFactoryInstance()
            .getBaseDialog(getString(R.string.delete_chat_title),
                getString(R.string.delete_chat_text),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel),
                { presenter.deleteChat(chatId) }, null)
            .show(childFragmentManager, TAG_DIALOG)
    }

    private fun selectContactClicked() {
        // A SectionsFragment must be registered under this tag, because the cast to the non-null
        // type throws if the lookup returns null.
        val sectionsFragment = activity!!.supportFragmentManager
            .findFragmentByTag("SectionsFragment") as SectionsFragment
        sectionsFragment.presenter.selectContactClicked()
    }

    private fun checkReplaceChats(sm: ChatsFragmentStateModel) {
        // While search is enabled, full replacements are skipped and the filtered list stays as it
        // is. When the action is true, chats must be non-null.
        if (sm.showChatsAction.hasAction() && !sm.searchEnabled) {
            if (sm.showChatsAction.get()) {
                adapter.replaceItems(sm.chats!!)
            }
        }
    }

    private fun checkUpdateChats(sm: ChatsFragmentStateModel) {
        // Follows the same rules as checkReplaceChats, but it updates the rows already shown
        // instead of replacing the whole list.
        if (sm.updateChatsAction.hasAction() && !sm.searchEnabled) {
            if (sm.updateChatsAction.get()) {
                adapter.updateChats(sm.chats!!)
            }
        }
    }

    private fun checkChatsFilter(sm: ChatsFragmentStateModel) {
        if (!sm.filterChatsAction.hasAction())
            return

        if (sm.filterChatsAction.get()) {
            // Android's Filter runs the filtering on a worker thread and publishes the results
            // later, so the list does not change within this pass.
            adapter.filter.filter(sm.filterText)
        }
    }

    private fun checkUpdateChatLastMessageAction(sm: ChatsFragmentStateModel) {
        if (!sm.updateChatLastMessageAction.hasAction())
            return

        // The value from get() is discarded, and the status update runs whenever the action is
        // present. updatedChatLastMessage must be non-null at that point.
        sm.updateChatLastMessageAction.get()
        adapter.updateChatLastMessageStatus(sm.updatedChatLastMessage!!)
    }

    private fun checkReadChatAction(action: Action<String>) {
        if (!action.hasAction())
            return

        val chatId = action.get()

        (activity as LoggedActivity<*, *>).getMessagingService().flatMapCompletable {
            Completable.fromAction { it.markChatRead(chatId) }
        }.subscribeOn(Schedulers.computation()).observeOn(Schedulers.io()).subscribe({ onReadChatSuccess() }, { onReadChatError(it) })
    }

    private fun onReadChatError(t: Throwable) {

    }

    private fun onReadChatSuccess() {

    }

    private fun checkResetChatAction(action: Action<Boolean>) {
        if (!action.hasAction())
            return

        // Only a true value rebuilds the list, and a false value leaves the adapter untouched.
        if (action.get()) {
            initChatsList()
        }
    }

    private fun checkProgressAction(action: Action<Boolean>) {
        if (!action.hasAction())
            return

        val show = action.get()

        if (show) {
            progressBar.visibility = View.VISIBLE
        } else {
            // GONE removes the bar from the layout instead of only hiding it.
            progressBar.visibility = View.GONE
        }
    }
}
