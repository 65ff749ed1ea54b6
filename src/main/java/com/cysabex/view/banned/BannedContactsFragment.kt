/*
 * Lists banned contacts in a RecyclerView and sends taps back to the presenter. The injected view
 * wrapper supplies the presenter, the state model and the dialog factory. Each state change checks
 * two actions on the model: one replaces the adapter's items with the model's list, and the other
 * updates them. Long-pressing a row opens a popup menu whose unban item sends that row's contact
 * id to the presenter.
 */
package com.cysabex.view.banned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.banned.adapter.BannedContactDivider
import com.cysabex.view.banned.adapter.BannedContactsAdapter
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment

import etr.android.reamp.mvp.ReampPresenter

class BannedContactsFragment : BaseFragment<BannedContactsFragmentPresenter, BannedContactsFragmentStateModel>() {

    companion object {
        const val FRAGMENT_TAG = "BannedContactsFragment"
        private const val TAG = "BannedContactsFragment"
        private const val TAG_DIALOG = "BannedContactsFragment.Dialog"
    }

    private lateinit var adapter: BannedContactsAdapter
    /**
     * Built with the fragment but empty until onCreate injects it. Nothing may be read from it
     * before then.
     */
    private val viewWrapper = BannedContactsFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    // The factory always comes from the injected wrapper; assignments are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.getDialogFactory()
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<BannedContactsFragmentStateModel> = viewWrapper.bannedContactsFragmentPresenter

    override fun onCreateStateModel() = viewWrapper.bannedContactsFragmentStateModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_banned, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backIv)
            .setOnClickListener { presenter.backClicked() }
        requireView().findViewById<TextView>(R.id.title).let {
            it.text = getString(R.string.banned_users)
        }

        requireContext().let {
            // Plain taps go straight to the presenter. Long taps are handled here so the popup can
            // be anchored to the pressed row.
            adapter = BannedContactsAdapter(it, presenter::contactClicked, ::onContactLongClicked)
            // Stable ids let the RecyclerView match row views to the same item across list
            // changes, using the adapter's item ids.
            adapter.setHasStableIds(true)

            requireView().findViewById<RecyclerView>(R.id.bannedContactsRecyclerView).apply {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                adapter = this@BannedContactsFragment.adapter
                layoutManager = LinearLayoutManager(it)
                addItemDecoration(BannedContactDivider(it))
            }
        }
    }

    override fun onStateChanged(sm: BannedContactsFragmentStateModel) {

        // Both checks run before the base handler. A state that carries both actions replaces the
        // list first and then updates it.
        checkBannedUsersAction(sm)
        checkBannedUsersUpdateAction(sm)

        super.onStateChanged(sm)
    }

    private fun checkBannedUsersAction(sm: BannedContactsFragmentStateModel) {

        if (!sm.showBannedContactsAction.hasAction()) {
            return
        }

        val bannedContactsAction = sm.showBannedContactsAction.get()

        // Only a true action refills the adapter with the model's whole list. A false value leaves
        // the rows untouched.
        if (bannedContactsAction) {
            adapter.replaceItems(sm.bannedContacts)
        }
    }

    private fun checkBannedUsersUpdateAction(sm: BannedContactsFragmentStateModel) {

        if (!sm.updateBannedContactsAction.hasAction()) {
            return
        }

        val updateBannedContactsAction = sm.updateBannedContactsAction.get()

        // A true value passes the same list to updateItems rather than replaceItems.
        if (updateBannedContactsAction) {
            adapter.updateItems(sm.bannedContacts)
        }
    }

    /**
     * position is the adapter position of the pressed row, and contactId is its contact, both
     * supplied by the adapter's long-click callback.
     */
    private fun onContactLongClicked(position: Int, contactId: String) {

        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.bannedContactsRecyclerView)

        // If the row has no bound view holder, for example because it scrolled away, no menu
        // opens.
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {

            // Wraps the context in the dialog style so the popup menu uses that theme.
            val context = ContextThemeWrapper(this.context, R.style.dialog_style)
            PopupMenu(context, it).apply {
                menuInflater.inflate(R.menu.menu_banned_contact, menu)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.unban) {
                        // contactId was captured at long-press time, so the unban request names
                        // the row that was pressed.
                        presenter.unbanContactClicked(contactId)
                    }
                    // Returning false reports the click as not consumed by this listener.
                    false
                }
                show()
            }
        }
    }
}
