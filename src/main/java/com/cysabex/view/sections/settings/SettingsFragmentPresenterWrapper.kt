/*
 * Holds Dagger-injected lazy handles to the user, contacts and settings interactors. Each is
 * exposed through a getter that calls get() on its Lazy, so no interactor is built until that
 * getter is first read.
 */
package com.cysabex.view.sections.settings

import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.SettingsInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class SettingsFragmentPresenterWrapper {
    @Inject lateinit var userInteractor: Lazy<UserInteractor>
    @Inject lateinit var contactsInteractor: Lazy<ContactsInteractor>
    @Inject lateinit var settingsInteractor: Lazy<SettingsInteractor>

    /**
     * Reading any getter before field injection has run throws
     * UninitializedPropertyAccessException, because only injection sets the lateinit Lazy fields.
     */
    val userInteractorInstance: UserInteractor get() = userInteractor.get()
    val contactsInteractorInstance: ContactsInteractor get() = contactsInteractor.get()
    val settingsInteractorInstance: SettingsInteractor get() = settingsInteractor.get()
}
