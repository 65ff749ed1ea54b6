/*
 * Holds Dagger-injected Lazy handles to the message, chat and contacts interactors, and exposes
 * each one through an accessor that calls get(). With Dagger's Lazy, the interactor is built on
 * the first get() and the same instance is returned after that. The fields are lateinit, so
 * injection must run before any accessor is called, or the access throws.
 */
package com.cysabex.view.chat

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.MessageInteractor
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

import dagger.Lazy

import javax.inject.Inject

class ChatActivityPresenterWrapper : LoggedActivityPresenterWrapper() {

    @Inject lateinit var messageInteractor: Lazy<MessageInteractor>
    @Inject lateinit var chatInteractor: Lazy<ChatInteractor>
    @Inject lateinit var contactsInteractor: Lazy<ContactsInteractor>

    fun chatInteractorInstance(): ChatInteractor = chatInteractor.get()
    fun messageInteractorInstance(): MessageInteractor = messageInteractor.get()
    fun contactsInteractorInstance(): ContactsInteractor = contactsInteractor.get()
}
