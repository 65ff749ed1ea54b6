/*
 * Turns a notification message into a Single of the data the notification needs. It loads the
 * notification settings, then checks whether a PIN is enabled, and changes the settings to match
 * before wrapping them together with the selected user id and the message.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.ui.DisplayNotificationMessageModel

import io.reactivex.Single
import io.reactivex.functions.Function

internal class NotificationSettingsLoader(private val service: MessagingService) : Function<DisplayNotificationMessageModel, Single<MessagingService.NotificationMessageDataWrapper>> {

    override fun apply(notificationMessage: DisplayNotificationMessageModel): Single<MessagingService.NotificationMessageDataWrapper> {
        // The flatMap makes the PIN check start only after the settings arrive, and an error from
        // either Single ends the result with that error.
        return service.presenterWrapper.settings.getNotificationsSettings()
                .flatMap {
                    notificationsSettings -> service.presenterWrapper.pin.isPinEnabled().map {
                        pinEnabled ->
                        // With a PIN set, message text is hidden unless the app is unlocked and visible
                        if (pinEnabled && !service.viewWrapper.viewUtils.get().isLoggedActivityVisibleAndNotUnlockActivity(service.application))
                            // This writes to the loaded settings object itself instead of to a
                            // copy. Any other holder of the same instance would see the preview
                            // turned off.
                            notificationsSettings.showMessagesPreview = false
                        // The selected user id is read when this map runs, not when apply is
                        // called.
                        MessagingService.NotificationMessageDataWrapper(service.presenterWrapper.user.getSelectedUserId(), notificationsSettings, notificationMessage)
                    }
                }
    }
}
