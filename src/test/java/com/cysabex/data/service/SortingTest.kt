/*
 * Checks the sort rules of the chat, contact and message services on lists of small fixture
 * models. The helpers build messages whose key, id and date all come from one timestamp, and chats
 * whose status holds an optional synced and an optional local newest message. Each test hands an
 * unsorted list to one service and compares the resulting ids or names.
 */
package com.cysabex.data.service

import com.cysabex.domain.model.AccountModel
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ChatStatusModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.ContactSettingsModel
import com.cysabex.domain.model.ContactStatusModel
import com.cysabex.domain.model.MessageModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The orders of the chat list, the contact list and a chat's messages. */
@RunWith(RobolectricTestRunner::class)
class SortingTest {
    /**
     * The timestamp names the message (id m1000 for 1_000) and sets its date, so expected orders
     * can be read off the ids; status defaults to 2.
     */
    private fun message(chatId: String, at: Long, status: Int = 2) = MessageModel("k$at", "1001", chatId, "m$at", 1, "text", status, Date(at), "1001", null, null)

    /**
     * synced and local fill the status's two message slots; passing null for both, as for empty,
     * builds a chat without messages.
     */
    private fun chat(id: String, pinned: Boolean, synced: Long?, local: Long? = null) =
            ChatModel(id, "1001", id, id, 1, null, emptyList(),
                    ChatStatusModel(synced?.let { message(id, it) }, local?.let { message(id, it) }, 0), ChatModel.SettingsModel(false, pinned))

    /** Pinned first, then by the newest message (the one just written here counts for the shown list), chats without messages last. */
    @Test
    fun chatsPinnedThenNewest() {
        val chats = mutableListOf(chat("old", false, 1_000), chat("empty", false, null), chat("pinned", true, 10),
                chat("new", false, 3_000), chat("justWritten", false, 500, local = 4_000))
        // With true the local message counts, so justWritten's 4_000 beats new's 3_000, while
        // pinned leads despite its message at only 10.
        assertEquals(listOf("pinned", "justWritten", "new", "old", "empty"), ChatService().sortChats(chats, true).map { it.id })
        // With false only the synced 500 counts, so justWritten falls behind old at 1_000 but
        // stays ahead of empty, which has no message.
        assertEquals(listOf("pinned", "new", "old", "justWritten", "empty"), ChatService().sortChats(chats, false).map { it.id })
    }

    @Test
    fun contactsByNameIgnoringCase() {
        val contacts = listOf("mia", "Bob", "anna", "Carl").map { name ->
            ContactModel("1001$name", "1001", AccountModel(name, 3, name, ""), "chat-$name",
                    ContactStatusModel(false, null, false), ContactSettingsModel(false, false, false))
        }
        // Ignoring case puts anna before Bob; a plain string sort would put Bob and Carl ahead of
        // both lowercase names.
        assertEquals(listOf("anna", "Bob", "Carl", "mia"), ContactsService().sortContacts(contacts).map { it.account.name })
    }

    /** Messages not yet sent (status 0) come first, then the newest first. */
    @Test
    fun messagesUnsentFirstThenNewest() {
        val messages = mutableListOf(message("c", 1_000, 3), message("c", 2_000, 0), message("c", 3_000, 1), message("c", 500, 0))
        // The two status-0 messages lead, newest first (2000, then 500), and the rest follow
        // newest first whatever their status, 1 or 3.
        assertEquals(listOf("m2000", "m500", "m3000", "m1000"), MessageService().sortMessages(messages).map { it.id })
    }
}
