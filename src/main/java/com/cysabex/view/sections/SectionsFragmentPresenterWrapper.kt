/*
 * Holds lazily injected chat, user and pin interactors. Each accessor resolves its interactor on
 * first call, and Dagger's Lazy returns that same instance afterwards.
 */
package com.cysabex.view.sections

import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.domain.interactor.UserInteractor
import dagger.Lazy
import javax.inject.Inject

class SectionsFragmentPresenterWrapper {

    @Inject
    lateinit var chatInteractor: Lazy<ChatInteractor>
    @Inject
    lateinit var userInteractor: Lazy<UserInteractor>
    @Inject
    lateinit var pinInteractor: Lazy<PinInteractor>

    /**
     * Throws if called before injection has set the lateinit field.
     */
    fun chatInteractorInstance(): ChatInteractor = chatInteractor.get()
    fun userInteractorInstance(): UserInteractor = userInteractor.get()
    fun pinInteractorInstance(): PinInteractor = pinInteractor.get()

}
