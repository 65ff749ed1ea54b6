/*
 * Keeps, for each chat key, a record of the last visible message, and lets callers read it back or
 * clear it for all users or for one user.
 */
package com.cysabex.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import io.reactivex.Single

@Dao
abstract class ChatLastVisibleMessageDao {
    @Query("SELECT * FROM ChatsLastVisibleMessage WHERE `key` = :key")
    abstract fun getLastVisibleMessageForChatModel(key: String): Single<LastVisibleMessageForChatModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertLastVisibleMessageIdForChat(chatMessageId: LastVisibleMessageForChatModel)

    @Query("DELETE FROM ChatsLastVisibleMessage")
    abstract fun deleteMessagesPositions()

    @Query("DELETE FROM ChatsLastVisibleMessage WHERE userId = :userId")
    abstract fun deleteMessagesPositionsForUser(userId: String)
}
