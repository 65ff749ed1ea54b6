/*
 * Reads and writes chat rows for a user. A row belongs to the user when myUserId matches, or when
 * myUserId is the literal 'undefined' and owner matches. Flowable queries re-emit whenever the
 * Chats table changes, and Single queries emit once. Writes go through REPLACE inserts, targeted
 * UPDATE statements, or syncChats, which applies deletions and then inserts inside one
 * transaction. The MessageModel arguments are stored through the database's type converters.
 */
package com.cysabex.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.MessageModel
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ChatsDao {
    //region get
    @Query("SELECT * FROM Chats WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    abstract fun getUserChats(userId: String): Flowable<List<ChatModel>>

    /**
     * This runs the same query as getUserChats but emits one snapshot instead of following later
     * changes.
     */
    @Query("SELECT * FROM Chats WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    abstract fun getUserChatsSingle(userId: String): Single<List<ChatModel>>

    @Query("SELECT * FROM Chats WHERE key = :key")
    abstract fun getUserChat(key: String): Single<ChatModel>

    @Query("SELECT * FROM Chats WHERE key = :key")
    abstract fun getUserChatFlowable(key: String): Flowable<ChatModel>

    /**
     * Get count of total unread messages for all chats
     */
    @Query("SELECT SUM(unreadMessageCount) FROM Chats WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    internal abstract fun getUnreadChatsCount(userId: String): Flowable<Int>

    /**
     * Get count of unread messages for selected chat
     */
    @Query("SELECT unreadMessageCount FROM Chats WHERE (myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)) AND key = :chatId")
    internal abstract fun getUnreadChatsCount(userId: String, chatId: String): Flowable<Int>
    //endregion

    //region insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertChats(chats: List<ChatModel>)

    @Transaction
    open fun syncChats(chatsKeysToDelete: List<String>, chats: List<ChatModel>) {
        chatsKeysToDelete.forEach {
            try {
                // An exception from one delete is caught and ignored, so the remaining keys and
                // the insert still run.
                deleteChat(it)
            }
            catch (exception: Exception) {
            }
        }
        // Inserts run after the deletes, so a key that is in both lists ends up present with its
        // new contents.
        insertChats(chats)
    }
    //endregion

    //region update
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveUserChat(chat: ChatModel)

    @Query("DELETE FROM Chats WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    internal abstract fun deleteAllChatsForUser(userId: String): Int

    @Query("UPDATE Chats SET lastMessage = :message, hasUnreadMessages = '1' WHERE key = :key")
    abstract fun updateLastMessageForChat(key: String, message: MessageModel)

    @Query("UPDATE Chats SET lastSentMessage = :message, hasUnreadMessages = '1' WHERE key = :key")
    abstract fun updateLastSentMessageForChat(key: String, message: MessageModel)

    @Query("UPDATE Chats SET unreadMessageCount = :unreadCount WHERE key = :key")
    abstract fun updateUnreadCountForChat(key: String, unreadCount: Int)

    @Query("UPDATE Chats SET lastSentMessage = :message WHERE key = :key")
    abstract fun replaceLastOutgoingMessageWithSent(key: String, message: MessageModel)
    //endregion

    //region delete
    @Query("DELETE FROM Chats")
    abstract fun deleteAllChats()

    @Query("DELETE FROM Chats WHERE key = :key")
    abstract fun deleteChat(key: String)
    //endregion
}
