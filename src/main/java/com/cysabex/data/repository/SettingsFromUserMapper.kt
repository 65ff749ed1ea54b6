/*
 * Extracts the settings model held by a UserModel and returns that same instance without copying
 * it.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.UserModel
import io.reactivex.functions.Function

object SettingsFromUserMapper : Function<UserModel, SettingsModel> {

    override fun apply(userModel: UserModel): SettingsModel {
        return userModel.settingsModel
    }

}
