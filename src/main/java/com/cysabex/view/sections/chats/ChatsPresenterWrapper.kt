/*
 * Supplies the chat, contacts and user interactors through dagger Lazy wrappers, so each is
 * created on its first get() call and then reused.
 */
package com.cysabex.view.sections.chats

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class ChatsPresenterWrapper {

	/**
	 * Injection must fill these fields before any accessor runs, or the lateinit read throws.
	 */
	@Inject
	lateinit var chatInteractor: Lazy<ChatInteractor>
	@Inject
	lateinit var contactsInteractor: Lazy<ContactsInteractor>
	@Inject
	lateinit var userInteractor: Lazy<UserInteractor>

	fun chatInteractorInstance(): ChatInteractor = chatInteractor.get()

	fun userInteractorInstance(): UserInteractor = userInteractor.get()

	fun contactsInteractorInstance(): ContactsInteractor = contactsInteractor.get()
}
