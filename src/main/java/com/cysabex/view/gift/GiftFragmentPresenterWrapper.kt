/*
 * Groups the chat, user and contacts interactors as Dagger Lazy fields filled by field injection,
 * and each accessor calls get(), so an interactor is resolved only when first requested. Calling
 * an accessor before injection throws, because its lateinit field is still unset.
 */
package com.cysabex.view.gift

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class GiftFragmentPresenterWrapper {
    @Inject
    lateinit var chatInteractor: Lazy<ChatInteractor>

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    @Inject
    lateinit var contactsInteractor: Lazy<ContactsInteractor>

    fun chatInteractorInstance(): ChatInteractor = chatInteractor.get()

    fun userInteractorInstance(): UserInteractor = userInteractor.get()

    fun contactsInteractorInstance(): ContactsInteractor = contactsInteractor.get()
}
