/*
 * Prepares contact records for the local store and the screens. Contacts from the server are
 * stamped with their owner's user id and a key built from that id, and the same key is rebuilt to
 * find rows to delete. Socket change messages are applied to stored contacts in place, and
 * contacts are turned into display models with a parsed last-seen date and a gift permission.
 * timeUtils comes from the model component during construction and is needed only by the display
 * mapping.
 */
package com.cysabex.data.service

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.socket.message.ContactChangedMessage
import com.cysabex.data.utils.TimeUtils
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayFriendModel

import javax.inject.Inject

class ContactsService constructor() {

    @Inject
    lateinit var timeUtils: TimeUtils

    init {
        // timeUtils is set once construction returns. The model component must already exist.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Sorted by name, case-insensitively; a new list is returned.
     */
    fun sortContacts(contacts: List<ContactModel>): List<ContactModel> =
        contacts.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.account.name })

    /**
     * The contacts are changed in place and the same list is returned, so callers holding the
     * input see the new fields too.
     */
    fun addFieldsToContactsModel(userId: String, contacts: List<ContactModel>): List<ContactModel> {
        contacts.forEach { addFieldsToContactModel(it, userId) }
        return contacts
    }

    fun addFieldsToContactModel(contact: ContactModel, userId: String): ContactModel {
        // The key includes the owner, so one account stored under two users has two distinct keys:
        // user u1 and account c7 give u1c7.
        contact.key = getContactKey(userId, contact.account.id)
        contact.userId = userId
        return contact
    }

    /**
     * Plain concatenation with no separator, like ChatService.getChatKey.
     */
    fun getContactKey(userId: String, contactId: String): String = "$userId$contactId"

    /**
     * Turns deleted account ids from the server into the stored keys under this user, in the same
     * order; an empty list gives an empty list.
     */
    fun getContactKeysToDelete(userId: String, deleted: List<String>): List<String> =
        deleted.map { getContactKey(userId, it) }

    /**
     * Every stored contact whose account id is missing from contacts.
     */
    fun getContactsToDeleteList(dbContacts: List<ContactModel>, contacts: List<ContactModel>): List<ContactModel> =
        dbContacts.filter { dbContact -> contacts.none { it.account.id == dbContact.account.id } }

    /**
     * Order is kept, and every contact is checked against the same user account type.
     */
    fun mapDisplayFriendModelList(
        userAccountType: DisplayAccountModel.AccountType,
        contacts: List<ContactModel>
    ): List<DisplayFriendModel> = contacts.map { mapDisplayFriendModel(userAccountType, it) }

    /**
     * lastSeen arrives as text in ApiConstants.DATE_FORMAT and is parsed here.
     */
    fun mapDisplayFriendModel(
        userAccountType: DisplayAccountModel.AccountType,
        contact: ContactModel
    ): DisplayFriendModel = contact.toDisplayFriendModel(
        timeUtils.getGmtDate(contact.status.lastSeen),
        isAllowedToSendPresents(userAccountType, contact),
        userAccountType
    )

    /**
     * Tips and gifts go from a member account to a model account only.
     */
    private fun isAllowedToSendPresents(
        userAccountType: DisplayAccountModel.AccountType,
        contact: ContactModel
    ): Boolean = userAccountType != DisplayAccountModel.AccountType.BCModel &&
            contact.account.toDisplayAccountModel().type == DisplayAccountModel.AccountType.BCModel

    /**
     * A new status replaces the stored one; settings flags are copied one by one, and a null flag
     * means "unchanged". The stored contact is changed in place and returned.
     */
    fun updateContact(contact: ContactModel, updates: ContactChangedMessage): ContactModel {
        // The whole status object is swapped, not merged field by field; a message without status
        // leaves the stored one as it was.
        updates.status?.let { contact.status = it }
        // Example: settings with muted true and banned null set muted to true and keep the stored
        // banned value.
        updates.settings?.let { settings ->
            settings.muted?.let { contact.settings.muted = it }
            settings.banned?.let { contact.settings.banned = it }
            settings.restrictionDisabled?.let { contact.settings.restrictionDisabled = it }
        }
        return contact
    }

    /**
     * Only the non-null flags are written, under the ContactSettingsModel keys.
     */
    fun getChangeContactSettingsBody(banned: Boolean?, muted: Boolean?, restrictionDisabled: Boolean?): String =
        listOf("banned" to banned, "muted" to muted, "restrictionDisabled" to restrictionDisabled)
            .filter { it.second != null }
            .joinToString(", ", "{", "}") { "\"${it.first}\": ${it.second}" }
}
