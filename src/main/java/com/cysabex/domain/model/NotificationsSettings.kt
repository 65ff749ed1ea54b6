/*
 * Five mutable notification toggles with no defaults, Serializable so the object can be passed
 * around whole.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class NotificationsSettings (
        var pushEnabled: Boolean,
        var showInappBanner: Boolean,
        var showMessagesPreview: Boolean,
        var soundEnabled: Boolean,
        var vibrateEnabled: Boolean
): Serializable
