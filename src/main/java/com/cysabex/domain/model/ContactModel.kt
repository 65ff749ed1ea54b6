/*
 * Holds a contact read from JSON through Gson names: its account, chat id, status and settings,
 * plus key and userId fields that carry no serialized name. It builds a friend row for display
 * from these fields and from values the caller passes in.
 */
package com.cysabex.domain.model

import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class ContactModel (
    var key: String,
    var userId: String,
    @SerializedName("account") val account: AccountModel,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("status") var status: ContactStatusModel,
    @SerializedName("settings") val settings: ContactSettingsModel
) : Serializable {

    /**
     * The contact's account id.
     */
    val id: String
        get() = account.id

    /**
     * The status banned flag and the settings banned flag are passed as two separate values. The
     * last seen time, the present permission and the user's account type come from the caller.
     */
    fun toDisplayFriendModel(
        lastSeen: Date?,
        allowToSendPresents: Boolean,
        userAccountType: DisplayAccountModel.AccountType
    ) = DisplayFriendModel(
        this.account.id,
        this.account.name,
        lastSeen,
        this.chatId,
        this.status.online,
        this.account.pictureUrl,
        this.status.banned,
        this.settings.banned!!,
        this.settings.muted!!,
        allowToSendPresents,
        userAccountType
    )
}
