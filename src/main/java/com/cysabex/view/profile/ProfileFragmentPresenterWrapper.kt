/*
 * Holds the interactors the profile presenter uses, each wrapped in Dagger Lazy so that it is
 * built only when its Instance getter first calls get().
 */
package com.cysabex.view.profile

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class ProfileFragmentPresenterWrapper {

	@Inject lateinit var userInteractor: Lazy<UserInteractor>
	/**
	 * Reading this before injection has run throws UninitializedPropertyAccessException.
	 */
	val userInteractorInstance: UserInteractor get() = userInteractor.get()

	@Inject lateinit var contactsInteractor: Lazy<ContactsInteractor>
	val contactsInteractorInstance: ContactsInteractor get() = contactsInteractor.get()

	@Inject lateinit var chatInteractor: Lazy<ChatInteractor>
	val chatInteractorInstance: ChatInteractor get() = chatInteractor.get()

}
