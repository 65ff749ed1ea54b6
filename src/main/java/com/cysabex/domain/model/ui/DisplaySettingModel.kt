/*
 * Describes one settings-list entry by id, name and icon; the companion constants are the id
 * values that identify each setting.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable

data class DisplaySettingModel(

    val id: Int,

    val name: String,

    val icon: Int,

    ) : Serializable {
    companion object {
        const val SETTING_PURCHASE_TOKENS = 0
        const val SETTING_NOTIFICATIONS = 1
        const val SETTING_PRIVACY = 2
        const val SETTING_LANGUAGE = 3
        const val SETTING_LOGOUT = 4
    }

}
