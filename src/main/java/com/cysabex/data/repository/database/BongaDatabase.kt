/*
 * Declares the single Room database, which holds contact, chat, message, gift and
 * last-visible-message tables and hands out one DAO for each. Room generates the implementation
 * and the DAO bodies.
 */
package com.cysabex.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.MessageModel

@Database(entities = [ContactModel::class, ChatModel::class, MessageModel::class, GiftModel::class,
    LastVisibleMessageForChatModel::class],
    exportSchema = false, version = 1)
/**
 * These converters apply to every entity and DAO in the database. Room picks one by Java type,
 * which is how the Date and MessageModel query arguments in MessagesDao and ChatsDao become stored
 * text.
 */
@TypeConverters(AccountTypeConverter::class, ContactsTypeConverter::class, ChatsTypeConverter::class,
    MessagesTypeConverter::class)
abstract class BongaDatabase : RoomDatabase() {
    //region abstract methods
    abstract fun contactsDao(): ContactsDao
    abstract fun chatsDao(): ChatsDao
    abstract fun messagesDao(): MessagesDao
    abstract fun giftsDao(): GiftsDao
    abstract fun chatsLastVisibleMessageDao(): ChatLastVisibleMessageDao
    //endregion
}
