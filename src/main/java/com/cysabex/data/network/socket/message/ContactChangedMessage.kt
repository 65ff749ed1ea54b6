/*
 * Contact update by accountId; a plain class, so it has no data-class equals or copy.
 */
package com.cysabex.data.network.socket.message

import com.cysabex.domain.model.ContactSettingsModel
import com.cysabex.domain.model.ContactStatusModel

class ContactChangedMessage (
    val accountId: String,
    val status: ContactStatusModel?,
    val settings: ContactSettingsModel?
)
