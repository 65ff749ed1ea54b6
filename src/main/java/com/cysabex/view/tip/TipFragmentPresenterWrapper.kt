/*
 * Holds lazily injected interactors for tip purchases, chat, users and contacts, so each one is
 * created only when its getter is first called.
 */
package com.cysabex.view.tip

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class TipFragmentPresenterWrapper {

    /**
     * The fields are lateinit, so an injector must fill them before any getter runs; otherwise the
     * getter throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var purchaseInteractor: Lazy<PurchaseInteractor>
    @Inject lateinit var chatInteractor: Lazy<ChatInteractor>
    @Inject lateinit var userInteractor: Lazy<UserInteractor>
    @Inject lateinit var contactsInteractor: Lazy<ContactsInteractor>

    /**
     * Lazy.get() builds the interactor on first use and returns that same instance on later calls.
     */
    fun getTipsInteractor(): PurchaseInteractor = purchaseInteractor.get()
    fun resolveChatInteractor(): ChatInteractor = chatInteractor.get()
    fun resolveUserInteractor(): UserInteractor = userInteractor.get()
    fun resolveContactsInteractor(): ContactsInteractor = contactsInteractor.get()
}
