/*
 * Turns domain values such as timestamps, counts, balances and chat messages into display text,
 * reading localized strings, arrays and colors from the Resources passed to each call.
 * Count-bearing texts go through paired helpers. The outer one sends counts of 11 and up whose
 * last two digits are 11 to 19 to a dedicated teen resource. The ...ByLastDigit one picks a
 * resource by the last digit, with separate forms for 1, for 2 to 4, and for 5 to 9 or 0. Linked
 * texts attach a ClickableSpan that invokes a caller lambda, and highlighted texts find a
 * substring with indexOf and color it. The only instance state is four Joda formatters.
 */
package com.cysabex.view.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.cysabex.R
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayMessageModel
import com.cysabex.domain.model.ui.DisplayNotificationMessageModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class StringFormatter {

    /**
     * None of these formatters sets a zone, so they print epoch millis in the JVM default time
     * zone. Each call picks the 24-hour or 12-hour formatter from its is24format flag.
     */
    private val HOURS_MINUTES_24 = DateTimeFormat.forPattern("HH:mm")
    /**
     * The locale is read once, when the instance is created, so the AM/PM marker follows the
     * default locale at that moment and not later changes.
     */
    private val HOURS_MINUTES_12 = DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.getDefault())
    /**
     * Prints the day and month as two space-separated numbers, and getChatMessagesDate splits them
     * apart again at that space.
     */
    private val DATE_DAY = DateTimeFormat.forPattern("dd MM")
    private val DATE = DateTimeFormat.forPattern("dd.MM.yyyy")

    /**
     * The add_a_new_contact_here phrase must occur inside add_a_new_contact. Otherwise indexOf
     * returns -1 and setSpan rejects the range with an exception.
     */
    fun formatNoFriendsText(
        resources: Resources,
        addContactListener: () -> Unit
    ): CharSequence {
        val addContactClickListener = object : ClickableSpan() {
            // Overrides the default link look (link color and underline) with the lightBlue color
            // and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.lightBlue)
                ds.isUnderlineText = false
            }

            // Fires only when the hosting TextView dispatches span clicks, for example with
            // LinkMovementMethod set.
            override fun onClick(widget: View) {
                addContactListener()
            }
        }
        return SpannableString(
            resources.getString(R.string.add_a_new_contact)).apply {
            val sequence = resources.getString(R.string.add_a_new_contact_here)
            val start = toString().indexOf(sequence)
            // Exclusive-exclusive flags keep the span from growing when text is inserted at either
            // edge.
            setSpan(addContactClickListener, start, start + sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A ban in either direction hides presence, so the user sees the vague recently-seen text
     * instead of online or a time. Otherwise online wins, and only offline contacts fall through
     * to the elapsed-time text.
     */
    fun formatContactStatus(
        companion: DisplayFriendModel,
        resources: Resources,
        is24format: Boolean
    ): String {
        return when {
            companion.bannedByCompanion || companion.bannedByUser ->
                resources.getString(R.string.last_seen_recently)
            companion.online -> resources.getString(R.string.online)
            else -> formatContactLastSeenTime(companion.lastSeen, resources, is24format)
        }
    }

    /**
     * Same as formatContactStatus but without the online check, so an online contact still gets a
     * last-seen text computed from lastSeen.
     */
    fun formatContactLastSeenTime(
        companion: DisplayFriendModel,
        resources: Resources,
        is24format: Boolean
    ): String {
        return when {
            companion.bannedByCompanion || companion.bannedByUser ->
                resources.getString(R.string.last_seen_recently)
            else ->
                formatContactLastSeenTime(companion.lastSeen, resources, is24format)
        }
    }

    /**
     * Buckets the time since lastSeenDate from the largest unit down, and the first match wins. 50
     * hours gives 2 days and the day text. 30 hours gives 1 day but 30 hours, so the yesterday
     * text with a clock time. 3 hours gives the hour text and 45 minutes the minute text. Under a
     * minute, or a future date that makes every difference negative, gives moments ago.
     */
    private fun formatContactLastSeenTime(
        lastSeenDate: Date?,
        resources: Resources,
        is24format: Boolean
    ): String {
        // A missing timestamp is shown the same way as a ban, as recently seen.
        if (lastSeenDate == null) {
            return resources.getString(R.string.last_seen_recently)
        }
        // TimeUnit conversions truncate toward zero, so 119 minutes count as 1 hour and 47 hours
        // as 1 day.
        val differenceInMs = System.currentTimeMillis() - lastSeenDate.time
        val differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInMs)
        val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMs)
        val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMs)
        val dateFormat = if (is24format) HOURS_MINUTES_24 else HOURS_MINUTES_12
        return when {
            differenceInDays >= 2 -> getLastSeenDay(differenceInDays, resources)
            // Reached only with exactly 1 whole day, meaning 24 to 47 hours. The clock time
            // printed is that of lastSeenDate, not the current time.
            differenceInHours >= 24 -> resources.getString(
                R.string.last_seen_yesterday,
                dateFormat.print(lastSeenDate.time)
            )
            differenceInHours >= 1 -> getLastSeenHour(differenceInHours, resources)
            differenceInMinutes >= 1 -> getLastSeenMinute(differenceInMinutes, resources)
            else -> resources.getString(R.string.last_seen_moments_ago)
        }
    }

    /**
     * Chooses a day resource, then formats it with the count. Counts of 11 and up whose last two
     * digits are 11 to 19 get the teen form; for example, 112 % 100 = 12. All other counts go to
     * getLastSeenDayByLastDigitRes.
     */
    private fun getLastSeenDay(differenceInDays: Long, resources: Resources): String {
        val lastSeenDayResId = if (differenceInDays >= 11) {
            val diffRemainder = differenceInDays % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                R.string.last_seen_remainder_11to19_days_ago
            } else {
                getLastSeenDayByLastDigitRes(differenceInDays)
            }
        } else {
            getLastSeenDayByLastDigitRes(differenceInDays)
        }
        return resources.getString(lastSeenDayResId, differenceInDays)
    }

    /**
     * Called with 1 to 23 hours, so the teen branch covers 11 to 19 hours. Hours 20 to 23 fall to
     * the last-digit rules: 21 gives the remainder_1 form and 22 the 2to4 form.
     */
    private fun getLastSeenHour(differenceInHours: Long, resources: Resources): String {
        return if (differenceInHours >= 11) {
            val diffRemainder = differenceInHours % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(
                    R.string.last_seen_remainder_11to19_hours_ago,
                    differenceInHours
                )
            } else {
                getLastSeenHourByLastDigit(differenceInHours, resources)
            }
        } else {
            getLastSeenHourByLastDigit(differenceInHours, resources)
        }
    }

    /**
     * Order matters here. Exactly 1 hour has its own resource without a count argument, so it must
     * be tested before the last-digit-1 case, which then serves 21. A last digit of 0 shares the
     * 5to9 form.
     */
    private fun getLastSeenHourByLastDigit(differenceInHours: Long, resources: Resources): String {
        val diffRemainder = differenceInHours % 10
        return when {
            differenceInHours == 1L -> resources.getString(R.string.last_seen_1_hour_ago)
            diffRemainder == 0L -> resources.getString(
                R.string.last_seen_remainder_5to9_hours_ago,
                differenceInHours
            )
            diffRemainder == 1L -> resources.getString(
                R.string.last_seen_remainder_1_hours_ago,
                differenceInHours
            )
            2L <= diffRemainder && 4L >= diffRemainder -> {
                resources.getString(
                    R.string.last_seen_remainder_2to4_hours_ago,
                    differenceInHours
                )
            }
            else -> resources.getString(
                R.string.last_seen_remainder_5to9_hours_ago,
                differenceInHours
            )
        }
    }

    /**
     * The parameter holds the minute count from formatContactLastSeenTime, which is always 1 to 59
     * there. 11 to 19 minutes take the teen form; 41 goes by its last digit, 1.
     */
    private fun getLastSeenMinute(differenceInHours: Long, resources: Resources): String {
        return if (differenceInHours >= 11) {
            val diffRemainder = differenceInHours % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(
                    R.string.last_seen_remainder_11to19_minutes_ago,
                    differenceInHours
                )
            } else {
                getLastSeenMinuteByLastDigit(differenceInHours, resources)
            }
        } else {
            getLastSeenMinuteByLastDigit(differenceInHours, resources)
        }
    }

    /**
     * Same selection as getLastSeenHourByLastDigit but with minute resources: 1 alone, then last
     * digit 0 or 5 to 9 in one form, 1 in another, and 2 to 4 in a third. For example, 23 minutes
     * gives the 2to4 form.
     */
    private fun getLastSeenMinuteByLastDigit(differenceInMin: Long, resources: Resources): String {
        val diffRemainder = differenceInMin % 10
        return when {
            differenceInMin == 1L -> resources.getString(R.string.last_seen_1_minute_ago)
            diffRemainder == 0L -> resources.getString(
                R.string.last_seen_remainder_5to9_minutes_ago,
                differenceInMin
            )
            diffRemainder == 1L -> resources.getString(
                R.string.last_seen_remainder_1_minutes_ago,
                differenceInMin
            )
            2L <= diffRemainder && 4L >= diffRemainder -> {
                resources.getString(
                    R.string.last_seen_remainder_2to4_minutes_ago,
                    differenceInMin
                )
            }
            else -> resources.getString(
                R.string.last_seen_remainder_5to9_minutes_ago,
                differenceInMin
            )
        }
    }

    /**
     * Builds the empty-chats hint: first part, line break, the tappable friend_list phrase, a
     * space, then the second part. The span is set on its own SpannableString before appending.
     * Because SpannableStringBuilder keeps the spans of appended Spanned text, the offsets are 0
     * to the phrase length, not positions in the whole text.
     */
    fun formatNoChatsText(
        resources: Resources,
        tapOnContactListener: () -> Unit
    ): CharSequence {
        return SpannableStringBuilder().apply {
            append(resources.getString(R.string.tap_on_a_contact_first_part))
            append("\n")
            val sequence = SpannableString(resources.getString(R.string.friend_list))
            val clickListener = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.lightBlue)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    tapOnContactListener()
                }
            }
            sequence.setSpan(clickListener, 0, sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(sequence)
            append(" ")
            append(resources.getString(R.string.tap_on_a_contact_second_part))
        }
    }

    /**
     * Compares calendar days in local time. A message from today shows only its clock time in the
     * requested style; any other day, including yesterday, shows day.month.year. Both year and
     * dayOfYear are checked, so the same day number in another year does not match.
     */
    fun formatLastMessageDate(
        lastMessageDate: Date,
        is24format: Boolean
    ): String {
        val now = LocalDateTime()
        val messageTime = LocalDateTime(lastMessageDate)
        return if (now.year == messageTime.year && now.dayOfYear == messageTime.dayOfYear) {
            val dateFormat = if (is24format) HOURS_MINUTES_24 else HOURS_MINUTES_12
            dateFormat.print(lastMessageDate.time)
        } else {
            DATE.print(lastMessageDate.time)
        }
    }

    /**
     * A null username renders gift and tip messages in the outgoing, you-have-sent form.
     */
    fun formatLastMessageText(
        message: DisplayMessageModel?,
        resources: Resources
    ): CharSequence = formatLastMessageText(message, null, resources)

    /**
     * Returns empty text when there is no message. Gift and Tip messages are replaced by a
     * generated sentence: incoming when username is set, outgoing when it is null. Other types use
     * their own text, with null treated as empty. formatMessage then parses the result as HTML, so
     * tags in message text are interpreted rather than shown.
     */
    fun formatLastMessageText(
        message: DisplayMessageModel?,
        username: String?,
        resources: Resources
    ): CharSequence {
        if (message == null) {
            return ""
        }
        val lastMessage = when (message.type) {
            DisplayMessageModel.MessageType.Gift -> {
                if (username == null) {
                    resources.getString(R.string.you_have_sent_gift)
                } else {
                    resources.getString(R.string.user_has_sent_gift, username)
                }
            }
            DisplayMessageModel.MessageType.Tip -> formatTipText(username, message.tokens, resources)
            else -> message.text
        }
        return formatMessage(lastMessage ?: "")
    }

    /**
     * A null token count yields an empty string regardless of username. Otherwise a null username
     * selects the outgoing form.
     */
    fun formatTipText(
        username: String?,
        tokens: Int?,
        resources: Resources
    ): String = if (tokens == null) "" else if (username == null) {
        getOutgoingTipText(tokens, resources)
    } else {
        getIncomingTipText(tokens, username, resources)
    }

    /**
     * Uses the same teen test as the other count helpers: 11, 112 or 215 (215 % 100 = 15) take the
     * 11to19 resource, and everything else is decided by the last digit.
     */
    private fun getOutgoingTipText(tokens: Int, resources: Resources): String {
        return if (tokens >= 11) {
            val diffRemainder = tokens % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(R.string.you_have_sent_remainder_11to19_tokens, tokens)
            } else {
                getOutgoingTipTextByLastDigit(tokens, resources)
            }
        } else {
            getOutgoingTipTextByLastDigit(tokens, resources)
        }
    }

    /**
     * Checks the exact value 1 first, then last digits 5 to 9, 2 to 4 and 1, which leaves 0 to the
     * else branch with the 5to9 form. So 30 gives 5to9, 42 gives 2to4 and 51 gives the remainder_1
     * form. A negative count has a negative remainder and also ends in the else branch.
     */
    private fun getOutgoingTipTextByLastDigit(tokens: Int, resources: Resources): String {
        val tokensDigit = tokens % 10
        return when {
            tokens == 1 -> resources.getString(R.string.you_have_sent_1_token)
            tokensDigit >= 5 -> resources.getString(R.string.you_have_sent_remainder_5to9_tokens, tokens)
            2 <= tokensDigit && 4 >= tokensDigit -> {
                resources.getString(R.string.you_have_sent_remainder_2to4_tokens, tokens)
            }
            tokensDigit == 1 -> resources.getString(R.string.you_have_sent_remainder_1_tokens, tokens)
            else -> resources.getString(R.string.you_have_sent_remainder_5to9_tokens, tokens)
        }
    }

    /**
     * Mirror of getOutgoingTipText that passes the sender's name before the count, so these
     * resources take two format arguments.
     */
    private fun getIncomingTipText(
        tokens: Int,
        username: String,
        resources: Resources
    ): String {
        return if (tokens >= 11) {
            val diffRemainder = tokens % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(R.string.user_has_sent_remainder_11to19_tokens, username, tokens)
            } else {
                getIncomingTipTextByLastDigit(tokens, username, resources)
            }
        } else {
            getIncomingTipTextByLastDigit(tokens, username, resources)
        }
    }

    /**
     * Same digit order as getOutgoingTipTextByLastDigit. Only the 1-token resource omits the count
     * and takes just the name.
     */
    private fun getIncomingTipTextByLastDigit(
        tokens: Int,
        username: String,
        resources: Resources
    ): String {
        val tokensDigit = tokens % 10
        return when {
            tokens == 1 -> resources.getString(R.string.user_has_sent_1_token, username)
            tokensDigit >= 5 -> resources.getString(R.string.user_has_sent_remainder_5to9_tokens, username, tokens)
            2 <= tokensDigit && 4 >= tokensDigit -> {
                resources.getString(R.string.user_has_sent_remainder_2to4_tokens, username, tokens)
            }
            tokensDigit == 1 -> resources.getString(R.string.user_has_sent_remainder_1_tokens, username, tokens)
            else -> resources.getString(R.string.user_has_sent_remainder_5to9_tokens, username, tokens)
        }
    }

    /**
     * Prints only the clock time of sentAt, with no date part.
     */
    fun formatMessageDate(
        sentAt: Date,
        is24format: Boolean
    ): String {
        return if (is24format) {
            HOURS_MINUTES_24.print(sentAt.time)
        } else {
            HOURS_MINUTES_12.print(sentAt.time)
        }
    }

    /**
     * Prints the date as two numbers, cuts at the space and parses both halves as integers, so
     * leading zeros drop out: 05 03 gives day 5 and month 3. The month then picks an entry from
     * the months array, and that entry must be a format pattern that takes the day.
     */
    fun getChatMessagesDate(
        date: Date,
        resources: Resources
    ): String {
        val formattedDate = DATE_DAY.print(date.time)
        val sequenceIndex = formattedDate.indexOf(" ")
        val day = formattedDate.substring(0, sequenceIndex).toInt()
        val month = formattedDate.substring(formattedDate.indexOf(" ") + 1, formattedDate.length)
        return formatMonthWithDay(day, month.toInt(), resources)
    }

    private fun formatMonthWithDay(
        day: Int,
        month: Int,
        resources: Resources
    ): String {
        // The formatter's months are 1-based, so month - 1 indexes the array, which must hold
        // twelve entries. String.format without a locale argument uses the default locale.
        return String.format(resources.getStringArray(R.array.months)[month - 1], day)
    }

    fun formatBannedText(resources: Resources, name: String): String {
        return resources.getString(R.string.banned_text, name)
    }

    /**
     * Account type BCModel is shown in dollars, switching to thousands above 999 with integer
     * division, so 1500 prints as 1. Other accounts stay exact up to 9999 with a plural-aware
     * text. From 10000 they show thousands, so 25400 gives 25. Once tokens / 1000 reaches 9999,
     * from 9,999,000 up, they show millions, so 12,345,678 gives 12.
     */
    fun formatBalanceAmount(resources: Resources, user: DisplayProfileModel): String {
        return when (user.account.type) {
            DisplayAccountModel.AccountType.BCModel -> {
                if (user.tokens > 999) resources.getString(R.string.thousand_dollars, user.tokens / 1000)
                else resources.getString(R.string.dollars, user.tokens)
            }
            else -> {
                if (user.tokens > 9999) {
                    if (user.tokens / 1000 < 9999) resources.getString(R.string.thousand_tokens, user.tokens / 1000)
                    else resources.getString(R.string.million_tokens, user.tokens / 1000000)
                } else {
                    getTokensText(user.tokens, resources)
                }
            }
        }
    }

    /**
     * Uses the same teen and last-digit scheme as the other count helpers, with token resources.
     * Exactly 1 uses the token resource without a count.
     */
    private fun getTokensText(userTokens: Int, resources: Resources): String {
        return if (userTokens >= 11) {
            val diffRemainder = userTokens % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(R.string.tokens_remainder_11to19, userTokens)
            } else {
                getTokensTextByLastDigit(userTokens, resources)
            }
        } else {
            getTokensTextByLastDigit(userTokens, resources)
        }
    }

    private fun getTokensTextByLastDigit(
        userTokens: Int,
        resources: Resources
    ): String {
        val userTokensDigit = userTokens % 10
        return when {
            userTokens == 1 -> resources.getString(R.string.token)
            userTokensDigit >= 5 -> resources.getString(R.string.tokens_remainder_5to9, userTokens)
            2 <= userTokensDigit && 4 >= userTokensDigit -> {
                resources.getString(R.string.tokens_remainder_2to4, userTokens)
            }
            userTokensDigit == 1 -> resources.getString(R.string.tokens_remainder_1, userTokens)
            else -> resources.getString(R.string.tokens_remainder_5to9, userTokens)
        }
    }

    /**
     * Uses the same thresholds as formatBalanceAmount but with short tok resources and no plural
     * choice below 10000, so 3 and 5 tokens use the same resource.
     */
    fun formatToolbarBalanceAmount(resources: Resources, user: DisplayProfileModel): String {
        return when (user.account.type) {
            DisplayAccountModel.AccountType.BCModel -> {
                if (user.tokens > 999) resources.getString(R.string.thousand_dollars, user.tokens / 1000)
                else resources.getString(R.string.dollars, user.tokens)
            }
            else -> {
                if (user.tokens > 9999) {
                    if (user.tokens / 1000 < 9999) resources.getString(R.string.thousand_tok, user.tokens / 1000)
                    else resources.getString(R.string.million_tok, user.tokens / 1000000)
                } else {
                    resources.getString(R.string.tok, user.tokens)
                }
            }
        }
    }

    fun formatTipAmount(resources: Resources, amount: Int): String {
        return resources.getString(R.string.tip_amount, amount)
    }

    /**
     * Gives the seconds left before passcode entry unlocks again, using the shared plural
     * selection.
     */
    fun formatUnlockTimeoutTime(resources: Resources, timeout: Int): String {
        return getUnlockTime(timeout, resources)
    }

    private fun getUnlockTime(timeout: Int, resources: Resources): String {
        return if (timeout >= 11) {
            val diffRemainder = timeout % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(R.string.passcode_timer_remainder_11to19_seconds, timeout)
            } else {
                getUnlockTimeByLastDigit(timeout, resources)
            }
        } else {
            getUnlockTimeByLastDigit(timeout, resources)
        }
    }

    /**
     * 1 second has its own resource. Last digits 5 to 9 and 0 share a form, 2 to 4 take another
     * and 1 a third, so 21 seconds uses the remainder_1 form.
     */
    private fun getUnlockTimeByLastDigit(timeout: Int, resources: Resources): String {
        val timeoutDigit = timeout % 10
        return when {
            timeout == 1 -> resources.getString(R.string.passcode_timer_1_second)
            timeoutDigit >= 5 -> resources.getString(R.string.passcode_timer_remainder_5to9_seconds, timeout)
            2 <= timeoutDigit && 4 >= timeoutDigit -> {
                resources.getString(R.string.passcode_timer_remainder_2to4_seconds, timeout)
            }
            timeoutDigit == 1 -> resources.getString(R.string.passcode_timer_remainder_1_seconds, timeout)
            else -> resources.getString(R.string.passcode_timer_remainder_5to9_seconds, timeout)
        }
    }

    /**
     * Hides content when previews are off. With previews on, the companion's name is passed as
     * username, so gift and tip messages read as sent by that companion.
     */
    fun formatMessageForNotification(
        resources: Resources,
        notificationsSettings: NotificationsSettings,
        notificationMessage: DisplayNotificationMessageModel
    ): CharSequence {
        return if (notificationsSettings.showMessagesPreview) {
            formatLastMessageText(
                notificationMessage.message,
                notificationMessage.companion.name,
                resources
            )
        } else {
            resources.getString(R.string.new_message_text)
        }
    }

    /**
     * Newlines become <br> first because HTML parsing collapses plain line breaks. API 24 and
     * later need an explicit mode, and FROM_HTML_MODE_LEGACY matches the single-argument call used
     * below that level.
     */
    fun formatMessage(text: String): CharSequence {
        val sequence = text.replace("\n", "<br>")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(sequence, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(sequence)
        }
    }

    /**
     * Builds the failed-passcode-attempts text through the shared teen and last-digit plural
     * selection.
     */
    fun formatIncorrectPasswordAttempts(
        resources: Resources,
        failedAttempts: Int
    ): String {
        return getIncorrectAttempts(failedAttempts, resources)
    }

    private fun getIncorrectAttempts(failedAttempts: Int, resources: Resources): String {
        return if (failedAttempts >= 11) {
            val diffRemainder = failedAttempts % 100
            if (11 <= diffRemainder && 19 >= diffRemainder) {
                resources.getString(R.string.failed_passcode_remainder_11to19, failedAttempts)
            } else {
                getIncorrectAttemptsByLastDigit(failedAttempts, resources)
            }
        } else {
            getIncorrectAttemptsByLastDigit(failedAttempts, resources)
        }
    }

    /**
     * Exactly 1 attempt uses its own resource. Other counts choose by last digit, so 3 gives the
     * 2to4 form and 10 the 5to9 form.
     */
    private fun getIncorrectAttemptsByLastDigit(failedAttempts: Int, resources: Resources): String {
        val attemptsDigit = failedAttempts % 10
        return when {
            failedAttempts == 1 -> resources.getString(R.string.failed_passcode_1_attempt)
            attemptsDigit >= 5 -> resources.getString(R.string.failed_passcode_remainder_5to9, failedAttempts)
            2 <= attemptsDigit && 4 >= attemptsDigit -> {
                resources.getString(R.string.failed_passcode_remainder_2to4_attempts, failedAttempts)
            }
            attemptsDigit == 1 -> resources.getString(R.string.failed_passcode_remainder_1_attempts, failedAttempts)
            else -> resources.getString(R.string.failed_passcode_remainder_5to9, failedAttempts)
        }
    }

    /**
     * Only 1 to 99 are shown as digits. Zero, negative and larger counts give a single space, not
     * an empty string.
     */
    fun formatUnreadCount(count: Int): String {
        return if (1 <= count && 99 >= count) count.toString() else " "
    }

    /**
     * Builds the no-account prompt, a space, then the tappable sign_up phrase in lightBlue without
     * underline; tapping it calls signUpListener.
     */
    fun formatSignUpText(
        resources: Resources,
        signUpListener: () -> Unit
    ): CharSequence {
        return SpannableStringBuilder().apply {
            append(resources.getString(R.string.dont_have_account))
            append(" ")
            val sequence = SpannableString(resources.getString(R.string.sign_up))
            val signUpClickListener = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.lightBlue)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    signUpListener()
                }
            }
            sequence.setSpan(signUpClickListener, 0, sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(sequence)
        }
    }

    /**
     * The number may contain &bull; entities for masked digits. They are replaced by the bullet
     * character so that the text inserted into sms_sent matches the text searched for
     * highlighting.
     */
    fun formatTwoAuthSmsInstruction(resources: Resources, number: String): SpannableString {
        val sequence = number.replace("&bull;", "•")
        val string = resources.getString(R.string.sms_sent, sequence)
        return string.getSpannableString(resources, sequence, R.color.black)
    }

    fun formatTwoAuthVoiceInstruction(resources: Resources, number: String): SpannableString {
        val sequence = number.replace("&bull;", "•")
        val string = resources.getString(R.string.we_are_calling, sequence)
        return string.getSpannableString(resources, sequence, R.color.black)
    }

    /**
     * The app name fills two placeholders, but getSpannableString colors only its first
     * occurrence, since indexOf finds the first match.
     */
    fun formatTwoAuthAppInstruction(resources: Resources, app: String): SpannableString {
        val string = resources.getString(R.string.open_verification_app, app, app)
        return string.getSpannableString(resources, app, R.color.black)
    }

    /**
     * Splits the body around the first occurrence of the span text, then appends the part before
     * it, the span text and the part after it. The span text must appear in the body; otherwise
     * indexOf returns -1 and substring throws.
     */
    fun formatTokenRestrictionBodyText(
        resources: Resources,
        username: String
    ): SpannableStringBuilder = SpannableStringBuilder().apply {
        val bodyText = resources.getString(
            R.string.chat_token_restriction_body_text,
            username
        )
        val usernameText = resources.getString(
            R.string.chat_token_restriction_span_text,
            username
        )
        // bold part
        val boldStartIndex = bodyText.indexOf(usernameText)
        val textBeforeBoldSpan = bodyText.substring(0, boldStartIndex)
        append(textBeforeBoldSpan)
        val spanColor = resources.getColor(R.color.blue)
        val blueColorSpan = ForegroundColorSpan(spanColor)
        // boldSpanStart and usernameSpanStart both capture the length before the name is appended,
        // so the bold and blue spans cover exactly the same range.
        val boldSpanStart = length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val usernameSpanStart = length
        append(usernameText)
        // With inclusive-exclusive flags, text inserted at the start of the range joins the span
        // and text inserted at its end does not.
        setSpan(
            boldSpan,
            usernameSpanStart,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(
            blueColorSpan,
            boldSpanStart,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // end of bold part
        val textAfterBold = bodyText.substring(
            bodyText.indexOf(usernameText) + usernameText.length,
            bodyText.length
        )
        append(textAfterBold)
    }

    /**
     * Colors the first occurrence of textToSpan in the receiver. The substring must be present,
     * because an index of -1 makes setSpan throw.
     */
    private fun String.getSpannableString(
        resources: Resources,
        textToSpan: String,
        colorResource: Int
    ): SpannableString = SpannableString(this).apply {
        val index = toString().indexOf(textToSpan)
        val color = resources.getColor(colorResource)
        setSpan(
            ForegroundColorSpan(color),
            index,
            index + textToSpan.length,
            0
        )
    }

    /**
     * Seconds wrap at 60 but minutes do not: 125000 ms gives 02:05, and 3,700,000 ms gives 61:40.
     */
    fun formatMillisToMinutes(time: Long): String = String.format(
        Locale.getDefault(),
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(time),
        TimeUnit.MILLISECONDS.toSeconds(time) % 60
    )

    /**
     * Tests the whole count, not its last digit. 2, 3 or 4 days get the 2to4 resource; every other
     * count, including 0 and any count from 5 up, gets 5to9.
     */
    private fun getLastSeenDayByLastDigitRes(differenceInDays: Long): Int {
        return when {
            differenceInDays == 0L -> R.string.last_seen_remainder_5to9_days_ago
            2L <= differenceInDays && 4L >= differenceInDays -> {
                R.string.last_seen_remainder_2to4_days_ago
            }
            else -> R.string.last_seen_remainder_5to9_days_ago
        }
    }
}
