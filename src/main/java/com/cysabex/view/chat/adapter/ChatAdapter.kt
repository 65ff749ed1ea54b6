/*
 * Feeds a RecyclerView with a chat history built from DisplayMessageModel lists, turning them into
 * a flat list of ChatItem rows: a leading sentinel, the messages with tip comments, day separators
 * and an optional unread marker, then a trailing sentinel. replaceItems rebuilds that list at once
 * and must run first, because it stores the current user and companion that side detection and
 * avatar binding dereference. updateMessages builds a new list the same way, diffs it against a
 * copy of the current one on an io thread and swaps it in on the main thread. Binding the two
 * sentinels and the item at position 1 calls back to the host, which drives paging and
 * first-visible tracking.
 */
package com.cysabex.view.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.chat.adapter.holder.ChatMessageElementHolder
import com.cysabex.view.chat.adapter.holder.DateChatElementHolder
import com.cysabex.view.chat.adapter.holder.DefaultChatElementViewHolder
import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.StringFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Callable
import javax.inject.Inject
import org.joda.time.LocalDateTime

/**
 * The callbacks fire from binding and diff dispatch on the main thread: profileClickedListener on
 * an incoming avatar tap, bottomReachedListener when the leading sentinel binds,
 * topReachedListener when the trailing one binds after initialization,
 * firstVisiblePositionListener with the id of a text item at a reported position,
 * firstItemInsertedListener when a diff inserts at position 1, and messagesUpdatedListener after
 * each applied diff.
 */
