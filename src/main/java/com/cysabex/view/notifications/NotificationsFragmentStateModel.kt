/*
 * Holds the state the presenter fills and sends to the notifications view; each Action is a flag
 * set to true for the view to act on.
 */
package com.cysabex.view.notifications

import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class NotificationsFragmentStateModel : BaseStateModel() {
    lateinit var notificationsSettings: NotificationsSettings
    var pushEnabled = false
    val gotNotificationsSettingsAction = Action<Boolean>()
    val pushEnabledAction = Action<Boolean>()
    val changePreviewAction = Action<Boolean>()
}
