/*
 * Holds the lazily injected contacts and user interactors; each getter resolves its Lazy on call,
 * so injection must run before either getter is used.
 */
package com.cysabex.view.banned

import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class BannedContactsFragmentPresenterWrapper {
    @Inject
    lateinit var contactsInteractor: Lazy<ContactsInteractor>
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    fun getUserInteractor(): UserInteractor = userInteractor.get()

    fun getContactsInteractor(): ContactsInteractor = contactsInteractor.get()
}
