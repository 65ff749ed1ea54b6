/*
 * Declares a Dagger component that fills the @Inject members of the network clients, repository,
 * type converters, storages, services and interactors listed below. Each inject overload is a
 * members-injection method: passing an object that already exists makes Dagger set its @Inject
 * fields and call its @Inject methods, using bindings from the four listed modules. Those members
 * stay unset until the object has been passed to inject, so that call must come before any code
 * reads them. Because the component is @Singleton-scoped, any @Singleton binding is built once per
 * component instance and shared by every target injected through that instance.
 */
package com.cysabex.view.dagger.component

import com.cysabex.data.network.BongaApiClient
import com.cysabex.data.network.socket.BongaWebSocketClient
import com.cysabex.data.repository.BongaRepository
import com.cysabex.data.repository.database.AccountTypeConverter
import com.cysabex.data.repository.database.ChatsTypeConverter
import com.cysabex.data.repository.database.ContactsTypeConverter
import com.cysabex.data.repository.storage.LoginStorage
import com.cysabex.data.repository.storage.MessagesStorage
import com.cysabex.data.repository.storage.SettingsStorage
import com.cysabex.data.repository.storage.TokenStorage
import com.cysabex.data.repository.storage.UserIdStorage
import com.cysabex.data.repository.storage.UserStorage
import com.cysabex.data.service.ChatService
import com.cysabex.data.service.ContactsService
import com.cysabex.data.service.GiftService
import com.cysabex.data.service.MessageService
import com.cysabex.data.service.SocketService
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
import com.cysabex.view.dagger.module.AppModule
import com.cysabex.view.dagger.module.ModelModule
import com.cysabex.view.dagger.module.StorageModule
import com.cysabex.view.dagger.module.WebModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, WebModule::class, ModelModule::class, StorageModule::class])
interface ModelComponent {

    fun inject(target: BongaApiClient)
    fun inject(target: BongaWebSocketClient)
    fun inject(target: BongaRepository)

    fun inject(target: AccountTypeConverter)
    fun inject(target: ChatsTypeConverter)
    fun inject(target: ContactsTypeConverter)
    fun inject(target: LoginStorage)
    fun inject(target: MessagesStorage)
    fun inject(target: SettingsStorage)
    fun inject(target: TokenStorage)
    fun inject(target: UserIdStorage)
    fun inject(target: UserStorage)

    fun inject(target: ChatService)
    fun inject(target: ContactsService)
    fun inject(target: GiftService)
    fun inject(target: MessageService)
    fun inject(target: SocketService)

    fun inject(target: AuthInteractor)
    fun inject(target: ChatInteractor)
    fun inject(target: ContactsInteractor)
    fun inject(target: FcmInteractor)
    fun inject(target: MessageInteractor)
    fun inject(target: PinInteractor)
    fun inject(target: PurchaseInteractor)
    fun inject(target: SettingsInteractor)
    fun inject(target: SyncInteractor)
    fun inject(target: UserInteractor)

}
