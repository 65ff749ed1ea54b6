/*
 * Gathers account, wallet, settings and restrictions into one mutable Serializable user and maps
 * it to a display profile.
 */
package com.cysabex.domain.model

import com.cysabex.domain.model.ui.DisplayProfileModel

import java.io.Serializable

data class UserModel (
        var accountModel: AccountModel,
        var walletModel: WalletModel,
        var settingsModel: SettingsModel,
        var restrictions: RestrictionsModel
) : Serializable {

    /**
     * The wallet amount becomes the profile's tokens; settings and restrictions are passed by
     * reference, not copied.
     */
    fun toDisplayProfileModel(): DisplayProfileModel {
        return DisplayProfileModel(
            account = accountModel.toDisplayAccountModel(),
            settings = settingsModel,
            restrictions = restrictions,
            tokens = walletModel.amount
        )
    }
}
