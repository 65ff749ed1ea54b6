/*
 * Exercises the chats, messages and chat position DAOs on an in-memory Room database, with rows
 * for several users. chat builds a chat whose id is user-companion and whose key is the user id
 * joined to the chat id, so the same chat id can exist once per user. Tests check that reads,
 * counts, trims and deletes stay within one user.
 */
package com.cysabex.data.repository.database

import androidx.room.EmptyResultSetException
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.cysabex.domain.model.AccountModel
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ChatStatusModel
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.MessageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

/** The chats table's per-user rules, which the chat list, its badge and a logout rest on, in the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class ChatsDaoTest {
    /**
     * Main thread queries are allowed, so DAO calls run directly on the test thread; the database
     * is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BongaDatabase::class.java)
            .allowMainThreadQueries().build()
    private val chats = db.chatsDao()

    private fun chat(userId: String, companionId: String, unread: Int, pinned: Boolean = false): ChatModel {
        val chatId = "$userId-$companionId"
        // The last message's key also follows the user id plus chat id pattern, with a fixed time.
        val message = MessageModel("$userId$chatId-m", userId, chatId, "m-$chatId", 1, "Hi", 2, Date(1_700_000_000_000), companionId, null, null)
        return ChatModel("$userId$chatId", userId, chatId, "Chat $companionId", 1, null,
                listOf(AccountModel(companionId, 1, "Companion $companionId", "pic-$companionId.jpg")),
                ChatStatusModel(message, null, unread), ChatModel.SettingsModel(false, pinned))
    }

    @After
    fun close() = db.close()

    @Test
    fun chatsAndUnreadCountArePerUser() {
        val annaMia = chat("1001", "1002", 2, pinned = true)
        chats.insertChats(listOf(annaMia, chat("1001", "1003", 1), chat("1002", "1003", 5)))
        assertEquals(annaMia, chats.getUserChat(annaMia.key).blockingGet())
        assertEquals(setOf("1001-1002", "1001-1003"), chats.getUserChatsSingle("1001").blockingGet().map { it.id }.toSet())

        // The count is a stream: it emits once on subscribe and again after each change to the
        // table.
        val badge = chats.getUnreadChatsCount("1001").test()
        badge.awaitCount(1)
        chats.updateUnreadCountForChat(annaMia.key, 0)
        // The counts add up: anna's chats have 2 + 1 = 3 unread, and after the pinned chat is set
        // to 0 there is 0 + 1 = 1; the other user's 5 never counts.
        badge.awaitCount(2).assertValuesOnly(3, 1)
        badge.dispose()
        // The overload that also takes a chat key emits 0 here.
        chats.getUnreadChatsCount("1001", annaMia.key).test().awaitCount(1).assertValuesOnly(0).dispose()
    }

    /** A chat trimmed to its newest messages (as a save past its cap does) leaves the other chats' messages. */
    @Test
    fun chatTrimLeavesTheOtherChats() {
        val messages = db.messagesDao()
        fun message(chatId: String, at: Long) = MessageModel("1001$chatId-$at", "1001", chatId, "m$at", 1, "Hi", 3, Date(at), "1002", null, null)
        messages.insertMessages(listOf(message("1001-1002", 1), message("1001-1002", 2), message("1001-1002", 3), message("1001-1003", 4)))
        // Keeps the 2 newest of the chat's 3 messages, so the ones at 2 and 3 stay.
        messages.deleteOldMessagesForChat("1001", "1001-1002", 2)
        // The trimmed chat keeps 2 messages and the other chat keeps its 1.
        assertEquals(listOf(2, 1), listOf("1001-1002", "1001-1003").map { messages.getNumberOfMessagesForChat("1001", it).blockingGet() })
    }

    /** What a user's logout leaves: the other user's chats and saved chat positions. */
    @Test
    fun userWipeLeavesTheOtherUser() {
        chats.insertChats(listOf(chat("1001", "1002", 2), chat("1001", "1003", 1), chat("1002", "1003", 5)))
        val positions = db.chatsLastVisibleMessageDao()
        positions.insertLastVisibleMessageIdForChat(LastVisibleMessageForChatModel("10011001-1003", "1001", "1001-1003", "m1"))
        positions.insertLastVisibleMessageIdForChat(LastVisibleMessageForChatModel("10021002-1003", "1002", "1002-1003", "m2"))

        // The delete returns its row count: anna's two chats go and user 1002's stays.
        assertEquals(2, chats.deleteAllChatsForUser("1001"))
        positions.deleteMessagesPositionsForUser("1001")

        assertEquals(emptyList<ChatModel>(), chats.getUserChatsSingle("1001").blockingGet())
        assertEquals(listOf("1002-1003"), chats.getUserChatsSingle("1002").blockingGet().map { it.id })
        chats.getUnreadChatsCount("1002").test().awaitCount(1).assertValuesOnly(5).dispose()
        assertEquals("m2", positions.getLastVisibleMessageForChatModel("10021002-1003").blockingGet().messageId)
        // A Single on a missing row fails with EmptyResultSetException instead of emitting null.
        positions.getLastVisibleMessageForChatModel("10011001-1003").test().awaitDone(5, TimeUnit.SECONDS).assertError(EmptyResultSetException::class.java)
    }
}
