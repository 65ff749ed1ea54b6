/*
 * Account record with id, name, nullable picture URL and one of three account types.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable

data class DisplayAccountModel(
    val id: String,
    val name: String,
    val pictureUrl: String?,
    val type: AccountType
): Serializable {
    enum class AccountType {
        BCModel, BCMember, BTMember
    }
}
