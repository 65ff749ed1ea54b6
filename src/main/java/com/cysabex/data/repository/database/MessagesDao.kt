/*
 * Queries and updates stored chat messages, scoped to a user through sender_id, or through chat_id
 * when sender_id is the literal 'undefined'. The status column holds integers that queries compare
 * and move between: outgoing rows change by sender and chat, incoming rows are 'noti' rows, and
 * the 'dfp', 'dfg' and 'text' types are selected as chat content. syncMessagesForChat applies
 * deletions, status changes and inserts in that order in one transaction. The old-message deletes
 * keep the newest rows up to a given limit. Date arguments and createdAt are stored through
 * MessagesTypeConverter's string format, so comparisons and ordering on createdAt follow that
 * text.
 */
package com.cysabex.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysabex.domain.model.LastMessageForChatModel
import com.cysabex.domain.model.MessageModel
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

@Dao
abstract class MessagesDao {
    //region get
    @Query("SELECT createdAt FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND status != :ignoredStatus ORDER BY createdAt DESC LIMIT 1")
    /**
     * Returns the createdAt of the newest of the user's messages whose status differs from
     * ignoredStatus, which defaults to 0.
     */
    internal abstract fun getLatestDeliveredMessageTimestamp(userId: String, ignoredStatus: Int = 0): Single<Date?>

    @Query("SELECT * FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND status = :status AND (type = 'dfp' OR type ='dfg' OR type ='text') ORDER BY createdAt ASC")
    /**
     * Selects the user's content messages whose status equals status (default 0), oldest first, so
     * callers process them in creation order.
     */
    abstract fun getUndeliveredMessages(userId: String, status: Int = 0): Maybe<List<MessageModel>>

    @Query("SELECT * FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND chat_id = :chatId AND status != :ignoredStatus " +
            "AND (type = 'dfp' OR type ='dfg' OR type ='text') AND createdAt IS NOT NULL ORDER BY createdAt DESC LIMIT 1")
    /**
     * Returns the newest content message in the chat that has a non-null createdAt and a status
     * other than ignoredStatus.
     */
    abstract fun getLastSentMessageForChat(userId: String, chatId: String, ignoredStatus: Int = 0): Single<MessageModel>

    @Query("SELECT * FROM Messages WHERE key = :key")
    abstract fun getMessage(key: String): MessageModel

    /**
     * Get the latest message of every chat with the given status that has unread messages
     */
    @Query("SELECT Messages.*, unreadMessageCount FROM (SELECT MAX(createdAt) AS createdAt, unreadMessageCount, chat_id FROM Messages INNER JOIN " +
            "(SELECT key, unreadMessageCount, chatId FROM Chats WHERE status = :sentStatus AND unreadMessageCount > 0 AND " +
            "(myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId))) " +
            "ON Messages.chat_id = key GROUP BY chat_id) " +
            "JOIN Messages USING (createdAt, chat_id) ORDER BY createdAt DESC")
    /**
     * The inner query picks the user's chats with status sentStatus and a positive
     * unreadMessageCount. The grouped join then finds each such chat's greatest createdAt, and the
     * outer join fetches the full message row at that time. For example, a chat with messages at
     * t1 and t2 and 2 unread yields one row: the t2 message with count 2. Two messages sharing the
     * greatest createdAt in a chat both come back.
     */
    abstract fun getSentIncomingChatMessages(userId: String, sentStatus: Int): Flowable<List<LastMessageForChatModel>>

    @Query("SELECT * FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND (type = 'dfp' OR type ='dfg' OR type ='text') AND key = :chatId ORDER BY type ASC")
    abstract fun getLastMessageForChat(userId: String, chatId: String): Single<MessageModel>

    @Query("SELECT * FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND (type = 'dfp' OR type ='dfg' OR type ='text') AND key = :chatId ORDER BY type ASC")
    abstract fun getMessagesForChat(userId: String, chatId: String): Flowable<List<MessageModel>>

    @Query("SELECT * FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND (type = 'dfp' OR type ='dfg' OR type ='text') AND key = :chatId ORDER BY type ASC")
    abstract fun getMessagesForChatSingle(userId: String, chatId: String): Single<List<MessageModel>>

    @Query("SELECT COUNT(key) FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND (type = 'dfp' OR type ='dfg' OR type ='text') AND key = :chatId")
    abstract fun getNumberOfMessagesForChat(userId: String, chatId: String): Single<Int>
    //endregion

