/*
 * Checks how the push service turns pushes into system notifications while anna is logged in and
 * the app's activities are closed. Each push is fed straight to a new
 * BongaFirebaseMessagingService as Firebase would deliver it, and the notification manager's
 * shadow is read back as title and text pairs.
 */
package com.cysabex.data.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.data.network.ApiConstants
import com.cysabex.view.service.messaging.MessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BongaFirebaseMessagingServiceTest {
    /** With the app in the background, anna logged in, the push service gets a push as Firebase hands it on. */
    private val app = AppDriver().login("anna", "anna-pass").close()

    /**
     * Ends the driver so the messaging service's socket does not run into the next test.
     */
    @After
    fun end() = app.end()

    /**
     * A fresh service instance per push; only the account id and body differ between calls, while
     * chat, title and sender stay fixed.
     */
    private fun receive(accountId: String, body: String) = Robolectric.buildService(BongaFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("anna@push").addData(ApiConstants.PUSH_ACCOUNT_ID_KEY, accountId)
                    .addData(ApiConstants.PUSH_CHAT_ID_KEY, "1001-1002").addData(ApiConstants.PUSH_TITLE_KEY, "Mia").addData(ApiConstants.PUSH_BODY_KEY, body).build())

    /** The shown notifications: title to text. */
    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    /** A push for the logged account becomes a system notification (through NotificationService). */
    @Test
    fun pushBecomesSystemNotification() {
        receive("1001", "See you tonight")
        // The exact one-element list also proves that no second notification was posted.
        app.until { notifications() == listOf("Mia" to "See you tonight") }
    }

    /** A push for another account is dropped; with a passcode set, the text stays off the notification. */
    @Test
    fun pushForAnotherAccountDroppedAndTextHiddenBehindPasscode() {
        (app.services[MessagingService::class.java] as MessagingService).presenterWrapper.pin.setPinEnabled(true).blockingAwait()
        // Sent first, so if it were shown it would appear in the exact list below.
        receive("1002", "For someone else")
        receive("1001", "See you tonight")
        app.until { notifications().isNotEmpty() }
        // With the passcode on, the body is replaced by the app's new_message_text string, while
        // the title stays.
        assertEquals(listOf("Mia" to RuntimeEnvironment.getApplication().getString(R.string.new_message_text)), notifications())
    }
}
