/*
 * Shows one chat conversation: a bottom-anchored list of messages, a text input that reports
 * typing, present and token buttons, a token restriction banner and a button that jumps to the
 * newest messages. User input is passed to the presenter, which publishes a
 * ChatActivityStateModel. onStateChanged then runs a fixed series of check methods; each returns
 * early unless its action is present, and then updates views or starts a one-shot Rx call on the
 * messaging service. Loading waits for the first layout of messagesRv: once its height is stored
 * in chatRvHeight, the presenter is subscribed and started, and onResume refreshes data only after
 * that. The adapter reports bottom, top, saved-position, first-insert and update events back
 * through callbacks wired in onCreate.
 */
package com.cysabex.view.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.throwable.UnreadMessagesEmptyThrowable
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.chat.adapter.ChatAdapter
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.logged.LoggedActivity
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_chat.*

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * Both the presenter and the state model come from chatActivityViewWrapper, through
 * onCreatePresenter and onCreateStateModel, so the wrapper has to be injected before the base
 * class sets up.
 */
class ChatActivity : LoggedActivity<ChatActivityPresenter, ChatActivityStateModel>() {

    /**
     * True while the user counts as typing. It is set on the first text change and cleared by
     * typingTimerRunnable, so setTyping(true) is sent once per burst of edits, not once per
     * keystroke.
     */
    private var isTyping = false
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Height of messagesRv in pixels, or 0 until the first global layout. A non-zero value is the
     * condition onResume checks, and checkMessagesAction uses it to compute a scroll offset.
     */
    private var chatRvHeight = 0
    /**
     * Holds only the latest send subscription; onPause disposes it if it is still active, so its
     * success and error callbacks no longer run.
     */
    private var sendMessageDisposable: Disposable? = null
    /**
     * Overwritten from every state model in onStateChanged; it can be read from outside but is
     * only set here.
     */
    var chatId: String? = null
        private set
    /**
     * Running sum of dy, added only while the scroll listener below sees a drag or settle in
     * progress; this class never resets it.
     */
    var verticalScrollOffset = AtomicInteger(0)
    /**
     * Injected in onCreate. It supplies the presenter, state model, dialog factory, view utilities
     * and string formatter used throughout.
     */
    private val chatActivityViewWrapper = ChatActivityViewWrapper()

    var dialogFactory: DialogFactory
        get() {
            // Read through the wrapper on every access rather than stored in a field.
            return chatActivityViewWrapper.dialogFactoryInstance()
        }
        set(value) {}

    companion object {
        const val FRAGMENT_TAG = "ChatFragment"
        private const val TAG = "ChatFragment"
        /**
         * Idle time after the last edit before typing is reported as stopped.
         */
        private const val TYPING_TIME_MILLISECONDS = 1500L
        /**
         * Duration of insert animations; change, remove and move animations are set to 0 in
         * onCreate.
         */
        private const val ANIMATION_LENGTH = 50L
        /**
         * Item threshold used twice: to choose between a jump and a smooth scroll in the
         * new-messages button, and to request more history in checkIfNeedMoreMessages.
         */
        private const val SCROLL_ANIMATION_MESSAGES_OFFSET = 10
    }

    /**
     * Assigned in onCreate before any listener that reads it can run.
     */
    private lateinit var chatLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so the wrapper is already filled when base-class setup asks
        // for the presenter or state model.
        CysaBexApplication.viewUtilityComponent.inject(chatActivityViewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)


        // Reports keyboard visibility on chatRootView to presenter.keyboardAppears.
        chatActivityViewWrapper.viewUtilsInstance().setKeyboardListener(
            chatRootView, presenter::keyboardAppears
        )

        backIv.setOnClickListener {
            presenter.backClicked()
        }
        // The name and the status both open the companion's profile.
        nameTv.setOnClickListener {
            presenter.profileClicked()
        }
        statusTv.setOnClickListener {
            presenter.profileClicked()
        }
        sendTokenIv.setOnClickListener {
            presenter.makeTipClicked()
        }
        sendGiftIv.setOnClickListener {
            presenter.sendGiftClicked()
        }

