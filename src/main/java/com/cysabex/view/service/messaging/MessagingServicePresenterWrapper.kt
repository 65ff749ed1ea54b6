/*
 * Gives the messaging service one holder for the WebSocket client and the domain interactors it
 * uses, each injected by Dagger behind a Lazy. A dependency is created only when its short-named
 * property is first read, not when the wrapper is injected. Injection must run before any property
 * is read.
 */
package com.cysabex.view.service.messaging

import com.cysabex.data.network.socket.WebSocketClient
import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.MessageInteractor
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.SettingsInteractor
import com.cysabex.domain.interactor.SyncInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class MessagingServicePresenterWrapper {

    /**
     * Each field is lateinit, so reading it or its getter before Dagger has injected this object
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var webSocketClient:    Lazy<WebSocketClient>
    @Inject lateinit var messageInteractor:  Lazy<MessageInteractor>
    @Inject lateinit var userInteractor:     Lazy<UserInteractor>
    @Inject lateinit var chatInteractor:     Lazy<ChatInteractor>
    @Inject lateinit var syncInteractor:     Lazy<SyncInteractor>
    @Inject lateinit var contactsInteractor: Lazy<ContactsInteractor>
    @Inject lateinit var purchaseInteractor: Lazy<PurchaseInteractor>
    @Inject lateinit var settingsInteractor: Lazy<SettingsInteractor>
    @Inject lateinit var pinInteractor:      Lazy<PinInteractor>

    /**
     * The getters call get() on every read rather than storing the result, so a Dagger Lazy builds
     * its instance on the first read and hands back that same instance afterwards.
     */
    val webSocket: WebSocketClient get() = webSocketClient.get()

    val messages: MessageInteractor get()  = messageInteractor.get()
    val user: UserInteractor get()         = userInteractor.get()
    val chat: ChatInteractor get()         = chatInteractor.get()
    val sync: SyncInteractor get()         = syncInteractor.get()
    val contacts: ContactsInteractor get() = contactsInteractor.get()
    val purchase: PurchaseInteractor get() = purchaseInteractor.get()
    val settings: SettingsInteractor get() = settingsInteractor.get()
    val pin: PinInteractor get()           = pinInteractor.get()
}
