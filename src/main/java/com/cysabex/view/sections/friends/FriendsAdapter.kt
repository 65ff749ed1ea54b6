/*
 * Feeds a RecyclerView of friends as a header row, one row per DisplayFriendModel and a footer, or
 * as a single no-friends row when there are no friends. The rows can be rebuilt at once with
 * replaceItems or replaceFilteredItems, or updated with updateItems, which computes a DiffUtil
 * result on the io scheduler and applies it on the main thread. The items list is the shared state
 * that every adapter callback reads. replaceItems and each applied diff also reset the filter's
 * original list. Dependencies are injected in init, so the lateinit fields are set before any row
 * is bound or given an id.
 */
package com.cysabex.view.sections.friends

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.StringFormatter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.LinkedList

import javax.inject.Inject

/**
 * addContactListener is passed to the no-friends text formatter, and contactClickListener receives
 * the model of a tapped friend row.
 */
class FriendsAdapter(context: Context, val addContactListener: () -> Unit,
                     val contactClickListener: (DisplayFriendModel) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var TAG = "FriendsAdapter"

    companion object {
        /**
         * Position at which a friend row gets doubled top padding in FriendViewHolder.bind.
         */
        private const val FIRST_ITEM_POSITION = 0

        /**
         * View type codes. They are also the keys into containerLayoutRes and the ids that
         * getItemId returns for non-friend rows.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_FRIEND = 2
        private const val TYPE_NO_FRIENDS = 3
        private const val TYPE_FOOTER = 4

    }

    @Inject
    lateinit var imageLoader : ImageLoader

    @Inject
    lateinit var sf: StringFormatter

    @Inject
    lateinit var converterUtils: ConverterUtils

    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    var context : Context = context
        set(value) {
            field = value
        }

    /**
     * Rows in display order. Every adapter callback indexes into it, so it must only change
     * together with a notify call.
     */
    private val items = LinkedList<FriendsListAdapterItem>()
    private val updateCallback = FriendsUpdateCallback()
    /**
     * Handle of the diff for the latest updateItems call, kept so that a newer call can cancel it.
     */
    private var differenceDisposable: Disposable? = null
    /**
     * Starts with an empty original list. replaceItems and each applied diff hand it the current
     * friends.
     */
    private var filter = FriendsFilter(this, Collections.emptyList())

    /**
     * Maps each view type to its row layout, which onCreateViewHolder looks up by viewType.
     */
    private val containerLayoutRes: SparseIntArray = SparseIntArray().apply {
        put(TYPE_HEADER, R.layout.item_friend_header)
        put(TYPE_FRIEND, R.layout.item_friend)
        put(TYPE_NO_FRIENDS, R.layout.item_no_friends)
        put(TYPE_FOOTER, R.layout.item_friend_footer)

    }

    init {
        // Fills the lateinit fields, which bind and getItemId read later.
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(containerLayoutRes[viewType], parent, false)
                 FriendsHeaderViewHolder(view)
            }
            TYPE_FRIEND -> {
                val view = inflater.inflate(containerLayoutRes[viewType], parent, false)
                FriendViewHolder(view)
            }
            TYPE_NO_FRIENDS -> {
                val view = inflater.inflate(containerLayoutRes[viewType], parent, false)
                NoFriendsViewHolder(view)
            }
            else -> {
                // Only TYPE_FOOTER reaches this branch, since the four item classes produce just
                // four type codes.
                val view = inflater.inflate(containerLayoutRes[viewType], parent, false)
                FriendsFooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows have static layouts and are not bound.
        when {
            items[position].getItemViewType() == TYPE_FRIEND -> {
                val friendViewHolder = holder as FriendViewHolder
                friendViewHolder.bind(items[position] as FriendsAdapter.FriendItem, position)
            }
            items[position].getItemViewType() == TYPE_NO_FRIENDS -> {
                val noFriendsViewHolder = holder as NoFriendsViewHolder
                noFriendsViewHolder.bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Friend rows get an id derived from the friend's string id. Other rows use their type code,
     * so the header is always 1 and the footer 4.
     */
    override fun getItemId(position: Int): Long {
        var itemId: Int? = null
        val item: FriendsListAdapterItem = items[position]
        if (item.getItemViewType() == TYPE_FRIEND) {
            itemId = converterUtils.getIntIdFromString ((item as FriendItem).friendData.id)
        }
        else {
            itemId = items[position].getItemViewType()
        }

        return itemId.toLong()
    }



    /**
     * Rebuilds the rows synchronously. An empty list gives [NoFriends], and three friends give
     * [Header, F1, F2, F3, Footer].
     */
    fun replaceItems(friends: List<DisplayFriendModel>) {
        items.clear()

        if (friends.isEmpty()) {
            filter.setOriginalList(friends)
            items.add(NoFriendsItem())
        }
        else {

            filter.setOriginalList(friends)

            items.add(FriendsHeader())
            for (friend in friends) {
                items.add(FriendItem(friend))
            }
            items.add(FriendsFooter())
        }

        notifyDataSetChanged()
    }

    /**
     * Unlike replaceItems, this leaves the filter's original list untouched, so later queries
     * still search the full list.
     */
    fun replaceFilteredItems(charSequence: CharSequence, friends: List<DisplayFriendModel>?) {
        items.clear()

        // An empty result shows the no-friends item only for an empty query
        if (friends == null || friends.isEmpty()) {
            // A query "ab" with no matches leaves zero rows, while an empty query with no friends
            // shows the no-friends row.
            if (charSequence.isEmpty()) {
                items.add(NoFriendsItem())
            }
        }
        else {
            items.add(FriendsHeader())
            for (friend in friends) {
                items.add(FriendItem(friend))
            }
            items.add(FriendsFooter())
        }

        notifyDataSetChanged()
    }

    /**
     * Builds the target rows the same way replaceItems does, then diffs them against the current
     * rows off the main thread. items and the filter change only when the result arrives.
     */
    fun updateItems(updatedFriends: List<DisplayFriendModel>) {
        val newContacts = LinkedList<FriendsListAdapterItem>()

        if (updatedFriends.isEmpty()) {
            newContacts.add(NoFriendsItem())
        }
        else {
            newContacts.add(FriendsHeader())
            for (contact in updatedFriends) {
                newContacts.add(FriendItem(contact))
            }
            newContacts.add(FriendsFooter())
        }

        // Dispose previous planned work
        differenceDisposable?.run {
            if (!isDisposed) dispose()
        }

        // A snapshot is diffed, so the io thread never reads items while main-thread calls change
        // it. Disposing the earlier diff above stops an older result from overwriting a newer one.
        val oldContacts = LinkedList<FriendsListAdapterItem>(items)
        // calculateDiff runs on io, and the subscriber runs on the main thread, where the
        // RecyclerView must be notified.
        differenceDisposable = Single.fromCallable { DiffUtil.calculateDiff(FriendDiffCallback(oldContacts,
            newContacts)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ diffResult -> applyDiffResult(newContacts, diffResult, updatedFriends) }, ::onCalculateDiffError)


    }
    /**
     * Swaps in the new rows before dispatching, so getItemCount and onBindViewHolder already see
     * the new list when the notifications fire.
     */
    private fun applyDiffResult(newContacts: LinkedList<FriendsListAdapterItem>,
                                diffResult: DiffUtil.DiffResult, updatedFriends: List<DisplayFriendModel>) {
        items.clear()
        items.addAll(newContacts)
        diffResult.dispatchUpdatesTo(updateCallback)

        filter.setOriginalList(updatedFriends)

    }

    /**
     * A failed diff leaves the rows and the filter's list as they were.
     */
    private fun onCalculateDiffError(t: Throwable) {}


    /**
     * Row model whose type code drives layout choice, binding and ids.
     */
    interface FriendsListAdapterItem {
        fun getItemViewType() : Int
    }

    class FriendsHeader : FriendsListAdapterItem {
        override fun getItemViewType() = TYPE_HEADER
    }

    /**
     * friendData is read by bind, getItemId and both diff comparisons.
     */
    class FriendItem (var friendData: DisplayFriendModel) : FriendsListAdapterItem {
        override fun getItemViewType() = TYPE_FRIEND
    }

    class NoFriendsItem : FriendsListAdapterItem {
        override fun getItemViewType() = TYPE_NO_FRIENDS
    }

    class FriendsFooter : FriendsListAdapterItem {
        override fun getItemViewType() = TYPE_FOOTER
    }
    /**
     * Each insert, removal, move or change from the diff triggers a full notifyDataSetChanged, so
     * the positions and counts passed in are ignored.
     */
    inner class FriendsUpdateCallback : ListUpdateCallback {

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyDataSetChanged()
        }

        override fun onInserted(position: Int, count: Int) {
            notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyDataSetChanged()
        }

    }

    /**
     * Inner class so it can reach the injected helpers and contactClickListener.
     */
    inner class FriendViewHolder constructor(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(friend: FriendsAdapter.FriendItem, position: Int) {
            val friend = friend.friendData
            view.run {
                val friendName = view.findViewById<TextView>(R.id.friendNameTv)
                friendName.setText(friend.name)

                val bannedByYou = friend.bannedByUser
                val bannedByFriend = friend.bannedByCompanion

                // A friend is shown as online only if neither side has banned the other. Otherwise
                // the row shows the formatter's last-seen text, using the 24-hour setting of the
                // device, in the muted color.
                if (friend.online && (!bannedByYou && !bannedByFriend)) {
                    val onlineIndicator =  view.findViewById<View>(R.id.onlineStatusView)
                    onlineIndicator.setVisibility(View.VISIBLE)

                    val status = view.findViewById<TextView>(R.id.status)
                    status.setText(context.getString(R.string.online_capital_letter))

                    val statusColor = view.findViewById<TextView>(R.id.status)
                    statusColor.setTextColor(context.resources.getColor(R.color.green))

                }
                else {
                    val onlineIndicator =  view.findViewById<View>(R.id.onlineStatusView)
                    onlineIndicator.setVisibility(View.GONE)

                    val status = view.findViewById<TextView>(R.id.status)
                    status.setText(sf.formatContactLastSeenTime(friend, context.resources,
                        DateFormat.is24HourFormat(context)))

                    val statusColor = view.findViewById<TextView>(R.id.status)
                    statusColor.setTextColor(context.resources.getColor(R.color.friendLastTimeOnlineColor))
                }

                // An empty or null picture URL falls back to the placeholder. Otherwise the URL
                // goes through getAvatarImageUrl and is loaded with the placeholder resource.
                if (!TextUtils.isEmpty(friend.pictureUrl)) {
                    imageLoader.loadImage(view.findViewById<ImageView>(R.id.friendIv).
                        getContext(),
                        view.findViewById<ImageView>(R.id.friendIv),
                        imagesUrlsUtils.getAvatarImageUrl(friend.pictureUrl!!),
                        R.drawable.placeholder_avatar, true)
                } else {
                    view.findViewById<ImageView>(R.id.friendIv).setImageResource(R.drawable.placeholder_avatar)
                }

                // The click listener is replaced on each bind, so a recycled row reports the
                // friend it currently shows.
                setOnClickListener {
                    contactClickListener(friend)
                }

                // Bound at position 0, the top padding is defaultMarginDouble, and at any other
                // position it is defaultMargin. Left, right and bottom always use defaultMargin.
                val topDimension = if (position == FIRST_ITEM_POSITION) {
                    resources.getDimension(R.dimen.defaultMarginDouble)
                } else {
                    resources.getDimension(R.dimen.defaultMargin)
                }
                val bottomDimension = resources.getDimension(R.dimen.defaultMargin)
                val verticalMargin = bottomDimension.toInt()
                setPadding(verticalMargin, topDimension.toInt(), verticalMargin, bottomDimension.toInt())
            }
        }

    }

    /**
     * The add-contact text is built by the formatter around addContactListener, and
     * LinkMovementMethod lets any clickable spans in it respond to taps.
     */
    inner class NoFriendsViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            view.run {
                val addContact = view.findViewById<TextView>(R.id.addFriendTv)
                addContact.run {
                    text = sf.formatNoFriendsText(view.context.resources, addContactListener)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * A callback for calculating differences between actual items in adapter
     *  [oldList] for old items list
     *  [newList] for new items list
     */
    class FriendDiffCallback(
        private val oldList: List<FriendsListAdapterItem>,
        private val newList: List<FriendsListAdapterItem>

    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Header, footer and no-friends rows of the same class always match, and friend rows match
         * by id. For example, old [Header, A, B, Footer] against new [Header, B, Footer] yields
         * one removal, of A.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition].javaClass !== newList[newItemPosition].javaClass) {
                return false
            }
            if (oldList[oldItemPosition] is FriendsAdapter.FriendItem) {
                val oldContact = oldList[oldItemPosition] as FriendsAdapter.FriendItem
                val newContact = newList[newItemPosition] as FriendsAdapter.FriendItem
                return oldContact.friendData.id == newContact.friendData.id
            }
            return true

        }

        /**
         * The online flag, name, ban flags and last seen are compared, so a change in picture alone
         * is not reported.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition].javaClass !== newList[newItemPosition].javaClass) {
                return false
            }
            if (oldList[oldItemPosition] is FriendsAdapter.FriendItem) {
                val contactOld = oldList[oldItemPosition] as FriendsAdapter.FriendItem
                val contactNew = newList[newItemPosition] as FriendsAdapter.FriendItem

                if (contactOld.friendData.online != contactNew.friendData.online) {
                    return false
                }

                if (contactOld.friendData.name != contactNew.friendData.name ||
                    contactOld.friendData.bannedByUser != contactNew.friendData.bannedByUser ||
                    contactOld.friendData.bannedByCompanion != contactNew.friendData.bannedByCompanion) {
                    return false
                }

                // A friend with the same id but a different lastSeen is reported as changed and
                // gets rebound.
                return contactOld.friendData.lastSeen == contactNew.friendData.lastSeen
            }
            return true
        }

    }


}
