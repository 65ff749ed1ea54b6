/*
 * Holds an account read from JSON through Gson names and converts it to its display form, where
 * the numeric type chooses the account kind.
 */
package com.cysabex.domain.model

import com.cysabex.domain.model.ui.DisplayAccountModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountModel (
    @SerializedName("id") val id: String,
    @SerializedName("type") var type: Int,
    @SerializedName("name") val name: String,
    @SerializedName("pictureUrl") val pictureUrl: String,
    @SerializedName("serviceChatId") val serviceChatId: String? = null,
    @SerializedName("addContactUrl") val addContactUrl: String? = null,
    @SerializedName("language") val language: String? = null
) : Serializable {
    fun toDisplayAccountModel() = DisplayAccountModel(
        this.id,
        this.name,
        this.pictureUrl,
        when (this.type) {
            // Type 1 gives BCModel and 2 gives BCMember; any other value, such as 0 or 3, falls to
            // BTMember.
            1 -> DisplayAccountModel.AccountType.BCModel
            2 -> DisplayAccountModel.AccountType.BCMember
            else -> DisplayAccountModel.AccountType.BTMember
        }
    )
}
