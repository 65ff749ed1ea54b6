/*
 * Wraps a user's privacy settings; the SerializedName keys fix the Gson JSON field names even if
 * the properties are renamed.
 */
package com.cysabex.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SettingsModel (
        @SerializedName("privacy")
        var privacy: PrivacySettings
): Serializable {

    class PrivacySettings (
            @SerializedName("shareOnlineStatus")
            var shareOnlineStatus: Boolean,

            @SerializedName("showSeenStatus")
            var showSeenStatus: Boolean
    ): Serializable
}
