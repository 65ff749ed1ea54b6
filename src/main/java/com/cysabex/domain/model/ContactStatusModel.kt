/*
 * Holds a contact's online flag, an optional lastSeen string and a banned flag, which Gson reads
 * from JSON keys of the same names.
 */
package com.cysabex.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactStatusModel(
    @SerializedName("online")
    var online: Boolean,
    @SerializedName("lastSeen")
    var lastSeen: String?,
    @SerializedName("banned")
    var banned: Boolean,
) : Serializable
