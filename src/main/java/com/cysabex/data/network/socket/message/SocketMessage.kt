/*
 * Generic socket envelope: Gson maps the JSON keys id, rid, typ and dat onto these fields, keeping
 * dat as a raw JsonElement so each type can decode it separately.
 */
package com.cysabex.data.network.socket.message

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SocketMessage(
        @SerializedName("id")
        val id: String?,
        @SerializedName("rid")
        val rid: String?,
        @SerializedName("typ")
        val type: Int,
        @SerializedName("dat")
        val data: JsonElement?
): Serializable
