/*
 * Updates one user's stored contacts: deletes each contact getContactsToDeleteList returns for the
 * stored and new lists, keyed by userId and account id, then inserts the new list.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ContactModel

import io.reactivex.functions.Action

internal class UpdateDbUserContactsAction(private val function: UpdateDbUserContactsFunction, private val dbContacts: List<ContactModel>) : Action {

    override fun run() {
        function.repository.contactsService.getContactsToDeleteList(dbContacts, function.contacts).forEach { function.repository.contactsDao.deleteContact(function.repository.contactsService.getContactKey(function.userId, it.account.id)) }
        function.repository.contactsDao.insertContacts(function.contacts)
    }
}
