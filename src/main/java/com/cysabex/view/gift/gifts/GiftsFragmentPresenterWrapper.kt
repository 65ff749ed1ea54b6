/*
 * Holds four interactor providers filled by field injection; each accessor calls
 * dagger.Lazy.get(), which creates the instance on first call and returns that same instance
 * afterwards. GiftsFragmentPresenter calls only getTokensInteractor, which returns the
 * PurchaseInteractor that supplies the gift list.
 */
package com.cysabex.view.gift.gifts

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class GiftsFragmentPresenterWrapper {
    @Inject
    lateinit var chatInteractor: Lazy<ChatInteractor>
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>
    @Inject
    lateinit var contactsInteractor: Lazy<ContactsInteractor>
    @Inject
    lateinit var purchaseInteractor: Lazy<PurchaseInteractor>

    fun chatInteractorInstance(): ChatInteractor = chatInteractor.get()
    fun userInteractorInstance(): UserInteractor = userInteractor.get()
    fun contactsInteractorInstance(): ContactsInteractor = contactsInteractor.get()

    fun getTokensInteractor(): PurchaseInteractor = purchaseInteractor.get()
}