        // Callbacks, in order: profile click, bottomReached (marks messages read, then notifies
        // the presenter), topReached, saving the last visible message id, first-item insertion,
        // and messagesUpdated, which may ask for more history.
        chatAdapter =
            ChatAdapter(context!!,
                        presenter::profileClicked,
                        ::bottomReached,
                        presenter::topReached,
                        presenter::saveLastVisibleMessageId,
                        presenter::firstItemInserted,
                        ::messagesUpdated)

        // Stable ids require each message to keep the same getItemId across replaceItems and
        // updateMessages.
        chatAdapter.setHasStableIds(true)

        // Only additions animate, for 50 ms. Change, remove and move happen instantly, and with
        // change animations off, changed items are rebound in place without a cross-fade.
        val animation = MessageAnimation()
        animation.addDuration = ANIMATION_LENGTH
        animation.changeDuration = 0
        animation.removeDuration = 0
        animation.moveDuration = 0
        animation.supportsChangeAnimations = false
        messagesRv.itemAnimator = animation

        // reverseLayout is true, so adapter position 0 is laid out at the bottom; scrolling to 0
        // brings the list to where sent messages appear.
        chatLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        messagesRv.layoutManager = chatLayoutManager

        messagesRv.adapter = chatAdapter

        // Scrolls to position 0 at once; onSendMessageSuccess scrolls there again 200 ms after the
        // send completes.
        sendButton.setOnClickListener {
            presenter.sendMessage(messageEt.text.toString())
            messagesRv.scrollToPosition(0)
        }
        messageEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change removes the pending runnable and posts it again, so typing is reported
            // as stopped only after 1.5 s with no edits. For example, edits at 0 ms and 1000 ms
            // give one setTyping(true) and one setTyping(false) at about 2500 ms. setText calls
            // made elsewhere in this class also pass through here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!isTyping) {
                    isTyping = true
                    presenter.setTyping(true)
                }
                messageEt.removeCallbacks(typingTimerRunnable)
                messageEt.postDelayed(typingTimerRunnable,
                                      TYPING_TIME_MILLISECONDS)
            }
        })
        setUpScrollToLatestMessagesButton()

        tokensContainer.setOnClickListener(presenter::balanceClicked)

        closeRestrictionButton.setOnClickListener {
            restrictionLayout.visibility = View.GONE
        }

        // The switch's new checked state goes to the presenter; the banner then closes and a
        // snackbar confirms the change.
        restrictionSwitch.setOnClickListener {
            presenter.changeRestrictionSettings(restrictionSwitch.isChecked)
            showRestrictionSnackBar()
            restrictionLayout.visibility = View.GONE
        }

        // Reacts only when the list's bottom edge moves, for example when the keyboard resizes the
        // window. The first layout (oldBottom 0) and unchanged bottoms are ignored. If position 0
        // is the first visible item, the list smooth-scrolls to it at once. With at most one
        // child, or when the first visible position equals childCount − 1 (for example position 4
        // with 5 children), the scroll is retried after 100 ms. Otherwise the position is left
        // alone.
        messagesRv.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom == 0 || bottom == oldBottom) {
                return@addOnLayoutChangeListener
            }
            val layoutManager = messagesRv.layoutManager as? LinearLayoutManager
            val firstVisibleMessage = layoutManager?.findFirstVisibleItemPosition() ?: 0
            when {
                firstVisibleMessage == 0           -> {
                    messagesRv.smoothScrollToPosition(0)
                }
                messagesRv.childCount <= 1         -> {
                    messagesRv.postDelayed({ messagesRv.smoothScrollToPosition(0) }, 100)
                }
                firstVisibleMessage + 1 == messagesRv.childCount -> {
                    messagesRv.postDelayed({ messagesRv.smoothScrollToPosition(0) }, 100)
                }
                else                               -> {

                }
            }

        }
        messagesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Mirrors the scroll state: 0 idle, 1 dragging, 2 settling.
            var state = AtomicInteger(0)

            // The state leaves 0 only through compareAndSet(0, newState), then moves 1→2 on
            // settling and back to 0 from either 1 or 2 on idle. So it is non-zero exactly while a
            // drag or a settle, including a programmatic smooth scroll, is in progress.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                state.compareAndSet(0, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        state.compareAndSet(0, newState)
                    }
                    RecyclerView.SCROLL_STATE_IDLE     -> {
                        if (!state.compareAndSet(2, newState)) {
                            state.compareAndSet(1, newState)
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        state.compareAndSet(1, newState)
                    }
                }
            }

            // Offsets reported while idle, such as the callback after a scrollToPosition jump, are
            // not added.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (state.get() != 0) {
                    verticalScrollOffset.getAndAdd(dy)
                }
            }
        })

        // On a new instance chatRvHeight is still 0 here, so this one-shot listener is always
        // registered. It removes itself after the first layout, stores the height, and only then
        // starts the presenter's subscriptions and onActivityCreated, so chatRvHeight is set
        // before messages can arrive through that path.
        if (chatRvHeight == 0) {
            messagesRv.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        chatRvHeight = messagesRv.height
                        messagesRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        presenter.subscribeAll()
                        presenter.onActivityCreated()
                    }
                })
        }
    }

    /**
     * Posted on messageEt; it sends setTyping(false) only if typing was reported, and resets the
     * flag so the next edit reports typing again.
     */
    private val typingTimerRunnable = object : Runnable {
        override fun run() {
            if (isTyping) {
                isTyping = false
                if (presenter != null) {
                    presenter.setTyping(false)
                }
            }
        }
    }

    /**
     * Both factory methods hand back the wrapper's instances, so they depend on the injection done
     * at the start of onCreate.
     */
    override fun onCreateStateModel(): ChatActivityStateModel {
        return chatActivityViewWrapper.stateModelInstance()
    }

    override fun onCreatePresenter(): ChatActivityPresenter {
        return chatActivityViewWrapper.presenterInstance()
    }

    /**
     * Back is passed to the presenter only; the default super behaviour is not called.
     */
    override fun onBackPressed() {
        presenter.backClicked()
    }

    /**
     * Each check returns unless its action is present, so one emission updates only what it flags.
     * The order is fixed: chatId is copied first, the full message replacement runs before
     * incremental updates, and super.onStateChanged runs last.
     */
    override fun onStateChanged(sm: ChatActivityStateModel) {

        chatId = sm.chatId

        checkUserProfileAction(sm)

        checkMessagesAction(sm)

        checkCompanionAction(sm)

        checkSendMessageAction(sm)

        checkTypingOutAction(sm)

        checkReplaceInputAction(sm)

        checkUpdateMessagesAction(sm)

        checkReadMessagesAction(sm)

        checkTypingInAction(sm.typingInAction)

        checkKeyboardOpenedAction(sm)

        checkUnreadMessagesCountAction(sm.unreadMessagesAction)

        checkScrollToLatestMessagesButtonVisibilityAction(sm)

        checkScrollToSentMessageAction(sm)

        checkScrollToEarliestMessageAction(sm.scrollToEarliestMessageAction)

        checkChatsBadgeAction(sm)

        checkNavigateToBalanceScreenAction(sm.navigateToBalanceScreenAction)

        checkRelationIsMissedAction(sm.relationIsMissedAction)

        checkClearChatHistoryAction(sm)

        checkInsufficientTokenAction(sm)

        checkShowRestrictedMessageAction(sm)

        super.onStateChanged(sm)
    }

    /**
     * A null intent is logged and ignored. The extra is cast without a check, so EXTRA_CHAT_DATA
     * must be present and hold a ChatNavigationData, or the cast throws.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            Log.d(TAG, "Intent null")
        }
        if (intent == null) return
        val currentChatModel: ChatNavigationData =
            intent.getSerializableExtra("EXTRA_CHAT_DATA") as ChatNavigationData

        presenter.onNewIntent(currentChatModel)
    }

    /**
     * Typing is reported as off on every pause, and an active send subscription is disposed before
     * the base pause runs.
     */
    override fun onPause() {
        presenter.setTyping(false)
        if (sendMessageDisposable != null && sendMessageDisposable!!.isDisposed.not()) {
            sendMessageDisposable!!.dispose()
        }
        super.onPause()
    }

    /**
     * Clears this chat's notification on every resume. Data is refetched only after the first
     * layout, because until then the first-layout listener starts the presenter instead.
     */
    override fun onResume() {
        super.onResume()
        cancelChatNotification()
        if (chatRvHeight != 0) {
            presenter.getChatData(false)
        }
    }

    /**
     * Subscribes on the computation scheduler and observes on io. Both outcomes are discarded and
     * the Disposable is not kept, so onPause does not cancel it.
     */
    private fun cancelChatNotification() {
        // If chatId is still null (no state received yet), nothing is cleared.
        getMessagingService()
            .flatMapCompletable(CancelChatNotificationMapper<Any, Any>(this))
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe(Action { },
                       Consumer { })
    }

    /**
     * Called by the adapter and by the scroll listener: marks messages read first, then reports
     * the bottom to the presenter.
     */
    private fun bottomReached() {
        presenter.markMessagesRead()
        presenter.bottomReached()
    }

    /**
     * The listener is built here but attached to messagesRv only in checkMessagesAction, so it
     * starts reacting only after a message list has been shown.
     */
    private fun setUpScrollToLatestMessagesButton() {
        scrollToNewMessagesListener = object : RecyclerView.OnScrollListener() {
            // With the reversed layout, dy > 0 moves toward position 0. Moving that way while the
            // button is visible and position 0 or 1 is fully visible runs the bottom logic; moving
            // the other way, or with the button hidden, reports middleReached. Separately,
            // whenever the first visible position is 0 or 1, the bottom logic runs again, so both
            // blocks can fire in one callback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItem: Int = chatLayoutManager.findFirstVisibleItemPosition()
                if (visibleItem != RecyclerView.NO_POSITION) {
                    chatAdapter.notifyFirstCompletelyVisibleItemChanged(visibleItem)
                }
                if (dy > 0 && scrollToNewMessagesButton.visibility == View.VISIBLE
                    && (chatLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || chatLayoutManager.findFirstCompletelyVisibleItemPosition() == 1)) {
                    bottomReached()
                    presenter.bottomReached()
                } else if (dy < 0 ||
                    scrollToNewMessagesButton.visibility != View.VISIBLE) {
                    presenter.middleReached()
                }
                if (visibleItem == 1 || visibleItem == 0) {
                    bottomReached()
                    presenter.bottomReached()
                }
            }
        }

        // Distance is itemCount − lastVisible + 1. With 50 items and last visible 30 this is 21 >
        // 10, so the list jumps to 0 and marks messages read itself. With last visible 45 it is 6,
        // so it smooth-scrolls and the scroll listener handles read marking when it arrives.
        scrollToNewMessagesButton.setOnClickListener {
            if (chatLayoutManager.itemCount - chatLayoutManager.findLastVisibleItemPosition() + 1
                > SCROLL_ANIMATION_MESSAGES_OFFSET) {
                messagesRv.scrollToPosition(0)
                presenter.markMessagesRead()
                presenter.bottomReached()
            } else {
                messagesRv.smoothScrollToPosition(0)
            }
        }
        scrollToNewMessagesButton.setCirclePaintColor(resources.getColor(R.color.counterColor))
    }

    /**
     * When gotUserAction is present and true, user must be non-null or the !! throws.
     */
    private fun checkUserProfileAction(sm: ChatActivityStateModel) {
        if (!sm.gotUserAction.hasAction()) {
            return
        }

        if (sm.gotUserAction.get()) {
            val user = sm.user
            setUserProfile(user!!)
        }
    }

    /**
     * Only the toolbar balance is taken from the profile here.
     */
    private fun setUserProfile(user: DisplayProfileModel) {
        tokenTv.text = chatActivityViewWrapper.stringFormatterInstance().formatToolbarBalanceAmount(resources, user)
    }

    private fun setRestrictionBodyText(user: String) {
        restrictionBodyTextView.text = chatActivityViewWrapper.stringFormatterInstance()
            .formatTokenRestrictionBodyText(resources, user)
    }

    /**
     * Anchored to sendContainer, and its OK action only dismisses. The margins depend on the
     * snackbar view's layout params being MarginLayoutParams, or the cast throws.
     */
    private fun showRestrictionSnackBar() {
        val snackBar = Snackbar.make(
            sendContainer,
            getString(R.string.chat_after_token_restriction_snackbar),
            Snackbar.LENGTH_SHORT
        ).setAction(getString(R.string.ok)) {
        }
        val params = snackBar.view.layoutParams as ViewGroup.MarginLayoutParams
        val margin = resources.getDimensionPixelOffset(R.dimen.defaultMarginDouble)
        params.setMargins(margin, margin, margin, margin)
        snackBar.view.layoutParams = params
        snackBar.view.background = getDrawable(R.drawable.shape_snackbar_rounded_background)
        snackBar.setActionTextColor(resources.getColor(R.color.babyBlue))
        snackBar.show()
    }

    /**
     * Only a present and true action replaces the list; user, companion and
     * lastSavedVisibleMessage must then be non-null. replaceItems returns a pair: a flag and a
     * target position.
     */
    private fun checkMessagesAction(sm: ChatActivityStateModel) {
        if (!sm.showMessagesAction.hasAction()) {
            return
        }
        if (!sm.showMessagesAction.get()) {
            return
        }

        val pair = chatAdapter.replaceItems(sm.messages!!,
                                            sm.user!!,
                                            sm.companion!!,
                                            sm.lastSavedVisibleMessage!!.messageId,
                                            sm.unreadMessagesBarMessageId)
        // An empty list still attaches the scroll listener but skips positioning and the button
        // update.
        if (sm.messages!!.isEmpty()) {
            messagesRv.addOnScrollListener(scrollToNewMessagesListener)

            return
        }
        val lastItemPosition = pair.second

        // With the flag set, the list scrolls to the target with an offset of chatRvHeight minus
        // defaultMargin, for example 1600 − 16 = 1584 px, measured from the layout start, which
        // the reversed layout puts at the bottom.
        if (pair.first) {
            var scrollOffset = chatRvHeight - resources
                .getDimension(R.dimen.defaultMargin)
                .toInt()

            val linearLayoutManager = messagesRv
                .layoutManager as LinearLayoutManager

            linearLayoutManager.scrollToPositionWithOffset(lastItemPosition, scrollOffset)
        } else if (lastItemPosition == 0) {
            messagesRv.scrollToPosition(0)

        } else if ((chatActivityViewWrapper.stateModelInstance().firstLaunch).not()) {
            chatActivityViewWrapper.stateModelInstance().firstLaunch = true

            messagesRv.scrollToPosition(lastItemPosition)
        }

        // The button is shown when the target position is non-zero and hidden when it is 0.
        changeScrollToEarliestMessagesButtonVisibility(lastItemPosition != 0 || lastItemPosition > 0)
        messagesRv.addOnScrollListener(scrollToNewMessagesListener)
    }

    private fun checkCompanionAction(sm: ChatActivityStateModel) {
        if (!sm.showCompanionAction
                .hasAction()
        ) {
            return
        }
        if (sm.showCompanionAction.get()) {
            setCompanion(sm)
        }
    }

    /**
     * companion must be non-null. The status text follows the device's 12/24-hour setting.
     * Presents show only when the keyboard is closed, presents are allowed and the chat is not
     * banned; this is the same rule setContainerBanned applies just before, so the result does not
     * change.
     */
    private fun setCompanion(sm: ChatActivityStateModel) {
        val companion = sm.companion
        nameTv.text = companion!!.name
        statusTv.text = chatActivityViewWrapper.stringFormatterInstance().formatContactStatus(
            companion, context!!.resources, DateFormat.is24HourFormat(context))

        setContainerBanned(sm)

        setPresentsButtonsVisible(sm.keyboardOpened
                                      .not() && sm.allowToSendPresents
                                      && sm.banned.not())

        setRestrictionBodyText(companion.name)

    }

    /**
     * Sends the action's text through the messaging service together with the state model. Results
     * arrive on the main thread: success schedules a scroll, and errors go to
     * presenter.onSendMessageError.
     */
    private fun checkSendMessageAction(sm: ChatActivityStateModel) {
        if (!sm.sendMessageAction.hasAction()) {
            return
        }
        val messageText = sm.sendMessageAction.get()
        sendMessageDisposable = getMessagingService()
            .flatMapCompletable(SendMessageMapper<Any, Any>(sm, messageText))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSendMessageSuccess,
                       presenter::onSendMessageError)
    }

    /**
     * The no-argument Handler uses the calling thread's looper, which is the main thread because
     * of observeOn. It waits 200 ms before scrolling to position 0.
     */
    private fun onSendMessageSuccess() {
        Handler()
            .postDelayed(object : Runnable {
                override fun run() {
                    messagesRv.scrollToPosition(0)
                }
            }, 200)
    }

    /**
     * Only a true action sends a typing event. Success and errors are both ignored.
     */
    private fun checkTypingOutAction(sm: ChatActivityStateModel) {
        if (!sm.typingOutAction.hasAction()) {
            return
        }
        if (!sm.typingOutAction.get()) {
            return
        }
        getMessagingService()
            .flatMapCompletable(SendTypingMapper<Any, Any>(sm))
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe(Action { }, Consumer { })
    }

    /**
     * setText also fires the TextWatcher, so a replacement counts as typing and restarts the
     * typing timer.
     */
    private fun checkReplaceInputAction(sm: ChatActivityStateModel) {
        if (!sm.replaceInputMessageAction.hasAction()) {
            return
        }
        val replaceInputMessage: Boolean = sm.replaceInputMessageAction.get()
        if (replaceInputMessage) {
            messageEt.setText(sm.inputMessage)
        }
    }

    /**
     * Updates are ignored until chatAdapter.isInitialized() returns true. When the action is true,
     * updatedMessagesList must be non-null.
     */
    private fun checkUpdateMessagesAction(sm: ChatActivityStateModel) {
        val updateMessagesAction: etr.android.reamp.mvp.Action<Boolean> = sm.updateMessagesAction
        if (!updateMessagesAction.hasAction()) {
            return
        }
        if (!chatAdapter.isInitialized()) {
            return
        }

        if (updateMessagesAction.get()) {
            val newMessages = sm.updatedMessagesList!!
            chatAdapter.updateMessages(newMessages,
                                       sm.typing,
                                       sm.unreadMessagesBarMessageId
                                       )
        }
    }

    /**
     * When the action is true, latestMessageDate must be non-null; it is passed on as the date up
     * to which messages are marked seen.
     */
    private fun checkReadMessagesAction(sm: ChatActivityStateModel) {
        val readMessagesAction: etr.android.reamp.mvp.Action<Boolean> = sm.readMessagesAction
        if (!readMessagesAction.hasAction()) {
            return
        }
        if (readMessagesAction.get()) {
            val messageDate = sm.latestMessageDate!!
            markMessagesSeen(messageDate)
        }
    }

    private fun markMessagesSeen(messageDate: Date) {
        getMessagingService()
            .flatMapCompletable(MarkMessagesSeenMapper<Any, Any>(this, messageDate))
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe(this::onReadChatSuccess,
                       this::onReadChatError)
    }

    /**
     * Both callbacks do nothing, so an UnreadMessagesEmptyThrowable and every other error end
     * silently.
     */
    private fun onReadChatSuccess() {}
    private fun onReadChatError(throwable: Throwable) {
        if (throwable is UnreadMessagesEmptyThrowable) {}
    }

    private fun checkTypingInAction(typingInAction: etr.android.reamp.mvp.Action<Boolean>) {
        if (!typingInAction.hasAction()) {
            return
        }
        setTypingIn(typingInAction.get())
    }

    /**
     * statusTv is made INVISIBLE rather than GONE, so it keeps its layout space while the typing
     * indicator is shown.
     */
    private fun setTypingIn(typingIn: Boolean) {
        if (typingIn) {
            typingContainer.visibility = View.VISIBLE
            statusTv.visibility = View.INVISIBLE
        } else {
            typingContainer.visibility = View.GONE
            statusTv.visibility = View.VISIBLE
        }
    }

    private fun checkKeyboardOpenedAction(sm: ChatActivityStateModel) {
        if (!sm.keyboardOpenedAction.hasAction()) {
            return
        }
        if (sm.keyboardOpenedAction.get()) {
            onKeyboardVisible(sm)
        }
    }

    /**
     * The send button shows only while the keyboard is open, while presents use the opposite
     * keyboard condition along with the permission and ban checks.
     */
    private fun onKeyboardVisible(sm: ChatActivityStateModel) {
        sendButton.visibility = if (sm.keyboardOpened) View.VISIBLE else View.GONE
        setPresentsButtonsVisible(sm.keyboardOpened
                                      .not() && sm.allowToSendPresents
                                      && sm.banned.not())
    }

    /**
     * A ban swaps the active input for bannedSendContainer, with text naming the companion.
     * companion must be non-null even when there is no ban.
     */
    private fun setContainerBanned(sm: ChatActivityStateModel) {
        val blocked = sm.banned
        val companion = sm.companion!!
        bannedSendContainer.visibility = if (blocked) View.VISIBLE else View.GONE

        setPresentsButtonsVisible(sm.keyboardOpened
                                      .not() && sm.allowToSendPresents
                                      && sm.banned.not())

        activeSendContainer.visibility = if (blocked) View.GONE else View.VISIBLE
        if (blocked) {
            bannedTv.text = chatActivityViewWrapper.stringFormatterInstance()
                .formatBannedText(resources, companion.name)
        }
    }

    private fun setPresentsButtonsVisible(visible: Boolean) {
        sendPresentsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns if the view lookup yields null. The counter steps by one when the difference is
     * exactly ±1 and is set directly otherwise: with a count of 3, a new value of 4 calls
     * increase(), 2 calls decrease(), and 7 calls setCount(7).
     */
    private fun checkUnreadMessagesCountAction(action: etr.android.reamp.mvp.Action<Int>) {
        if (scrollToNewMessagesButton == null) {
            return
        }
        if (!action.hasAction()) {
            return
        }
        val unreadMessagesCount = action.get()
        if (unreadMessagesCount - scrollToNewMessagesButton.count == 1) {
            scrollToNewMessagesButton.increase()
        } else if (unreadMessagesCount
            - scrollToNewMessagesButton.count == -1) {
            scrollToNewMessagesButton.decrease()
        } else {
            scrollToNewMessagesButton.setCount(unreadMessagesCount)
        }
    }

    /**
     * Applies scrollToEarliestMessagesButtonVisible only when the action is present and true.
     */
    private fun checkScrollToLatestMessagesButtonVisibilityAction(
        sm: ChatActivityStateModel
                                                                 ) {
        if (!sm.scrollToEarliestMessagesButtonVisibilityAction.hasAction()) {
            return
        }
        if (sm.scrollToEarliestMessagesButtonVisibilityAction.get()) {
            changeScrollToEarliestMessagesButtonVisibility(sm.scrollToEarliestMessagesButtonVisible)
        }
    }

    private fun changeScrollToEarliestMessagesButtonVisibility(
        visibility: Boolean) {
        if (visibility) {
            scrollToNewMessagesButton.show()
        } else {
            scrollToNewMessagesButton.hide()
        }
    }

    /**
     * Scrolls only when the sent-message and first-item-inserted actions are both present and true
     * in the same state.
     */
    private fun checkScrollToSentMessageAction(sm: ChatActivityStateModel) {
        if (!sm.scrollToSentMessageAction.hasAction()
            || !sm.firstItemInserted.hasAction()) {
            return
        }
        if (sm.scrollToSentMessageAction.get() && sm.firstItemInserted.get()) {
            scrollToTop()
        }
    }

    private fun checkScrollToEarliestMessageAction(action: etr.android.reamp.mvp.Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }
        if (action.get()) {
            scrollToTop()
        }
    }

    /**
     * Jumps without animation and tells the adapter directly that position 0 is now the first
     * visible item, as the scroll listener does for other positions.
     */
    private fun scrollToTop() {
        messagesRv.scrollToPosition(0)
        chatAdapter.notifyFirstCompletelyVisibleItemChanged(0)
    }

    private fun checkChatsBadgeAction(sm: ChatActivityStateModel) {
        if (!sm.chatsBadgeAction.hasAction()) {
            return
        }
        if (sm.chatsBadgeAction.get()) {
            val unreadChatsCount = sm.unreadChatsCount
            setUnreadChatsBadge(unreadChatsCount)
        }
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, keeping its space; the background and text are
     * still updated.
     */
    private fun setUnreadChatsBadge(unreadChatsCount: Int) {
        unreadChatsCountTv.visibility = if (unreadChatsCount == 0) View.INVISIBLE else View.VISIBLE
        unreadChatsCountTv.background = chatActivityViewWrapper.viewUtilsInstance().getUnreadWhiteBackground(resources, unreadChatsCount)
        unreadChatsCountTv.text = chatActivityViewWrapper.stringFormatterInstance().formatUnreadCount(unreadChatsCount)
    }

    private fun checkNavigateToBalanceScreenAction(action: etr.android.reamp.mvp.Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }
        if (action.get()) {
            presenter.navigateToBalanceScreen()
        }
    }

    /**
     * A missing relation closes the chat through the same presenter path as the back button.
     */
    private fun checkRelationIsMissedAction(action: etr.android.reamp.mvp.Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }
        if (action.get()) {
            presenter.backClicked()
        }
    }

    private fun messagesUpdated() {
        checkIfNeedMoreMessages()
    }

    /**
     * preloadCount = itemCount − (last − first). With 30 items and positions 2 to 9 visible, 30 −
     * 7 = 23 > 10, so nothing happens. With 15 items and 0 to 6 visible, 15 − 6 = 9 ≤ 10, so
     * topReached is called. If nothing is visible, both positions are NO_POSITION, the difference
     * is 0 and preloadCount equals itemCount.
     */
    private fun checkIfNeedMoreMessages() {
        val firstVisiblePosition = chatLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = chatLayoutManager.findLastVisibleItemPosition()
        val preloadCount = chatLayoutManager.itemCount -
            (lastVisiblePosition - firstVisiblePosition)
        if (preloadCount <= SCROLL_ANIMATION_MESSAGES_OFFSET) {
            presenter.topReached()
        }
    }

    /**
     * Runs whenever the action is present; its value is read but not used.
     */
    private fun checkClearChatHistoryAction(stateModel: ChatActivityStateModel) {
        if (!stateModel.clearChatHistoryAction.hasAction()) return
        stateModel.clearChatHistoryAction.get()
        chatAdapter.clearHistory()
    }

    /**
     * The action's text is put back in the input, which also fires the typing watcher, and then
     * the purchase dialog opens.
     */
    private fun checkInsufficientTokenAction(stateModel: ChatActivityStateModel) {
        if (!stateModel.insufficientTokenAction.hasAction()) {
            return
        }
        messageEt.setText(stateModel.insufficientTokenAction.get())
        showInsufficientTokenDialog()
    }

    /**
     * No title and no negative callback; the positive button calls
     * presenter.purchaseTokensClicked. The dialog is tagged INSUFFICIENT_DIALOG in the fragment
     * manager.
     */
    private fun showInsufficientTokenDialog() {
        dialogFactory.getBaseDialog(
            null,
            getString(R.string.insufficient_tokens_for_message),
            getString(R.string.purchase_tokens),
            getString(R.string.cancel),
            presenter::purchaseTokensClicked,
            null
        ).show(supportFragmentManager, "INSUFFICIENT_DIALOG")
    }

    /**
     * The value is ignored. The switch is reset to unchecked each time the banner opens, so the
     * next tap on it sends true.
     */
    private fun checkShowRestrictedMessageAction(stateModel: ChatActivityStateModel) {
        if (!stateModel.showRestrictedMessageAction.hasAction()) {
            return
        }
        stateModel.showRestrictedMessageAction.get()
        restrictionSwitch.isChecked = false
        restrictionLayout.visibility = View.VISIBLE
    }

    /**
     * Assigned in setUpScrollToLatestMessagesButton during onCreate, before checkMessagesAction
     * can attach it.
     */
    private lateinit var scrollToNewMessagesListener: RecyclerView.OnScrollListener

}