class ChatAdapter(
    private val context: Context,
    private val profileClickedListener: (() -> Unit),
    private val bottomReachedListener: (() -> Unit),
    private val topReachedListener: (() -> Unit),
    private val firstVisiblePositionListener: ((lastMessageId: String) -> Unit),
    private val firstItemInsertedListener: ((messagesInserted: Boolean) -> Unit),
    private val messagesUpdatedListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the inject call in init; every bind path and ChatTextMessage.getItemId read these.
     */
    @Inject
    lateinit var converterUtils: ConverterUtils
    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var sf: StringFormatter

    /**
     * Set only by replaceItems; isIncoming and avatar binding use !! on it, so any bind or
     * updateMessages before the first replaceItems throws.
     */
    private var currentUser: DisplayProfileModel? = null
    /**
     * Set only by replaceItems; incoming tip text and incoming avatars dereference it with !!.
     */
    private var companion: DisplayFriendModel? = null
    /**
     * Becomes true on the first replaceItems and is never reset, not even by clearHistory; until
     * then, binding the trailing sentinel does not call topReachedListener.
     */
    private var initialized = false

    /**
     * Working state of addMessagesItems: the day being collected, held at the earliest time seen
     * in that day, which becomes the date of the separator written when the day ends.
     */
    private var lastMessageDate: LocalDateTime? = null
    /**
     * Maps each view type to its layout; both sentinels inflate an empty layout, since they exist
     * only to trigger callbacks when bound.
     */
    private val containerLayoutRes: SparseIntArray = object : SparseIntArray() {
        init {
            put(ITEM_TYPE_MESSAGE_RIGHT, R.layout.item_message_right)
            put(ITEM_TYPE_MESSAGE_LEFT, R.layout.item_message_left)
            put(ITEM_TYPE_DATE, R.layout.item_message_system_date)
            put(ITEM_TYPE_UNREAD_MESSAGES, R.layout.item_chat_unread_messages)
            put(ITEM_TYPE_FIRST_MESSAGE,  R.layout.item_empty)
            put(ITEM_TYPE_LAST_MESSAGE, R.layout.item_empty)
        }
    }

    /**
     * The adapter's own list; after replaceItems or an applied diff, index 0 holds the leading
     * sentinel and the last index the trailing one, while clearHistory leaves it empty.
     */
    private val chatMessages = LinkedList<ChatItem>()
    /**
     * Forwards DiffUtil updates into the adapter's notify calls.
     */
    private val updateCallback = MessagesUpdateCallback()
    private val inflater = LayoutInflater.from(context)
    /**
     * One shared instance, so indexOf in replaceItems finds it by identity, as the class does not
     * override equals; the two sentinels below are likewise reused in every rebuilt list.
     */
    private val unreadMessagesTitle = ChatAdapter.UnreadMessagesSystemMessage()
    private val bottomItemSystemMessage = FirstItemSystemMessage()
    private val paginationItemSystemMessage = LastItemSystemMessage()

    private var differenceDisposable: Disposable? = null

    private var firstMessageVisible: Boolean = false

    /**
     * Injection has to happen here, before binding reads any lateinit field.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(this)

        context.resources.getDimension(R.dimen.defaultMessageTopMargin)
    }

    /**
     * Left and right messages share one holder class but use different layouts; sentinel types get
     * an anonymous holder with nothing to bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_MESSAGE_LEFT, ITEM_TYPE_MESSAGE_RIGHT -> ChatMessageElementHolder(inflater.inflate(containerLayoutRes[viewType], parent, false))
            ITEM_TYPE_DATE -> DateChatElementHolder(inflater.inflate(containerLayoutRes[viewType], parent, false))
            ITEM_TYPE_UNREAD_MESSAGES -> DefaultChatElementViewHolder(inflater.inflate(containerLayoutRes[viewType], parent, false))
            else -> object : RecyclerView.ViewHolder(inflater.inflate(containerLayoutRes[viewType], parent, false)) {

            }
        }
    }

    /**
     * Binding position 1, the item right after the leading sentinel, reports that position through
     * notifyFirstCompletelyVisibleItemChanged before the item itself is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatItem: ChatItem = getItem(position)
        val viewType = getItemViewType(position)

        if (position == 1) {
            notifyFirstCompletelyVisibleItemChanged(position)
        }

        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // view type; the unread marker has no branch, so its layout shows as inflated.
        when (viewType) {
            ITEM_TYPE_DATE -> onBindDateViewHolder(holder as DateChatElementHolder, chatItem as DateSystemMessage, position)
            ITEM_TYPE_MESSAGE_LEFT -> onBindViewMsgLeftHolder(holder as ChatMessageElementHolder, chatItem as ChatTextMessage, position)
            ITEM_TYPE_MESSAGE_RIGHT -> onBindViewMsgRightHolder(holder as ChatMessageElementHolder, chatItem as ChatTextMessage)
            ITEM_TYPE_FIRST_MESSAGE -> onBindFirstMessageViewHolder()
            ITEM_TYPE_LAST_MESSAGE -> onBindLastMessageViewHolder()
        }
    }

    override fun getItemCount() = chatMessages.size
    private fun getItem(position: Int) = chatMessages[position]

    override fun getItemId(position: Int): Long {
        val item = getItem(position)

        return item.getItemId()
    }

    /**
     * Text items get their side here from the sender, not from getItemType, which for
     * ChatTextMessage always answers left; every other row reports its own fixed type. Requires
     * currentUser to be set.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (item is ChatTextMessage)
            if (isIncoming(item.message)) ITEM_TYPE_MESSAGE_LEFT else ITEM_TYPE_MESSAGE_RIGHT
        else item.getItemType()
    }

    private fun onBindDateViewHolder(holder: DateChatElementHolder, dateItem: DateSystemMessage, position: Int) {
        holder.dateTextView.text = sf.getChatMessagesDate(dateItem.date, holder.itemView.resources)
    }

    /**
     * Incoming bubble: base content and shape first, then colors by message type, where a tip uses
     * the right-side date color and white text instead of the left colors.
     */
    private fun onBindViewMsgLeftHolder(holder: ChatMessageElementHolder, chatMessage: ChatTextMessage, position: Int) {
        fillBaseMessageHolder(holder, chatMessage, true)

        when (chatMessage.message.type) {
            DisplayMessageModel.MessageType.Text -> {
                holder.messageDateTextView.setTextColor(context.resources.getColor(R.color.leftDateText))
                holder.messageTextView.setTextColor(context.resources.getColor(R.color.leftMessageText))
            }
            DisplayMessageModel.MessageType.Gift -> {
                holder.messageDateTextView.setTextColor(context.resources.getColor(R.color.leftDateText))
                holder.messageTextView.setTextColor(context.resources.getColor(R.color.leftMessageText))
            }
            DisplayMessageModel.MessageType.Tip -> {
                holder.messageDateTextView.setTextColor(context.resources.getColor(R.color.rightDateText))
                holder.messageTextView.setTextColor(context.resources.getColor(android.R.color.white))
            }
        }

        holder.profileImageView.setOnClickListener {
            profileClickedListener.invoke()
        }
    }

    /**
     * Outgoing bubble; for gifts the date color depends on the caption, right-side color when
     * there is text and left-side color for a bare gift.
     */
    private fun onBindViewMsgRightHolder(holder: ChatMessageElementHolder, chatMessage: ChatTextMessage) {
        fillBaseMessageHolder(holder, chatMessage, false)

        val message = chatMessage.message

        when (message.type) {
            DisplayMessageModel.MessageType.Text -> run {
                holder.messageDateTextView.setTextColor(ContextCompat.getColor(context, R.color.rightDateText))
            }
            DisplayMessageModel.MessageType.Gift -> run {
                if (!TextUtils.isEmpty(message.text))
                    holder.messageDateTextView.setTextColor(ContextCompat.getColor(context, R.color.rightDateText))
                else holder.messageDateTextView.setTextColor(ContextCompat.getColor(context, R.color.leftDateText))
            }
            DisplayMessageModel.MessageType.Tip -> run {
                holder.messageDateTextView.setTextColor(ContextCompat.getColor(context, R.color.rightDateText))
            }
        }

        // when is used as an expression, so every status value needs a branch; a new status will
        // not compile until it is mapped to an icon.
        holder.messageStatusIv.setImageResource(when (message.status) {
            DisplayMessageModel.MessageStatus.Seen -> R.drawable.ic_message_seen_white
            DisplayMessageModel.MessageStatus.Delivered -> R.drawable.ic_message_seen_light_blue
            DisplayMessageModel.MessageStatus.Sent -> R.drawable.ic_message_sent_light_blue
            DisplayMessageModel.MessageStatus.Outgoing -> R.drawable.ic_message_outgoing_light_blue
        })

        // An empty listener leaves the outgoing avatar clickable with no action.
        holder.profileImageView.setOnClickListener {  }
    }

    /**
     * Writes the content both sides share, then styles the bubble by its place in a run of
     * same-side messages. Text sizes are passed in pixels taken from a dimension resource.
     */
    private fun fillBaseMessageHolder(holder: ChatMessageElementHolder, chatMessage: ChatTextMessage, incoming: Boolean) {
        val message = chatMessage.message

        holder.messageDateTextView.text = sf.formatMessageDate(message.sentAt, DateFormat.is24HourFormat(context))
        // Holders are recycled, so compound drawables left by a previous item are cleared before
        // this item's content is written.
        holder.messageTextView.setCompoundDrawables(null, null, null, null)

        when(chatMessage.message.type) {
            DisplayMessageModel.MessageType.Text -> {
                if (!TextUtils.isEmpty(message.text)) {
                    holder.messageTextView.visibility = View.VISIBLE
                    holder.messageTextView.text = sf.formatMessage(message.text!!)
                    holder.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textMessage))
                }
            }
            // A tip needs non-null tokens; the sender name comes from companion for incoming tips
            // and is null for outgoing ones.
            DisplayMessageModel.MessageType.Tip -> {
                holder.messageTextView.visibility = View.VISIBLE
                holder.messageTextView.text = sf.formatTipText(
                        if (incoming) companion!!.name else null, message.tokens!!,
                        holder.itemView.resources)
                holder.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textMessage))
            }
            // A gift without caption gets empty text at size 0, leaving only what the gift loader
            // puts into the view; with an empty giftUrl nothing is loaded.
            DisplayMessageModel.MessageType.Gift -> {
                if (!TextUtils.isEmpty(message.text)) {
                    holder.messageTextView.visibility = View.VISIBLE
                    holder.messageTextView.text = sf.formatMessage(message.text!!)
                    holder.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textMessage))
                } else {
                    holder.messageTextView.text = null
                    holder.messageTextView.setTextSize(0f)
                }

                val giftUrl = message.giftUrl

                if (!TextUtils.isEmpty(giftUrl))
                    imageLoader.loadGiftIntoTextView(context, holder.messageTextView, imagesUrlsUtils.getSelectedGiftPictureUrl(giftUrl!!), R.drawable.ic_gift_selected, false)
            }
        }

        // Default, kept by messages with no same-side text neighbor, uses the bottom shape but
        // shows the avatar and top space like Top.
        when (chatMessage.type) {
            ChatAdapter.MessageType.Bottom -> onBindBottomMessageHolder(holder, message, incoming)
            ChatAdapter.MessageType.Middle -> onBindMiddleMessageHolder(holder, message, incoming)
            ChatAdapter.MessageType.Top -> onBindTopMessageHolder(holder, message, incoming)
            else -> onBindDefaultMessageHolder(holder, message, incoming)
        }
    }

    /**
     * Top is the end of a run with the highest list index and the one bubble of the run that shows
     * the avatar and top spacing; a gift without caption gets no background in every position.
     */
    private fun onBindTopMessageHolder(holder: ChatMessageElementHolder, message: DisplayMessageModel, incoming: Boolean){
       when (message.type) {
           DisplayMessageModel.MessageType.Text -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_top else R.drawable.shape_right_text_message_top)
           DisplayMessageModel.MessageType.Gift ->
               if (!TextUtils.isEmpty(message.text)) holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_top else R.drawable.shape_right_text_message_top)
               else holder.rootContainer.setBackgroundResource(0)
           DisplayMessageModel.MessageType.Tip -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_system_tip_message_top else R.drawable.shape_right_system_tip_message_top)
       }

       // Requires companion (for incoming) or currentUser (for outgoing), or this throws.
       val pictureUrl = if (incoming) companion!!.pictureUrl else currentUser!!.account.pictureUrl
        holder.profileImageView.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(pictureUrl))
            imageLoader.loadImage(context, holder.profileImageView, imagesUrlsUtils.getAvatarImageUrl(pictureUrl!!), R.drawable.placeholder_avatar, true)

        holder.topItemSpace.visibility = View.VISIBLE
   }

    /**
     * INVISIBLE hides the avatar but keeps its space in the layout; top spacing is removed so the
     * bubble sits close to its neighbor.
     */
    private fun onBindMiddleMessageHolder(holder: ChatMessageElementHolder, message: DisplayMessageModel, incoming: Boolean) {
        when (message.type) {
            DisplayMessageModel.MessageType.Text -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_middle else R.drawable.shape_right_text_message_middle)
            DisplayMessageModel.MessageType.Gift ->
                if (!TextUtils.isEmpty(message.text)) holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_middle else R.drawable.shape_right_text_message_middle)
                else holder.rootContainer.setBackgroundResource(0)
            DisplayMessageModel.MessageType.Tip -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_system_tip_message_middle else R.drawable.shape_right_system_tip_message_middle)
        }

        holder.profileImageView.visibility = View.INVISIBLE
        holder.topItemSpace.visibility = View.GONE
    }

    /**
     * Bottom is the end of a run with the lowest list index; like Middle it keeps the avatar space
     * empty and drops the top spacing.
     */
    private fun onBindBottomMessageHolder(holder: ChatMessageElementHolder, message: DisplayMessageModel, incoming: Boolean) {
        when (message.type) {
            DisplayMessageModel.MessageType.Text -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_bottom else R.drawable.shape_right_text_message_bottom)
            DisplayMessageModel.MessageType.Gift ->
                if (!TextUtils.isEmpty(message.text)) holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_bottom else R.drawable.shape_right_text_message_bottom)
                else holder.rootContainer.setBackgroundResource(0)
            DisplayMessageModel.MessageType.Tip -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_system_tip_message_bottom else R.drawable.shape_right_system_tip_message_bottom)
        }

        holder.profileImageView.visibility = View.INVISIBLE
        holder.topItemSpace.visibility = View.GONE
    }

    /**
     * A lone message both starts and ends its run, so it takes the bottom shape together with
     * avatar and top spacing.
     */
    private fun onBindDefaultMessageHolder(holder: ChatMessageElementHolder, message: DisplayMessageModel, incoming: Boolean) {
        when (message.type) {
            DisplayMessageModel.MessageType.Text -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_bottom else R.drawable.shape_right_text_message_bottom)
            DisplayMessageModel.MessageType.Gift ->
                if (!TextUtils.isEmpty(message.text)) holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_text_message_bottom else R.drawable.shape_right_text_message_bottom)
                else holder.rootContainer.setBackgroundResource(0)
            DisplayMessageModel.MessageType.Tip -> holder.rootContainer.setBackgroundResource(if (incoming) R.drawable.shape_left_system_tip_message_bottom else R.drawable.shape_right_system_tip_message_bottom)
        }

        // Same requirement as the top bubble: the owner must be set.
        val pictureUrl = if (incoming) companion!!.pictureUrl else currentUser!!.account.pictureUrl

        holder.profileImageView.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(pictureUrl)) {
            imageLoader.loadImage(context, holder.profileImageView, imagesUrlsUtils.getAvatarImageUrl(pictureUrl!!), R.drawable.placeholder_avatar, true)
        }

        holder.topItemSpace.visibility = View.VISIBLE
    }

    /**
     * Runs when index 0 binds; marks the first message as visible and tells the host through
     * bottomReachedListener.
     */
    private fun onBindFirstMessageViewHolder() {
        bottomReachedListener.invoke()
        firstMessageVisible = true
    }

    /**
     * Asks for older history only after replaceItems has run once; an empty first list still holds
     * both sentinels, so this can fire right after it.
     */
    private fun onBindLastMessageViewHolder() {
        if (!initialized) return

        topReachedListener.invoke()
    }

    /**
     * Rebuilds synchronously and returns whether an unread marker was placed plus a position for
     * the host. Example: marker at index 4 gives (true, 4); no marker and lastPositionMessageId
     * found at index 1 gives (false, 0), since index 1 is mapped to 0; an id that is not found
     * also gives 0.
     */
    fun replaceItems(items: List<DisplayMessageModel>, currentUser: DisplayProfileModel, companion: DisplayFriendModel,
                     lastPositionMessageId: String?, unreadMessagesBarMessageId: String?): Pair<Boolean, Int> {
        this.currentUser = currentUser
        this.companion = companion

        initialized = true

        differenceDisposable?.dispose() // a diff still on its way was taken from the list replaced here
        // notifyDataSetChanged follows in both branches below, so the list may be emptied here
        // first.
        chatMessages.clear()

        // An empty history still gets both sentinels, so their bind callbacks can fire.
        if (items.isEmpty()) {
            chatMessages.add(bottomItemSystemMessage)
            chatMessages.add(paginationItemSystemMessage)

            notifyDataSetChanged()

            return Pair(false, 0)
        }

        addMessagesItems(chatMessages, items, unreadMessagesBarMessageId)

        var lastPosition = chatMessages.indexOf(unreadMessagesTitle)
        val unreadMessagesBarExists = lastPosition != -1

        if (unreadMessagesBarExists)
            // Index 1 is the first row after the leading sentinel and is reported as 0.
            lastPosition = if (lastPosition != 1) lastPosition else 0
        else if (lastPositionMessageId != null) {
            lastPosition = getMessagePosition(lastPositionMessageId)
            lastPosition = if (lastPosition != 1) lastPosition else 0
        } else
            lastPosition = 0

        // Runs after positions are read; it only sets each text item's type and does not reorder
        // rows.
        mergeMessagesToBubble(chatMessages)

        notifyDataSetChanged()

        return Pair(unreadMessagesBarExists, lastPosition)
    }

    /**
     * Does not touch currentUser or companion, so those from the last replaceItems decide sides;
     * the old list stays on screen until the diff result arrives.
     */
    fun updateMessages(updatedMessages: List<DisplayMessageModel>, typing: Boolean, unreadMessagesBarMessageId: String?) {
        val newChatMessages = LinkedList<ChatItem>()

        addMessagesItems(newChatMessages, updatedMessages, unreadMessagesBarMessageId)

        mergeMessagesToBubble(newChatMessages)

        calculateDifference(newChatMessages)
    }

    /**
     * Leaves no sentinels at all, so no paging or bottom callbacks fire until replaceItems or an
     * applied diff refills the list; a pending diff is dropped first so it cannot bring old rows
     * back.
     */
    fun clearHistory() {
        differenceDisposable?.dispose()
        chatMessages.clear()

        notifyDataSetChanged()
    }

    /**
     * Example with messages A and B on day 2 and C on day 1, in that order: the result is [leading
     * sentinel, A, B, date(day 2), C, date(day 1), trailing sentinel], so each date row follows
     * the messages of its day. The unread marker goes right after the message whose id matches.
     */
    private fun addMessagesItems(chatMessages: MutableList<ChatItem>, messagesToAdd: List<DisplayMessageModel>, unreadMessagesBarMessageId: String?) {
        // Seeded with the first message's time so that message opens its day with no separator
        // before it; for an empty input the loop never runs, so the fallback time reaches no
        // separator.
        lastMessageDate = if (messagesToAdd.isEmpty()) LocalDateTime() else LocalDateTime(messagesToAdd.first().sentAt)

        chatMessages.add(bottomItemSystemMessage)

        val messagesCount = messagesToAdd.size

        for (i in 0 until messagesCount) {
            val chatMessage = messagesToAdd[i]
            addMessage(chatMessages, chatMessage)

            if (chatMessage.id == unreadMessagesBarMessageId)
                chatMessages.add(unreadMessagesTitle)

            // The last day has no later change of day to close it, so its separator is added after
            // the final message.
            if (i == messagesToAdd.size - 1)
                chatMessages.add(ChatAdapter.DateSystemMessage(lastMessageDate!!.toDate()))
        }

        chatMessages.add(paginationItemSystemMessage)
    }

    /**
     * Any sender other than the current user's account id counts as incoming.
     */
    private fun isIncoming(chatMessage: DisplayMessageModel) = chatMessage.createdBy != currentUser!!.account.id

    /**
     * The day check runs before the item is added, so a separator closing the previous day lands
     * ahead of this message.
     */
    private fun addMessage(chatMessages: MutableList<ChatItem>, item: DisplayMessageModel) {
        checkMessageSameDay(chatMessages, item.sentAt)

        when(item.type) {
            // A tip with text becomes two rows, a Text comment first and then the tip itself,
            // which the merge step treats as same-side neighbors.
            DisplayMessageModel.MessageType.Tip -> {
                if (!TextUtils.isEmpty(item.text)) {
                    addTipCommentMessage(chatMessages, item)
                }
                chatMessages.add(ChatTextMessage(item))
            }
            else -> chatMessages.add(ChatTextMessage(item))
        }
    }

    private fun addTipCommentMessage(chatMessages: MutableList<ChatItem>, item: DisplayMessageModel) {

        // The comment's id is the tip id with its text appended, keeping it apart from the tip's
        // own id; it carries no tokens or gift and keeps the tip's time, sender, chat and status.
        val commentTip = DisplayMessageModel(item.id + item.text!!, DisplayMessageModel.MessageType.Text, item.sentAt,
                item.text, null, null, item.createdBy, item.chatId, item.status)

        chatMessages.add(ChatTextMessage(commentTip))
    }

    /**
     * Days are compared by year and day of year in local time; on a change, a separator with the
     * tracked date is added and tracking moves to this message. Returns false when nothing is
     * tracked yet.
     */
    private fun checkMessageSameDay(chatMessages: MutableList<ChatItem>, messageDate: Date): Boolean {
        val localDt = LocalDateTime(messageDate)
        if (lastMessageDate == null) return false

        var sameDay = this.lastMessageDate?.let {
            (it.year == localDt.year && it.dayOfYear == localDt.dayOfYear)
        } ?: false

        if (!sameDay) {
            lastMessageDate?.let { chatMessages.add(ChatAdapter.DateSystemMessage(it.toDate())) }
            lastMessageDate = LocalDateTime(messageDate)
        } else {
            val dt = LocalDateTime(messageDate)
            // Keeps the earliest time within the day, which the separator for that day will carry.
            if (dt.isBefore(lastMessageDate)) {
                lastMessageDate = dt
            }
        }

        return sameDay
    }

    // Groups consecutive messages of the same sender into top/middle/bottom bubbles
    private fun mergeMessagesToBubble(chatMessages: List<ChatItem>) {
        // Compares sides, not sender ids, and i > 1 avoids looking back at the leading sentinel.
        // Example with sides X, X, X, Y at indices 1 to 4: index 1 becomes Bottom, 2 Middle, 3
        // Top, and 4 stays Default because its only text neighbor is on the other side. Date and
        // unread rows break a run because they are not text items; types are only set here, so
        // each rebuild relies on fresh items starting at Default.
        for (i in 0..chatMessages.size - 1) {
            if (chatMessages[i] !is ChatAdapter.ChatTextMessage) continue

            val chatMessage =  chatMessages[i] as ChatAdapter.ChatTextMessage
            val incoming = isIncoming(chatMessage.message)

            // Both neighbors are text items: between two same-side ones this is Middle, otherwise
            // it takes Top or Bottom from the neighbor that matches.
            if ((i < (chatMessages.size - 1)) &&
                    (chatMessages[i+1] is ChatAdapter.ChatTextMessage && i > 1
                            && chatMessages[i-1] is ChatAdapter.ChatTextMessage)) {

                val prevMessage = chatMessages[i - 1] as ChatAdapter.ChatTextMessage
                val nextMessage = chatMessages[i + 1] as ChatAdapter.ChatTextMessage
                val isNextIncoming = isIncoming(nextMessage.message)
                val isPrevIncoming = isIncoming(prevMessage.message)

                if (allEqual(isPrevIncoming, incoming, isNextIncoming))
                    chatMessage.type = ChatAdapter.MessageType.Middle
                else if (allEqual(incoming, isPrevIncoming))
                    chatMessage.type = ChatAdapter.MessageType.Top
                else if (allEqual(isNextIncoming, incoming))
                    chatMessage.type = ChatAdapter.MessageType.Bottom
            } else {

                // With one text neighbor only, a matching next item makes this Bottom and a
                // matching previous one makes it Top.
                if ((i < (chatMessages.size - 1)
                                && chatMessages[i + 1] is ChatAdapter.ChatTextMessage)) {

                    val nextMessage = chatMessages[i + 1] as ChatAdapter.ChatTextMessage
                    val isNextIncoming = isIncoming(nextMessage.message)

                    if (allEqual(isNextIncoming, incoming))
                        chatMessage.type = ChatAdapter.MessageType.Bottom
                } else if ((i > 1
                                && chatMessages[i - 1] is ChatAdapter.ChatTextMessage)) {

                    val prevMessage = chatMessages[i - 1] as ChatAdapter.ChatTextMessage
                    val isPrevIncoming = isIncoming(prevMessage.message)

                    if (allEqual(isPrevIncoming, incoming))
                        chatMessage.type = ChatAdapter.MessageType.Top
                }
            }
        }
    }

    /**
     * Tells the host whether replaceItems has run.
     */
    fun isInitialized() = initialized

    /**
     * True when every argument equals the first; with zero or one argument the loop does not run
     * and the result is true.
     */
    private fun allEqual(vararg items: Any?): Boolean {
        for (i in 1..items.size - 1)
            if (items[0] != items[i]) return false

        return true
    }

    /**
     * Called from onBindViewHolder and by the host with a first completely visible position;
     * NO_POSITION is ignored. Positions 0 and 1 mark the first message as visible, any other
     * clears that state, and a text item at the position reports its id.
     */
    fun notifyFirstCompletelyVisibleItemChanged(position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        changeFirstMessageVisibilityState(position == 1 || position == 0)

        val item = chatMessages[position]

        if (item is ChatAdapter.ChatTextMessage) {
            firstVisiblePositionListener.invoke(item.message.id)
        }
    }

    /**
     * A pending diff is disposed so an older result cannot overwrite a newer list. The current
     * rows are copied here on the main thread so the io thread compares against a fixed snapshot.
     */
    private fun calculateDifference(newChatMessages: LinkedList<ChatItem>) {
        differenceDisposable?.let {
            if (!it.isDisposed) differenceDisposable!!.dispose()
        }

        val oldChatMessages = LinkedList<ChatItem>(chatMessages)

        differenceDisposable = SingleFromCallable(Callable {
            DiffUtil.calculateDiff(MessagesDiffCallback(oldChatMessages, newChatMessages))
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ diffResult -> applyDiffResult(newChatMessages, diffResult) })
        { error -> onCalculateDiffError(error) }
    }

    /**
     * The new rows must be in place before dispatching, since the notify calls can make the
     * RecyclerView read items at their new positions.
     */
    private fun applyDiffResult(newChatMessages: LinkedList<ChatItem>, diffResult: DiffUtil.DiffResult) {
        chatMessages.clear()
        chatMessages.addAll(newChatMessages)
        diffResult.dispatchUpdatesTo(updateCallback)

        messagesUpdatedListener.invoke()
    }

    private fun changeFirstMessageVisibilityState(firstMessageVisible: Boolean) {
        this.firstMessageVisible = firstMessageVisible
    }

    /**
     * Linear scan for a text item with that id; returns 0 when none matches.
     */
    private fun getMessagePosition(lastMessageId: String): Int {
        val itemsCount = chatMessages.size

        for (i in 0 until itemsCount) {
            val item = chatMessages[i]

            if (item is ChatTextMessage && item.message.id == lastMessageId) {
                return i
            }
        }

        return 0
    }

    private fun onCalculateDiffError(error: Throwable) {

    }

    /**
     * Every row implements this: a long id and a view type.
     */
    interface ChatItem {
        fun getItemId(): Long

        fun getItemType(): Int
    }

    /**
     * Inner so getItemId can use the injected converterUtils; type is mutable and set by
     * mergeMessagesToBubble.
     */
    inner class ChatTextMessage(var message: DisplayMessageModel, var type: ChatAdapter.MessageType = ChatAdapter.MessageType.Default) : ChatAdapter.ChatItem {
        override fun getItemId(): Long = converterUtils.getIntIdFromString(message.id).toLong()

        override fun getItemType(): Int = ITEM_TYPE_MESSAGE_LEFT
    }

    /**
     * The id is the day of year, from 1 to 366.
     */
    class DateSystemMessage(val date: Date) : ChatAdapter.ChatItem {
        override fun getItemId() = LocalDateTime(date).dayOfYear.toLong()

        override fun getItemType(): Int = ITEM_TYPE_DATE
    }

    /**
     * Fixed ids for the single-instance rows: 3 for this marker, 5 for the leading sentinel and 4
     * for the trailing one.
     */
    class UnreadMessagesSystemMessage : ChatAdapter.ChatItem {
        override fun getItemId() = UNREAD_STATUS_ID

        override fun getItemType(): Int = ITEM_TYPE_UNREAD_MESSAGES

        companion object {
            const val UNREAD_STATUS_ID = 3L
        }
    }

    class FirstItemSystemMessage : ChatAdapter.ChatItem {
        override fun getItemId() = FIRST_SYSTEM_MESSAGE_ID

        override fun getItemType(): Int = ITEM_TYPE_FIRST_MESSAGE

        companion object {
            const val FIRST_SYSTEM_MESSAGE_ID = 5L
        }
    }

    class LastItemSystemMessage : ChatAdapter.ChatItem {
        override fun getItemId() = LAST_SYSTEM_MESSAGE_ID

        override fun getItemType(): Int = ITEM_TYPE_LAST_MESSAGE

        companion object {
            const val LAST_SYSTEM_MESSAGE_ID = 4L
        }
    }

    /**
     * Place of a text item in a run of same-side messages; Default means no same-side text
     * neighbor.
     */
    enum class MessageType {
        Default, Bottom, Middle, Top
    }

    /**
     * Passes DiffUtil operations on to the adapter's notify methods.
     */
    inner class MessagesUpdateCallback : ListUpdateCallback {
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }

        /**
         * An insert at 1 lands right after the leading sentinel; the listener gets whether the
         * first message was visible before this update.
         */
        override fun onInserted(position: Int, count: Int) {
            if (position == 1) firstItemInsertedListener.invoke(firstMessageVisible)

            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }
    }

    /**
     * View type ids; getItemViewType, onCreateViewHolder and containerLayoutRes all key on them,
     * so each must stay distinct.
     */
    companion object {
        private const val TAG = "ChatAdapter"

        private const val ITEM_TYPE_MESSAGE_RIGHT = 3
        private const val ITEM_TYPE_MESSAGE_LEFT = 4
        private const val ITEM_TYPE_DATE = 2
        private const val ITEM_TYPE_UNREAD_MESSAGES = 5
        private const val ITEM_TYPE_FIRST_MESSAGE = 1
        private const val ITEM_TYPE_LAST_MESSAGE = 6

        private const val MESSAGE_WIDTH_RATIO = 0.6f
    }
}
