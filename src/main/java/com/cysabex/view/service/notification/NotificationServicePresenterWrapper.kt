/*
 * Holds lazily injected domain interactors for notification service code and hands each one out
 * through its own resolve method. Dagger fills the lateinit fields by field injection, so every
 * resolve call must come after injection; each Lazy builds its interactor on the first get and
 * returns that same instance afterwards.
 */
package com.cysabex.view.service.notification

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.domain.interactor.SettingsInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Lazy

import javax.inject.Inject

class NotificationServicePresenterWrapper {

    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>

    @Inject
    lateinit var chatInteractor: Lazy<ChatInteractor>

    @Inject
    lateinit var contactsInteractor: Lazy<ContactsInteractor>

    @Inject
    lateinit var settingsInteractor: Lazy<SettingsInteractor>

    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>

    /**
     * Calling a resolve method before injection throws UninitializedPropertyAccessException,
     * because the lateinit field is still unset.
     */
    fun resolveUserInteractor(): UserInteractor {

        return userInteractor.get()
    }

    fun resolveChatInteractor(): ChatInteractor {

        return chatInteractor.get()
    }

    fun resolveContactsInteractor(): ContactsInteractor {

        return contactsInteractor.get()
    }

    fun resolveSettingsInteractor(): SettingsInteractor {

        return settingsInteractor.get()
    }

    fun resolvePinInteractor(): PinInteractor {

        return pinInteractor.get()
    }
}
