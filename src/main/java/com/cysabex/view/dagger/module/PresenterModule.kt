/*
 * Registers the domain interactors and a web socket client as singletons, each built with a
 * no-argument constructor. Dagger keys each binding on the declared return type. With @Singleton,
 * the component that includes this module hands the same instance to every injection point, so
 * state held inside an interactor is shared by all code that injects it.
 */
package com.cysabex.view.dagger.module

import com.cysabex.data.network.socket.BongaWebSocketClient
import com.cysabex.data.network.socket.WebSocketClient
import com.cysabex.domain.interactor.AuthInteractor
import com.cysabex.domain.interactor.ChatInteractor
import com.cysabex.domain.interactor.ContactsInteractor
import com.cysabex.domain.interactor.FcmInteractor
import com.cysabex.domain.interactor.MessageInteractor
import com.cysabex.domain.interactor.PinInteractor
import com.cysabex.domain.interactor.PurchaseInteractor
import com.cysabex.domain.interactor.SettingsInteractor
import com.cysabex.domain.interactor.SyncInteractor
import com.cysabex.domain.interactor.UserInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PresenterModule {

    @Provides
    @Singleton
    internal fun provideAuthInteractor(): AuthInteractor = AuthInteractor()
    
    @Provides
    @Singleton
    internal fun provideUserInteractor(): UserInteractor = UserInteractor()

    @Provides
    @Singleton
    internal fun provideSettingsInteractor(): SettingsInteractor = SettingsInteractor()

    @Provides
    @Singleton
    internal fun provideContactsInteractor(): ContactsInteractor = ContactsInteractor()

    @Provides
    @Singleton
    internal fun provideChatInteractor(): ChatInteractor = ChatInteractor()


    /**
     * Bound to the WebSocketClient interface, so injection sites request WebSocketClient and
     * receive the single BongaWebSocketClient; this module offers no binding for
     * BongaWebSocketClient itself.
     */
    @Provides
    @Singleton
    internal fun provideBongaWebSocketClient(): WebSocketClient = BongaWebSocketClient()

    @Provides
    @Singleton
    internal fun provideMessageInteractor(): MessageInteractor = MessageInteractor()

    @Provides
    @Singleton
    internal fun provideSyncInteractor(): SyncInteractor = SyncInteractor()

    /**
     * The return type is declared explicitly, so the binding type stays fixed even if the
     * constructor expression changes.
     */
    @Provides
    @Singleton
    internal fun providePurchaseInteractor(): PurchaseInteractor =
        PurchaseInteractor()

    @Provides
    @Singleton
    internal fun providePinInteractor(): PinInteractor =
        PinInteractor()

    @Provides
    @Singleton
    internal fun provideFcmInteractor(): FcmInteractor =
        FcmInteractor()

}
