/*
 * Holds the interactors for the selected-gift presenter behind Dagger Lazy. Each getter calls
 * get(), so an interactor is created only on first use and the same instance is returned
 * afterwards.
 */
package com.cysabex.view.gift.selected

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class SelectedGiftFragmentPresenterWrapper {

    @Inject
    lateinit var chatInteractor: Lazy<ChatInteractor>

    @Inject
    lateinit var contactsInteractor: Lazy<ContactsInteractor>

    @Inject
    lateinit var purchaseInteractor: Lazy<PurchaseInteractor>

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    /**
     * Returns the purchase interactor, which the presenter uses to load a gift by id.
     */
    fun getTokensInteractor(): PurchaseInteractor = purchaseInteractor.get()

    val chatInteractorInstance: ChatInteractor
        get() = chatInteractor.get()

    val userInteractorInstance: UserInteractor
        get() = userInteractor.get()

    val contactsInteractorInstance: ContactsInteractor
        get() = contactsInteractor.get()
}
