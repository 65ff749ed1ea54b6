/*
 * Receives Firebase Cloud Messaging callbacks. It turns a data payload describing a new chat
 * message into a start request for NotificationService. Token refreshes are ignored.
 */
package com.cysabex.data.firebase

import com.cysabex.view.service.notification.NotificationService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BongaFirebaseMessagingService: FirebaseMessagingService()
{
    companion object
    {
        private const val TAG = "BongaFirebaseService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        // Messages whose data map is empty, such as notification-only pushes, are dropped at this
        // point.
        remoteMessage.data.takeIf { it.isNotEmpty() }?.let {
            handleDataMessage(remoteMessage.data)
        }
    }

    override fun onNewToken(token: String)
    {
        // Nothing happens upon receiving a new token
    }

    /**
     * All four keys must be present: "accountId", "chatId", "title" and "body". If any of them is
     * missing, for example a payload without "title", nothing is started.
     */
    private fun handleDataMessage(data: Map<String, String>)
    {
        val accountId = data["accountId"]
        if (accountId != null)
        {
            val conversationId = data["chatId"]
            if (conversationId != null)
            {
                val title = data["title"]
                if (title != null)
                {
                    val body = data["body"]
                    if (body != null)
                    {
                        // The payload's "chatId" value is passed on as the conversation id.
                        startService(NotificationService.getNewMessageReceivedIntent(this, accountId, conversationId, title, body))
                    }
                }
            }
        }
    }
}
