/*
 * Holds nullable muted, banned and restrictionDisabled flags for a contact, which Gson reads from
 * JSON keys of the same names.
 */
package com.cysabex.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactSettingsModel(
    @SerializedName("muted")
    var muted: Boolean?,
    @SerializedName("banned")
    var banned: Boolean?,
    @SerializedName("restrictionDisabled")
    var restrictionDisabled: Boolean?,
) : Serializable
