/*
 * Shows banned contacts in a RecyclerView, framed by a header row and a footer row. replaceItems
 * and updateItems wrap each incoming list the same way: a header item, one contact item per model,
 * then a footer item. Each item's view type picks both the layout and the view holder.
 * replaceItems redraws everything, while updateItems diffs the old and new lists by contact id and
 * sends only the changes. A click on a contact row reports the contact id, and a long click
 * reports the adapter position and the id.
 */
package com.cysabex.view.banned.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.sections.friends.FriendsFooterViewHolder
import com.cysabex.view.sections.friends.FriendsHeaderViewHolder
import com.cysabex.view.utils.ConverterUtils

import javax.inject.Inject

class BannedContactsAdapter(
    var context: Context,
    val contactClickListener: (String) -> Unit,
    val contactLongClickListener: (Int, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the inject call in init and read only by getItemId to turn contact ids into numbers.
     */
    @Inject
    lateinit var converterUtils: ConverterUtils

    /**
     * Always holds header, contacts, footer in that order, which BannedContactDivider relies on.
     * An empty friend list still gives two items.
     */
    private var items = arrayListOf<BanListAdapterItem>()
    private val inflater = LayoutInflater.from(context)

    init {
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    fun replaceItems(friends: List<DisplayFriendModel>) {
        items = ArrayList<BanListAdapterItem>(friends.size + 2).apply {
            add(BanListHeaderItem())
            friends.forEach { add(BanListContactItem(it)) }
            add(BannedFooterItem())
        }

        notifyDataSetChanged()
    }

    /**
     * Maps each view type constant to the layout inflated for it in onCreateViewHolder.
     */
    private val containerLayoutRes = object : SparseIntArray() {
        init {
            put(TYPE_HEADER, R.layout.item_friend_header)
            put(TYPE_CONTACT, R.layout.item_banned_contact)
            put(TYPE_FOOTER, R.layout.item_friend_footer)
        }
    }

    /**
     * Any view type other than header or contact builds a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> FriendsHeaderViewHolder(
                inflater.inflate(
                    containerLayoutRes.get(viewType),
                    parent,
                    false
                )
            )
            TYPE_CONTACT -> BannedContactViewHolder(
                inflater.inflate(
                    containerLayoutRes.get(viewType),
                    parent,
                    false
                )
            )
            else -> FriendsFooterViewHolder(
                inflater.inflate(
                    containerLayoutRes.get(viewType),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Only contact rows are bound to data. Header and footer keep the content of their inflated
     * layouts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].getItemViewType()) {
            TYPE_CONTACT -> (holder as BannedContactViewHolder).bind(items[position] as BanListContactItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun getItemCount() = items.size

    /**
     * The header always gets id 1 and the footer 3. Contact rows get whatever number
     * converterUtils derives from the string id.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        val id = when (item.getItemViewType()) {
            TYPE_CONTACT -> converterUtils.getIntIdFromString((item as BanListContactItem).friendData.id)
            TYPE_HEADER -> 1
            else -> 3
        }
        return id.toLong()
    }

    /**
     * The diff compares the current items with the new ones, so it must run before items is
     * cleared. The list is refilled before dispatching so the adapter already reports the new data
     * when updates apply. Example: old [header, A, B, footer] and new [header, B, footer] give one
     * removal at position 1.
     */
    fun updateItems(updatedBannedContacts: List<DisplayFriendModel>) {
        val newItems = ArrayList<BanListAdapterItem>(updatedBannedContacts.size + 2).apply {
            add(BanListHeaderItem())
            updatedBannedContacts.forEach { add(BanListContactItem(it)) }
            add(BannedFooterItem())
        }

        val calculateDiff = DiffUtil.calculateDiff(BannedContactDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        calculateDiff.dispatchUpdatesTo(this)
    }

    inner class BannedContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(bannedContact: BanListContactItem) = with(itemView) {
            val contactData = bannedContact.friendData

            findViewById<TextView>(R.id.contactNameTv).text = contactData.name

            // Rebound on every bind so the listener captures this row's current contact id.
            setOnClickListener { contactClickListener.invoke(contactData.id) }
            setOnLongClickListener {
                // adapterPosition is read when the long click happens, not when the row was bound.
                contactLongClickListener.invoke(adapterPosition, contactData.id)
                true
            }
        }
    }

    class BannedContactDiffCallback(
        private val oldList: List<BanListAdapterItem>,
        private val newList: List<BanListAdapterItem>
    ) : DiffUtil.Callback() {

        /**
         * Items of different classes never match. Header and footer match their own kind by class
         * alone, and contacts match by id.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition].javaClass != newList[newItemPosition].javaClass) {
                return false
            }

            if (oldList[oldItemPosition] !is BanListContactItem) {
                return true
            }

            val oldItem = oldList[oldItemPosition] as BanListContactItem
            val newItem = newList[newItemPosition] as BanListContactItem

            return oldItem.friendData.id == newItem.friendData.id
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Always true, so matched contacts get no change notice. A contact with a changed name but
         * the same id is not rebound by updateItems.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

    }

    /**
     * Read both by getItemViewType and, through the item classes, by the diff callback.
     */
    interface BanListAdapterItem {
        fun getItemViewType(): Int
    }

    class BanListContactItem(var friendData: DisplayFriendModel) : BanListAdapterItem {
        override fun getItemViewType(): Int {
            return TYPE_CONTACT
        }
    }

    private class BanListHeaderItem : BanListAdapterItem {
        override fun getItemViewType(): Int {
            return TYPE_HEADER
        }
    }

    private class BannedFooterItem : BanListAdapterItem {
        override fun getItemViewType(): Int {
            return TYPE_FOOTER
        }
    }

    /**
     * Used as view types, as layout map keys, and as the header and footer ids.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CONTACT = 2
        private const val TYPE_FOOTER = 3
    }
}
