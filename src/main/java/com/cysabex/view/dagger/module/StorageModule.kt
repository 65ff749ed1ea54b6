/*
 * Provides the persistence layer: Context-backed storage classes, two storages built without
 * arguments, one Room database and the DAOs taken from it. The Context parameters are filled from
 * the graph's Context binding, such as the one AppModule supplies, so the component must include a
 * Context provider. DAO providers receive the singleton BongaDatabase, so all DAOs come from one
 * database instance, and @Singleton also caches each DAO.
 */
package com.cysabex.view.dagger.module

import android.content.Context

import androidx.room.Room

import com.cysabex.data.repository.database.BongaDatabase
import com.cysabex.data.repository.storage.ChatStorage
import com.cysabex.data.repository.storage.FirebaseTokenStorage
import com.cysabex.data.repository.storage.LoginStorage
import com.cysabex.data.repository.storage.MessagesStorage
import com.cysabex.data.repository.storage.PinStorage
import com.cysabex.data.repository.storage.SettingsStorage
import com.cysabex.data.repository.storage.SyncStorage
import com.cysabex.data.repository.storage.TfaStorage
import com.cysabex.data.repository.storage.TokenStorage
import com.cysabex.data.repository.storage.UserIdStorage
import com.cysabex.data.repository.storage.UserStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    internal fun provideUserIdStorage(context: Context): UserIdStorage =
        UserIdStorage(context)

    @Provides
    @Singleton
    fun provideTokenStorage(context: Context): TokenStorage =
        TokenStorage(context)

    @Provides
    @Singleton
    fun provideUserStorage(context: Context): UserStorage =
        UserStorage(context)

    /**
     * Opens the "bonga_database" file; on a schema version change with no matching migration, Room
     * drops and recreates the tables, discarding stored data rather than failing.
     */
    @Provides
    @Singleton
    internal fun provideDatabase(context: Context): BongaDatabase =
        Room.databaseBuilder(context, BongaDatabase::class.java, "bonga_database")
            .fallbackToDestructiveMigration()
            .build()


    /**
     * The return type is inferred from contactsDao(), so the binding key is whatever DAO type that
     * method declares.
     */
    @Provides
    @Singleton
    internal fun provideContactsDao(bongaDatabase: BongaDatabase) =
        bongaDatabase.contactsDao()

    @Provides
    @Singleton
    internal fun provideChatsDao(bongaDatabase: BongaDatabase) =
        bongaDatabase.chatsDao()

    @Provides
    @Singleton
    internal fun provideMessagesDao(bongaDatabase: BongaDatabase) =
        bongaDatabase.messagesDao()

    @Provides
    @Singleton
    fun provideSyncStorage(context: Context) =
        SyncStorage(context)

    /**
     * Unlike most storages here, this one takes no Context, so its constructor gets nothing from
     * the graph.
     */
    @Provides
    @Singleton
    fun provideMessagesStorage() =
        MessagesStorage()

    /**
     * Comes from the same database instance as the other DAOs; its binding type is inferred from
     * chatsLastVisibleMessageDao().
     */
    @Provides
    @Singleton
    internal fun provideChatLastVisibleMessageDao(bongaDatabase: BongaDatabase) =
        bongaDatabase.chatsLastVisibleMessageDao()

    @Provides
    @Singleton
    internal fun provideGiftsDao(bongaDatabase: BongaDatabase) =
        bongaDatabase.giftsDao()

    @Provides
    @Singleton
    fun providePinStorage(context: Context) =
        PinStorage(context)

    @Provides
    @Singleton
    fun provideFirebaseTokenStorage(context: Context) =
        FirebaseTokenStorage(context)

    @Provides
    @Singleton
    fun provideSettingsStorage(context: Context) =
        SettingsStorage(context)

    @Provides
    @Singleton
    fun provideLoginStorage(context: Context) =
        LoginStorage(context)

    @Provides
    @Singleton
    fun provideTfaStorage(context: Context) =
        TfaStorage(context)

    @Provides
    @Singleton
    fun provideChatStorage() =
        ChatStorage()
}
