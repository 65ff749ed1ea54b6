/*
 * Carries one profile sync result as an immutable tree of nested data classes: wallet amount,
 * send-message restriction, privacy flags and a gifts entry.
 */
package com.cysabex.domain.model.network

import java.io.Serializable

/**
 * Each nested type is Serializable too, or Java serialization of this object would fail on that
 * field.
 */
data class ResponseSyncProfileModel(
    val wallet: WalletSyncModel,
    val restrictions: RestrictionsSync,
    val settings: SettingsSyncModel,
    val dictionary: DictionarySyncModel
) : Serializable {
    data class WalletSyncModel(
        val amount: Int
    ) : Serializable

    data class RestrictionsSync(
        val sendMessage: Boolean
    ) : Serializable

    data class SettingsSyncModel(val privacy: Privacy) : Serializable {
        data class Privacy(
            val shareOnlineStatus: Boolean,
            val showSeenStatus: Boolean
        ) : Serializable
    }

    data class DictionarySyncModel(
        val gifts: GiftSyncModel
    ) : Serializable {
        data class GiftSyncModel(
            val main: String
        ) : Serializable
    }
}
