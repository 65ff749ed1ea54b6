/*
 * Holds Dagger-injected lazy interactors for the presenter, and the getters unwrap them on each
 * access. contactsInteractor reads from chatInteractor.
 */
package com.cysabex.view.sections.friends

import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class FriendsPresenterWrapper {

    @Inject lateinit var chatInteractor: Lazy<ContactsInteractor>
    @Inject lateinit var userInteractor: Lazy<UserInteractor>

    val contactsInteractor : ContactsInteractor
        get() = chatInteractor.get()

    val userInteractorValue: UserInteractor
        get() = userInteractor.get()

}
