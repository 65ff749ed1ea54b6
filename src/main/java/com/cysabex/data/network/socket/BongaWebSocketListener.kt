/*
 * Defines the callbacks through which socket events reach the app, each taking one parsed payload,
 * a domain model, a plain id, a number or an error. An implementation is passed to
 * WebSocketClient.setListener and detached with removeListener.
 */
package com.cysabex.data.network.socket

import com.cysabex.data.network.socket.message.AccountSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChatRestrictedMessage
import com.cysabex.data.network.socket.message.ChatSettingsChangedMessage
import com.cysabex.data.network.socket.message.ChatStatusChangedMessage
import com.cysabex.data.network.socket.message.ContactChangedMessage
import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.data.network.socket.message.NewMessageSocketMessage
import com.cysabex.data.network.socket.message.TypingMessage
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.RestrictionsModel

interface BongaWebSocketListener {

    fun newMessageReceived(receivedMessage: NewMessageSocketMessage)
    /**
     * Takes the same payload type as newMessageReceived, so the two cases differ only by which
     * method is called.
     */
    fun messageSent(receivedMessage: NewMessageSocketMessage)
    /**
     * Carries only the Throwable, with no reference to the message whose send failed.
     */
    fun messageSendError(error: Throwable)
    fun typingMessages(typingMessage: TypingMessage)
    fun contactChanged(contact: ContactChangedMessage)
    fun contactAdded(newContact: ContactModel)
    /**
     * This and the other deletion callbacks pass only an id string, not a full model.
     */
    fun contactRemoved(deletedContactId: String)
    fun accountDeleted(deletedAccountId: String)
    fun chatDeleted(deletedChatId: String)
    fun messageStatusChanged(messageStatusChangedMessage: MessageStatusChangedMessage)
    fun chatStatusChanged(chatStatusChangedMessage: ChatStatusChangedMessage)
    fun chatSettingsChanged(chatSettingsChangedMessage: ChatSettingsChangedMessage)
    fun chatHistoryDeleted(deletedChatId: String)
    fun showRestrictedMessage(chatRestrictedMessage: ChatRestrictedMessage)
    fun socketDisconnected()
    fun balanceChanged(newWalletAmount: Int)
    fun restrictionsChanged(restrictions: RestrictionsModel)
    fun accountSettingsChanged(accountSettings: AccountSettingsChangedMessage)
}
