/*
 * Holds the chat screen's mutable state: the current user and companion, chat id, message list and
 * date bounds, input text, typing and keyboard flags, unread counts and the section the user came
 * from. Alongside these plain fields sit reamp Action objects, one for each one-off event such as
 * sending a message, showing the companion or moving to the balance screen. It extends
 * LoggedStateModel and declares no methods of its own.
 */
package com.cysabex.view.chat

import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.logged.LoggedStateModel
import com.cysabex.view.navigation.SectionsNavigationUnit

import etr.android.reamp.mvp.Action

import java.util.Date

class ChatActivityStateModel : LoggedStateModel() {

    // errors
    val messagesWithErrors = mutableListOf<String>()

    // loading
    val showMessagesAction = Action<Boolean>()

    var user: DisplayProfileModel? = null
    val gotUserAction = Action<Boolean>()

    var companion: DisplayFriendModel? = null
    val showCompanionAction = Action<Boolean>()

    /**
     * Defaults to false until a caller sets it.
     */
    var banned: Boolean = false

    var chatId: String? = null
    var earliestDate: Date? = null
    var latestMessageDate: Date? = null

    /**
     * Stays null until a list is assigned, and is mutable so entries can be changed in place.
     */
    var messages: MutableList<DisplayMessageModel>? = null
    var updatedMessagesList: List<DisplayMessageModel>? = null

    var lastRequestedHistoryDate: Date? = null

    /**
     * Starts false on every new instance.
     */
    var chatInitialized = false

    var scrollToEarliestMessagesButtonVisible = false

    // message editing
    var inputMessage = ""
    val replaceInputMessageAction = Action<Boolean>()
    var keyboardOpened = false

    val sendMessageAction = Action<String>()

    var typing = false
    val typingOutAction = Action<Boolean>()

    val updateMessagesAction = Action<Boolean>()

    // visible messages management
    var lastSavedVisibleMessage: LastVisibleMessageForChatModel? = null
    val readMessagesAction = Action<Boolean>()
    var unreadMessagesBarMessageId: String? = null

    val typingInAction = Action<Boolean>()
    val keyboardOpenedAction = Action<Boolean>()

    var unreadChatsCount = 0

    /**
     * Declared var, unlike the other actions, so the Action instance itself can be replaced.
     */
    var unreadMessagesAction = Action<Int>()
    /**
     * Starts at -1, which no real count can equal, so the initial state differs from a chat with
     * zero unread messages.
     */
    var unreadMessagesCount = -1

    val scrollToEarliestMessagesButtonVisibilityAction = Action<Boolean>()
    val scrollToSentMessageAction = Action<Boolean>()
    val firstItemInserted = Action<Boolean>()
    val scrollToEarliestMessageAction = Action<Boolean>()

    var firstLaunch = false

    val chatsBadgeAction = Action<Boolean>()
    /**
     * Defaults to the Chats section page.
     */
    var previousPage = SectionsNavigationUnit.SectionPage.Chats

    val navigateToBalanceScreenAction = Action<Boolean>()
    val relationIsMissedAction = Action<Boolean>()
    val clearChatHistoryAction = Action<Boolean>()

    val insufficientTokenAction = Action<String>()

    /**
     * Defaults to false until a caller sets it.
     */
    var allowToSendPresents: Boolean = false
    val showRestrictedMessageAction = Action<Boolean>()
}
