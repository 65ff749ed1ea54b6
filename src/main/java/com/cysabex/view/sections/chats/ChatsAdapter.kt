/*
 * Backs the chat list with rows that are either chat rows or a single no-chats row; it inflates
 * and binds a holder per row type and reports clicks, long clicks and the contacts link through
 * the constructor callbacks. Full lists come in through replaceItems, which redraws at once, or
 * updateChats, which works out a DiffUtil difference off the main thread and then applies it. Both
 * also give the unfiltered chats to ChatsFilter, and replaceFilteredItems shows a filtered list
 * for a query. Socket status changes patch a single row through updateChatLastMessageStatus, and
 * the injected helpers are read only while binding.
 */
package com.cysabex.view.sections.chats

import android.content.Context
import android.content.res.ColorStateList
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.domain.model.ui.DisplayChatModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import javax.inject.Inject

/**
 * Bound holders run the callbacks: chat rows run onChatClicked and onChatLongClicked, and the link
 * in the no-chats text runs onSelectContactClicked.
 */
class ChatsAdapter(context: Context, val onSelectContactClicked: () -> Unit,
                   val onChatClicked: (chatId: String) -> Unit,
                   val onChatLongClicked: (position: Int, chatId: String, isPinned: Boolean, isMuted: Boolean,
                                           hasUnreadMessages: Boolean) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The view types also serve as item ids for non-chat rows, so they must stay distinct.
     */
    companion object {
        private const val TYPE_CHAT = 1
        private const val TYPE_NO_CHATS = 2
    }

    /**
     * These helpers are set by inject in init and read only from the holders' bind methods.
     */
    @Inject
    lateinit var sf: StringFormatter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var converterUtils: ConverterUtils

    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils

    @Inject
    lateinit var viewUtils: ViewUtils

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds the chats in order, or a single NoChatsItem, or nothing for a query with no matches.
     */
    private val items = ArrayList<ChatsListAdapterItem>()
    /**
     * The pending difference from updateChats. Every call that replaces items disposes it, so a
     * late result cannot overwrite a newer list.
     */
    private var differenceDisposable: Disposable? = null
    /**
     * Starts with no chats and gets its search list from replaceItems and updateChats.
     */
    private val filter = ChatsFilter(this, Collections.emptyList())

    /**
     * Maps each view type to its layout for onCreateViewHolder. A new row type needs an entry here
     * and a branch there, because a missing key yields layout id 0.
     */
    private val containerLayoutRes: SparseIntArray = SparseIntArray().apply {
        put(TYPE_CHAT, R.layout.item_chat)
        put(TYPE_NO_CHATS, R.layout.item_no_chats)
    }

    /**
     * Injection runs at construction, so the helpers are set before any holder is bound.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(containerLayoutRes[viewType], parent, false)
        return when (viewType) {
            // Any view type other than TYPE_CHAT gets the no-chats holder.
            TYPE_CHAT -> ChatViewHolder(view)
            else -> NoChatsViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType reports this same row's type, so the holder was
        // created for this row class.
        when (val item = items[position]) {
            is ChatItem -> (holder as ChatViewHolder).bind(item.chatData)
            is NoChatsItem -> (holder as NoChatsViewHolder).bind()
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
     * Chat rows use their id converted to an int; the no-chats row uses its view type.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        return if (item is ChatItem) {
            converterUtils.getIntIdFromString(item.chatData.id).toLong()
        } else {
            item.getItemViewType().toLong()
        }
    }

    fun replaceItems(chats: List<DisplayChatModel>) {
        // Dropping a pending difference first keeps it from later replacing these rows with an
        // older list.
        disposeDifference()
        // The filter keeps the full chat list, so later queries search every chat and not only the
        // rows shown now.
        filter.setOriginalList(chats)

        items.clear()
        items.addAll(toAdapterItems(chats))
        // Every row is replaced and rebound without animation; updateChats is the animated path.
        notifyDataSetChanged()
    }

    /**
     * The filter's original list is not touched here, so the next query still runs against the
     * list last set by replaceItems or updateChats.
     */
    fun replaceFilteredItems(query: CharSequence, chats: List<DisplayChatModel>?) {
        disposeDifference()
        items.clear()

        // An empty result shows the no-chats item only for an empty query
        if (chats == null || chats.isEmpty()) {
            // With a non-empty query and no matches, items stays empty and the list shows no rows
            // at all, not even the contacts link.
            if (query.isEmpty()) {
                items.add(NoChatsItem())
            }
        } else {
            for (chat in chats) {
                items.add(ChatItem(chat))
            }
        }

        notifyDataSetChanged()
    }

    /**
     * The difference is found on the io scheduler against a copy of the shown rows and applied on
     * the main thread; a newer call disposes a pending one. The filter gets the new chats at once,
     * so a query run before the difference is applied (which disposes it) still shows them.
     */
    fun updateChats(chats: List<DisplayChatModel>) {
        // DiffUtil compares this copy on the io thread, because items itself can be cleared by
        // replaceItems in the meantime.
        val oldItems: List<ChatsListAdapterItem> = ArrayList(items)
        // An empty chat list gives one no-chats row, so the difference then removes every chat row
        // and inserts that one row.
        val newItems = toAdapterItems(chats)
        filter.setOriginalList(chats)

        disposeDifference()
        // fromCallable runs calculateDiff only when subscribed, on the io scheduler. The result is
        // handled on the main thread, where the RecyclerView may be updated.
        differenceDisposable = Single.fromCallable { DiffUtil.calculateDiff(ChatDiffCallback(oldItems, newItems)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ diffResult -> applyDiffResult(newItems, diffResult) }, ::onCalculateDiffError)
    }

    /**
     * items must already hold newItems when dispatchUpdatesTo runs, because the notify calls it
     * makes lead RecyclerView to read rows from items at their new positions.
     */
    private fun applyDiffResult(newItems: List<ChatsListAdapterItem>, diffResult: DiffUtil.DiffResult) {
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * An error leaves items and the rows on screen as they were.
     */
    private fun onCalculateDiffError(t: Throwable) {}

    /**
     * Does nothing when no difference was started or the last one is already disposed.
     */
    private fun disposeDifference() {
        differenceDisposable?.run {
            if (!isDisposed) dispose()
        }
    }

    /**
     * A status change made by one side applies to the messages of the other side: the shown last
     * message takes the new status when it was written by the other side and the status moves
     * forward.
     */
    fun updateChatLastMessageStatus(message: MessageStatusChangedMessage) {
        // A status string outside these three leaves the list unchanged.
        val newStatus = when (message.status) {
            ApiConstants.MESSAGE_STATUS_SEEN -> DisplayMessageModel.MessageStatus.Seen
            ApiConstants.MESSAGE_STATUS_DELIVERED -> DisplayMessageModel.MessageStatus.Delivered
            ApiConstants.MESSAGE_STATUS_SENT -> DisplayMessageModel.MessageStatus.Sent
            else -> return
        }

        for (position in items.indices) {
            // Only chat rows carry chat data, so the no-chats row is skipped.
            val item = items[position] as? ChatItem ?: continue
            val chat = item.chatData
            if (chat.id != message.chatId) continue

            // The first row with this chat id ends the search whether or not it gets changed, and
            // a chat with no last message has nothing to mark.
            val lastMessage = chat.lastMessage ?: return
            // The comparison uses the declaration order of MessageStatus, so a row whose status is
            // not below newStatus is left alone.
            if (lastMessage.createdBy == message.initiatorId || lastMessage.status >= newStatus) return

            // The chat and its message are rebuilt with copy, and only this one row is rebound.
            items[position] = ChatItem(chat.copy(lastMessage = lastMessage.copy(status = newStatus)))
            notifyItemChanged(position)
            return
        }
    }

    /**
     * An empty list becomes the single no-chats row, so outside a search the adapter never shows a
     * blank list.
     */
    private fun toAdapterItems(chats: List<DisplayChatModel>): List<ChatsListAdapterItem> {
        if (chats.isEmpty()) return listOf(NoChatsItem())
        return chats.map { ChatItem(it) }
    }

    /**
     * A row's view type picks its holder and layout, and for the no-chats row it also serves as
     * the item id.
     */
    interface ChatsListAdapterItem {
        fun getItemViewType(): Int
    }

    class ChatItem(val chatData: DisplayChatModel) : ChatsListAdapterItem {
        override fun getItemViewType() = TYPE_CHAT
    }

    /**
     * Carries no data, so any two no-chats rows count as the same unchanged row in
     * ChatDiffCallback.
     */
    class NoChatsItem : ChatsListAdapterItem {
        override fun getItemViewType() = TYPE_NO_CHATS
    }

    /**
     * Each view is looked up once per holder. bind sets every one of them on each call because the
     * holder is reused for other chats.
     */
    inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val chatIv = view.findViewById<View>(R.id.chatIv) as ImageView
        private val onlineStatusView = view.findViewById<View>(R.id.onlineStatusView) as View
        private val nameTv = view.findViewById<View>(R.id.nameTv) as TextView
        private val pinnedIv = view.findViewById<View>(R.id.pinnedIv) as ImageView
        private val mutedIv = view.findViewById<View>(R.id.mutedIv) as ImageView
        private val messageStatusIv = view.findViewById<View>(R.id.messageStatusIv) as ImageView
        private val dateTv = view.findViewById<View>(R.id.dateTv) as TextView
        private val lastMessageTv = view.findViewById<View>(R.id.lastMessageTv) as TextView
        private val unreadCountTv = view.findViewById<View>(R.id.unreadCountTv) as TextView

        /**
         * The colour the layout gives the last message, restored after the typing colour.
         */
        private val lastMessageColors: ColorStateList = lastMessageTv.textColors

        fun bind(chat: DisplayChatModel) {
            val context = itemView.context
            val companion = chat.companion
            val lastMessage = chat.lastMessage
            // A message not written by the companion is the user's own.
            val outgoing = lastMessage != null && lastMessage.createdBy != companion.id

            nameTv.text = companion.name
            onlineStatusView.visibility = if (chat.online) View.VISIBLE else View.GONE
            pinnedIv.visibility = if (chat.pinned) View.VISIBLE else View.GONE
            mutedIv.visibility = if (chat.muted) View.VISIBLE else View.GONE

            // A recycled row may hold another companion's avatar, so the placeholder is set first.
            chatIv.setImageResource(R.drawable.placeholder_avatar)
            // TextUtils.isEmpty is true for null, so pictureUrl is non-null past this check and
            // the !! holds.
            if (!TextUtils.isEmpty(companion.pictureUrl)) {
                imageLoader.loadImage(context, chatIv, imagesUrlsUtils.getAvatarImageUrl(companion.pictureUrl!!),
                    R.drawable.placeholder_avatar, true)
            }

            // While the companion types, the typing text and its colour replace the last message,
            // and the status icon is hidden further down.
            if (chat.typing) {
                lastMessageTv.text = context.getString(R.string.chats_typing)
                lastMessageTv.setTextColor(ContextCompat.getColor(context, R.color.lightBlue))
            } else {
                // Incoming gifts and tips are told with the companion's name, the user's own
                // without.
                lastMessageTv.text = sf.formatLastMessageText(lastMessage, if (outgoing) null else companion.name,
                    context.resources)
                lastMessageTv.setTextColor(lastMessageColors)
            }

            // With no last message the date is empty; otherwise the date follows the device's 12
            // or 24 hour setting.
            dateTv.text = lastMessage?.let { sf.formatLastMessageDate(it.sentAt, DateFormat.is24HourFormat(context)) } ?: ""

            // Ticks show only for the user's own message and never while the companion types.
            // outgoing is true only when lastMessage is non-null, so the !! holds.
            if (outgoing && !chat.typing) {
                messageStatusIv.visibility = View.VISIBLE
                messageStatusIv.setImageResource(when (lastMessage!!.status) {
                    // Seen and Delivered share one icon. The when has no else, so a new status
                    // needs a branch here.
                    DisplayMessageModel.MessageStatus.Seen, DisplayMessageModel.MessageStatus.Delivered ->
                        R.drawable.ic_message_seen_light_blue
                    DisplayMessageModel.MessageStatus.Sent -> R.drawable.ic_message_sent_light_blue
                    DisplayMessageModel.MessageStatus.Outgoing -> R.drawable.ic_message_outgoing_light_blue
                })
            } else {
                messageStatusIv.visibility = View.GONE
            }

            // INVISIBLE keeps the row's layout the same with and without unread messages.
            if (chat.unreadMessages > 0) {
                unreadCountTv.visibility = View.VISIBLE
                // The badge background is built from the count, so it is set again on every bind.
                unreadCountTv.background = viewUtils.getUnreadBlueBackground(context.resources, chat.unreadMessages)
                unreadCountTv.text = sf.formatUnreadCount(chat.unreadMessages)
            } else {
                unreadCountTv.visibility = View.INVISIBLE
            }

            // Both listeners capture the chat of this bind, so they are set again on every bind to
            // match the chat the row now shows.
            itemView.setOnClickListener {
                onChatClicked(chat.id)
            }
            itemView.setOnLongClickListener {
                // The position is read at click time, so it stays right after the list changed.
                onChatLongClicked(adapterPosition, chat.id, chat.pinned, chat.muted, chat.unreadMessages > 0)
                true
            }
        }
    }

    /**
     * The text view is looked up on each bind, not kept in a field.
     */
    inner class NoChatsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            (view.findViewById<View>(R.id.noChatsTv) as TextView).run {
                // The text carries a link to the contacts; LinkMovementMethod makes it respond to
                // taps.
                text = sf.formatNoChatsText(view.context.resources, onSelectContactClicked)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Rows of different classes never match; chat rows match by chat id and are unchanged only
     * when every shown field is equal.
     */
    class ChatDiffCallback(
        private val oldList: List<ChatsListAdapterItem>,
        private val newList: List<ChatsListAdapterItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (oldItem.javaClass !== newItem.javaClass) return false
            if (oldItem is ChatItem && newItem is ChatItem) {
                return oldItem.chatData.id == newItem.chatData.id
            }
            // Two no-chats rows are the same item.
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (oldItem is ChatItem && newItem is ChatItem) {
                // equals of DisplayChatModel decides, so any changed field rebinds the row.
                return oldItem.chatData == newItem.chatData
            }
            return oldItem.javaClass === newItem.javaClass
        }
    }
}
