/*
 * Builds the JSON body for a single privacy-setting change, converts synced profile settings into
 * the domain SettingsModel, and assembles the ordered entries of the settings screen. The three
 * methods keep no state, so they can be called in any order.
 */
package com.cysabex.data.service

import android.content.res.Resources
import com.cysabex.R
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel
import com.cysabex.domain.model.ui.DisplaySettingModel
import java.util.LinkedList

class SettingsService {

    /**
     * Only one flag goes into each body: a non-null online wins and showSeen is ignored. Otherwise
     * showSeen is templated in as it is, so (null, true) gives showSeenStatus true, and (null,
     * null) writes the literal null.
     */
    fun getChangeSettingsBody(online: Boolean?, showSeen: Boolean?): String {
        return if (online != null) {
            "{\"privacy\":{\"shareOnlineStatus\":$online}}"
        } else {
            "{\"privacy\":{\"showSeenStatus\": $showSeen}}"
        }
    }

    /**
     * Only the two privacy flags are carried over; nothing else from the synced settings reaches
     * the domain model.
     */
    fun mapSettingsFromSyncModel(settings: ResponseSyncProfileModel.SettingsSyncModel): SettingsModel {
        val privacySettings = SettingsModel.PrivacySettings(
            settings.privacy.shareOnlineStatus,
            settings.privacy.showSeenStatus
        )
        return SettingsModel(privacySettings)
    }

    /**
     * Entries come out in a fixed order with fixed ids 0 to 4. When purchases are hidden, the list
     * has four items starting at id 1, so positions shift by one while ids stay the same.
     */
    fun getSettingsList(resources: Resources, user: UserModel, languageId: String):
            List<DisplaySettingModel> {

        val settings = LinkedList<DisplaySettingModel>()
        // Token purchases are offered to every account type except type 1
        val showPurchases = user.accountModel.type != 1
        // The match is exact and case-sensitive, so any other code, such as "EN" or "cz", falls
        // back to the generic language icon.
        val languageIcon = when (languageId) {
            "CZ" -> R.drawable.ic_language_czech
            "DE" -> R.drawable.ic_language_german
            "FR" -> R.drawable.ic_language_french
            "IT" -> R.drawable.ic_language_italian
            "NL" -> R.drawable.ic_language_holland
            "ES" -> R.drawable.ic_language_spain
            "SE" -> R.drawable.ic_language_swedish
            "PL" -> R.drawable.ic_language_poland
            "RU" -> R.drawable.ic_language_russia
            else -> R.drawable.ic_language
        }
        if (showPurchases) {
            settings.add(
                DisplaySettingModel(
                    0,
                    resources.getString(R.string.settings_purchase_tokens),
                    R.drawable.ic_my_balance
                )
            )
        }

        settings.add(
            DisplaySettingModel(
                1,
                resources.getString(R.string.settings_notifications),
                R.drawable.ic_notifications
            )
        )
        settings.add(
            DisplaySettingModel(
                2,
                resources.getString(R.string.settings_privacy),
                R.drawable.ic_privacy_and_security
            )
        )
        settings.add(
            DisplaySettingModel(
                3,
                resources.getString(R.string.settings_language),
                languageIcon
            )
        )
        settings.add(
            DisplaySettingModel(
                4,
                resources.getString(R.string.settings_logout),
                R.drawable.ic_log_out
            )
        )

        return settings
    }
}
