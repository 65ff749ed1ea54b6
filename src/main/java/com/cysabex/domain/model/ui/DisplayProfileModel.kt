/*
 * Combines a display account, its settings, its restrictions and a token count into one
 * Serializable profile value.
 */
package com.cysabex.domain.model.ui

import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.SettingsModel
import java.io.Serializable

data class DisplayProfileModel(
    val account: DisplayAccountModel,
    val settings: SettingsModel,
    val restrictions: RestrictionsModel,
    val tokens: Int
) : Serializable
