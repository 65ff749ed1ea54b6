package com.cysabex.view.auth

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

/**
 * Gives lazy access to the chat and user interactors through Dagger Lazy, so each getter builds
 * its instance on first get. Fields must be injected before either getter runs, or lateinit access
 * throws.
 */
class AuthActivityPresenterWrapper {
    @Inject lateinit var chatInteractor: Lazy<ChatInteractor>
    @Inject lateinit var userInteractor: Lazy<UserInteractor>

    fun getChatInteractorInstance(): ChatInteractor {
        return chatInteractor.get()
    }

    fun getUserInteractorInstance(): UserInteractor {
        return userInteractor.get()
    }
}
