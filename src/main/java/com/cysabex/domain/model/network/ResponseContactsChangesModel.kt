/*
 * A contact sync result with the changed contacts, the deleted entries as strings and an until
 * value.
 */
package com.cysabex.domain.model.network

import com.cysabex.domain.model.ContactModel

class ResponseContactsChangesModel(
    val until: String,
    val changed : List<ContactModel>,
    val deleted: List<String>
)
