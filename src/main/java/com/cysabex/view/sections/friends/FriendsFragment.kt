/*
 * Shows the user's friends in a RecyclerView and redraws it from the state that the presenter
 * publishes. The state model, presenter and dialog factory are not built here; they come from a
 * wrapper that is filled by injection in onCreate. Each state change is read as a set of actions,
 * each handled only when hasAction() reports one: reset rebuilds the adapter, replace and update
 * push sm.friends into it, filter applies sm.filterText, and progress shows or hides the spinner.
 * Taps on list rows are routed back to the presenter.
 */
package com.cysabex.view.sections.friends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class FriendsFragment : BaseFragment<FriendsFragmentPresenter, FriendsFragmentStateModel>() {

    private val chatsViewWrapper: FriendsViewWrapper = FriendsViewWrapper()

    private lateinit var adapter: FriendsAdapter

    companion object {
        const val FRAGMENT_TAG = "FriendsFragment"
    }

    // Fragment Interface Implementation

    override fun onCreate(savedInstanceState: Bundle?) {
        // The wrapper is filled before super.onCreate because onCreateStateModel and
        // onCreatePresenter read its fields and must not see them unset.
        CysaBexApplication.viewUtilityComponent.inject(chatsViewWrapper)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateStateModel(): FriendsFragmentStateModel {
        return chatsViewWrapper.friendsFragmentStateModel
    }

    override fun onCreatePresenter(): ReampPresenter<FriendsFragmentStateModel> {
        return chatsViewWrapper.friendsFragmentPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFriendsList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter saves its own state before the base class writes the bundle.
        presenter.onSaveInstanceState()

        super.onSaveInstanceState(outState)
    }

    override fun onStateChanged(sm: FriendsFragmentStateModel) {
        // The reset runs first: it builds a new adapter, so the friends that the same pass
        // brings (a reset and the new user's list can arrive together) fill the new one.
        // Replace and update run before the filter.
        checkResetChatAction(sm.resetFriendsAction)

        checkReplaceFriends(sm)

        checkUpdatedFriends(sm)

        checkFriendsFilter(sm)

        checkProgressAction(sm.progressAction)

        super.onStateChanged(sm)
    }

    // The dialog factory always comes from the injected wrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = chatsViewWrapper.dialogFactoryInstance
        set(value) {}

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        presenter.onViewStateRestored()
    }

    private fun initFriendsList() {
        val context: Context = context!!

        // Row taps go straight to the presenter through these method references, so the adapter
        // holds no click logic.
        adapter = FriendsAdapter(context, presenter::addContactClicked, presenter::contactClicked)
        // This is set while the adapter is still unattached, because RecyclerView rejects the
        // change once an adapter has observers.
        adapter.setHasStableIds(true)

        (view!!.findViewById<RecyclerView>(R.id.friendsRv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A reset runs this method again, so the list gets a fresh adapter and layout manager and
        // the old items and filter are dropped.
        view!!.findViewById<RecyclerView>(R.id.friendsRv).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.friendsRv).layoutManager = LinearLayoutManager(this.context)
    }

    private fun checkReplaceFriends(sm: FriendsFragmentStateModel) {
        // While search is on, a pending replace is ignored. When it does act, sm.friends must be
        // non-null, or the !! throws.
        if (!sm.showFriendsAction.hasAction() || sm.searchEnabled) return

        val isShowAllFriends = sm.showFriendsAction.get()

        if (isShowAllFriends) {
            adapter.replaceItems(sm.friends!!)
        }
    }


    private fun checkUpdatedFriends(sm: FriendsFragmentStateModel) {
        // Unlike replace, this passes the list to updateItems. It is skipped during search and has
        // the same non-null rule for sm.friends.
        if (!sm.updateFriendsAction.hasAction() || sm.searchEnabled) return

        val isUpdatedFriend = sm.updateFriendsAction.get()

        if (isUpdatedFriend) {
            adapter.updateItems(sm.friends!!)
        }
    }

    private fun checkFriendsFilter(sm: FriendsFragmentStateModel) {
        // There is no search check here, so a filter with sm.filterText still runs while search is
        // on.
        if (!sm.filterFriendsAction.hasAction()) return

        val isShowFilteredFriends = sm.filterFriendsAction.get()

        if (isShowFilteredFriends) {
            adapter.filter.filter(sm.filterText)
        }
    }

    private fun checkResetChatAction(action: Action<Boolean>) {
        if (!action.hasAction()) return

        val isResetFriends = action.get()

        if (isResetFriends) {
            initFriendsList()
        }
    }

    private fun checkProgressAction(action: Action<Boolean>) {
        if (!action.hasAction()) return

        val isProgressEnabled = action.get()

        // True shows the spinner and false removes it with GONE, so it then takes no layout space.
        if (isProgressEnabled) {
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
}