    //region update
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertMessage(message: MessageModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertMessages(messages: List<MessageModel>)

    @Transaction
    open fun syncMessagesForChat(messagesToDelete: List<String>, messagesToChange: List<Pair<String, Int>>,
                                 messagesToAdd: List<MessageModel>) {
        messagesToDelete.forEach {
            try {
                // Each failing delete is caught and ignored, so one bad key does not stop the rest
                // of the sync.
                deleteMessage(it)
            }
            catch (exception: Exception) {
            }
        }
        messagesToChange.forEach {
            try {
                // first is the message key and second is the new status value.
                updateMessageStatus(it.first, it.second)
            }
            catch (exception: Exception) {
            }
        }
        insertMessages(messagesToAdd)
    }

    @Query("UPDATE Messages SET status = :status WHERE key = :key")
    internal abstract fun updateMessageStatus(key: String, status: Int)

    @Query("UPDATE Messages SET status = :newStatus WHERE sender_id = :userId AND chat_id = :chatId " +
            "AND status = :oldStatus AND createdAt <= :date")
    internal abstract fun updateOutgoingMessagesStatus(userId: String, chatId: String, oldStatus: Int, newStatus: Int,
                                                       date: Date): Int

    @Query("UPDATE Messages SET status = :newStatus WHERE sender_id = :userId AND chat_id = :chatId " +
            "AND status = '2' AND createdAt <= :date")
    internal abstract fun updateOutgoingMessagesStatusFromDeliveredToSeen(userId: String, chatId: String,
                                                                          date: Date, newStatus: Int = 3): Int

    @Query("UPDATE Messages SET status = :newStatus WHERE sender_id = :userId AND type = 'noti' AND chat_id = :chatId " +
            "AND ((status = :oldStatus AND createdAt < :date) OR (status = :newStatus AND createdAt < :date))")
    internal abstract fun updateIncomingMessagesStatus(userId: String, chatId: String, oldStatus: Int, newStatus: Int,
                                                       date: Date): Int

    @Query("UPDATE Messages SET status = :status, createdAt = :date WHERE key = :key")
    internal abstract fun changeMessageFromOutgoingToSent(key: String, date: Date, status: Int = 1): Int

    @Query("UPDATE Messages SET status = :newStatus WHERE sender_id = :userId AND type = 'noti' AND chat_id = :chatId " +
            "AND status = '2' AND createdAt <= :date")
    internal abstract fun updateIncomingMessagesStatusDeliveredToSeen(userId: String, chatId: String, date: Date,
                                                                      newStatus: Int = 3): Int

    @Query("DELETE FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :chatId)) AND (status = :status)")
    internal abstract fun deleteUndeliveredMessagesForChat(userId: String, chatId: String, status: Int = 0): Int
    //endregion

    //region delete
    @Query("DELETE FROM Messages")
    abstract fun deleteAllMessages()

    @Query("DELETE FROM Messages WHERE sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)")
    internal abstract fun deleteMessagesForUser(userId: String): Int

    @Query("DELETE FROM Messages WHERE key = :key")
    abstract fun deleteMessage(key: String)

    @Query("DELETE FROM Messages WHERE noti_id = :chatId AND key = :messageId")
    abstract fun deleteMessage(chatId: String, messageId: String)

    @Query("DELETE FROM Messages WHERE sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :chatId)")
    internal abstract fun deleteMessagesForChat(userId: String, chatId: String): Int

    @Query("DELETE FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) AND (2 <= status AND status <= 3) " +
            "AND key NOT IN (SELECT key FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :userId)) " +
            "AND status > 2 ORDER BY createdAt DESC LIMIT :limit)")
    internal abstract fun deleteOldMessages(userId: String, limit: Int): Int

    @Query("DELETE FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :chatId)) AND (2 <= status AND status <= 3) " +
            "AND key NOT IN (SELECT key FROM Messages WHERE (sender_id = :userId OR (sender_id = 'undefined' AND chat_id = :chatId)) " +
            "AND status > 2 ORDER BY createdAt DESC LIMIT :limit)")
    internal abstract fun deleteOldMessagesForChat(userId: String, chatId: String, limit: Int): Int
    //endregion

    companion object {
        const val MAX_ENTRIES_PER_CHAT = 100
    }
}
