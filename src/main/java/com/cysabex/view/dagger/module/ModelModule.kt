/*
 * Registers the data-layer singletons with Dagger: a Repository, the API constants, a set of
 * service classes and two utility classes. Each provider takes no arguments and constructs its
 * object directly, so none of these objects gets another binding from the graph when it is
 * created. Because of @Singleton, the component that includes this module creates each object at
 * most once and returns that same instance to every injection site.
 */
package com.cysabex.view.dagger.module

import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.BongaRepository
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.AuthService
import com.cysabex.data.service.ChatService
import com.cysabex.data.service.ContactsService
import com.cysabex.data.service.GiftService
import com.cysabex.data.service.LanguageService
import com.cysabex.data.service.MessageService
import com.cysabex.data.service.PinService
import com.cysabex.data.service.PurchaseService
import com.cysabex.data.service.SettingsService
import com.cysabex.data.service.SocketService
import com.cysabex.data.service.SyncService
import com.cysabex.data.service.TokenService
import com.cysabex.data.service.UserIdService
import com.cysabex.data.service.UserService
import com.cysabex.data.utils.EncodeUtils
import com.cysabex.data.utils.TimeUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ModelModule {

    /**
     * Consumers must ask for Repository, not BongaRepository, since the declared return type is
     * the binding key.
     */
    @Provides
    @Singleton
    fun provideRepository(): Repository = BongaRepository()

    /**
     * The base address is fixed here, so every consumer of ApiConstants shares one endpoint.
     */
    @Provides
    @Singleton
    fun provideApiConstants(): ApiConstants = ApiConstants("https://chat-api.example/api/v1/")

    @Provides
    @Singleton
    fun provideAuthService(): AuthService = AuthService()

    @Provides
    @Singleton
    fun provideContactsService(): ContactsService = ContactsService()

    @Provides
    @Singleton
    fun provideTokenService(): TokenService = TokenService()

    @Provides
    @Singleton
    fun provideUserIdService(): UserIdService = UserIdService()

    @Provides
    @Singleton
    fun provideUserService(): UserService = UserService()

    /**
     * Without a declared type, the binding key is the inferred concrete class ChatService; the
     * same holds for the providers below that omit a return type.
     */
    @Provides
    @Singleton
    fun provideChatService() = ChatService()

    @Provides
    @Singleton
    fun provideTimeUtils() = TimeUtils()

    @Provides
    @Singleton
    fun provideMessageService() = MessageService()

    @Provides
    @Singleton
    fun provideSocketService() = SocketService()

    @Provides
    @Singleton
    fun provideSettingsService() = SettingsService()

    @Provides
    @Singleton
    fun provideSyncService() = SyncService()

    @Provides
    @Singleton
    fun provideEncodeUtils() = EncodeUtils()

    @Provides
    @Singleton
    fun provideGiftService() = GiftService()

    /**
     * Dagger binds by return type, so despite the method name this supplies PurchaseService.
     */
    @Provides
    @Singleton
    fun provideTokensService() =
        PurchaseService()

    @Provides
    @Singleton
    fun provideLanguageService() = LanguageService()

    @Provides
    @Singleton
    fun providePinService() = PinService()

}
