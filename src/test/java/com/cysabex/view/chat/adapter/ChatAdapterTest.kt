/*
 * Feeds the chat adapter three messages over two days and checks the rows it builds around them:
 * the view type at each position and the header text bound at the two header positions. Dates are
 * built relative to the current day, so the test holds on any day. The header text is compared
 * with the StringFormatter's own day format.
 */
package com.cysabex.view.chat.adapter

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.cysabex.R
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.chat.adapter.holder.DateChatElementHolder
import com.cysabex.view.utils.StringFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/** The chat list's rules: a date header over each day's messages, the unread separator over the first unread one. */
@RunWith(RobolectricTestRunner::class)
class ChatAdapterTest {
    /**
     * A themed wrapper, so inflated holders can resolve the app's theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun eachDayGetsAHeaderAboveItsMessagesAndTheSeparatorSitsOverTheFirstUnread() {
        // All six callbacks do nothing; only the layout is checked.
        val adapter = ChatAdapter(context, {}, {}, {}, {}, {}, {})
        val today = at(0, 10)
        val yesterday = at(-1, 20)
        // newest first, as the chat gives them
        val messages = listOf(message("c", today, MIA), message("b", at(0, 9), ANNA), message("a", yesterday, MIA))
        val user = DisplayProfileModel(DisplayAccountModel(ANNA, "Anna", null, DisplayAccountModel.AccountType.BTMember),
                SettingsModel(SettingsModel.PrivacySettings(true, true)), RestrictionsModel(), 120)
        val mia = DisplayFriendModel(MIA, "Mia", null, "1001-1002", true, "pic", false, false, false, true, DisplayAccountModel.AccountType.BCModel)
        // The last argument, c, marks the first unread message, so the separator follows c in
        // adapter order.
        adapter.replaceItems(messages, user, mia, null, "c")

        // bottom item, c, separator, b, header (today), a, header (yesterday), paging item; left = 4, right = 3
        assertEquals(listOf(1, 4, 5, 3, 2, 4, 2, 6), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Positions 4 and 6 are the headers: 4 follows b for today, 6 follows a for yesterday.
        assertEquals(listOf(day(today), day(yesterday)), listOf(4, 6).map { header(adapter, it) })
    }

    private fun header(adapter: ChatAdapter, position: Int): String {
        // Creates a bare header holder (type 2) and binds the position to it, reading its text
        // without a RecyclerView.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 2) as DateChatElementHolder
        adapter.onBindViewHolder(holder, position)
        return holder.dateTextView.text.toString()
    }

    private fun day(date: Date) = StringFormatter().getChatMessagesDate(date, context.resources)

    /**
     * Shifts the day, then sets the hour at minute 0: at(-1, 20) is yesterday at 20:00, at(0, 9)
     * today at 09:00.
     */
    private fun at(dayOffset: Int, hour: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, dayOffset)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.time

    /**
     * Every message is a sent text in chat 1001-1002, whose text is "text " plus its id.
     */
    private fun message(id: String, sentAt: Date, from: String) = DisplayMessageModel(id, DisplayMessageModel.MessageType.Text, sentAt,
            "text $id", null, null, from, "1001-1002", DisplayMessageModel.MessageStatus.Sent)

    companion object {
        // ANNA is the user, so her message b takes the right-hand type 3 and MIA's the left-hand
        // 4.
        const val ANNA = "1001"
        const val MIA = "1002"
    }
}
