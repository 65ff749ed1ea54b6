/*
 * Merges one message with the chat and the contact it belongs to into the model a notification is
 * built from.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.ui.DisplayNotificationMessageModel

import io.reactivex.functions.BiFunction

internal class NotificationMessageCombiner(private val message: MessageModel) :
        BiFunction<ChatModel, ContactModel, DisplayNotificationMessageModel> {

    override fun apply(chat: ChatModel, contact: ContactModel): DisplayNotificationMessageModel {
        val chatId = contact.chatId
        val companionAccount = contact.account.toDisplayAccountModel()
        val messageModel = message.toDisplayMessageModel(contact.chatId, null)
        // The chat's muted flag is checked first, so the contact's flag is read only when the chat
        // is not muted. For example, chat false and contact true gives true. The contact's flag
        // must then be non-null, or the !! throws.
        val isChatMuted = chat.settings.muted || contact.settings.muted!!
        // Always false here, so this combiner never asks for the message to be hidden in group
        // notifications.
        val hideMessageInGroupChatNotification = false
        return DisplayNotificationMessageModel(chatId, companionAccount, messageModel, isChatMuted, hideMessageInGroupChatNotification)
    }
}
