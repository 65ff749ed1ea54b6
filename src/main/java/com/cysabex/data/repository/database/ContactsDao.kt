/*
 * Stores contacts for a user, using the same ownership rule as chats: myUserId matches, or
 * myUserId is 'undefined' and owner matches. Reads exist in both Flowable form, which follows
 * table changes, and Single form, which emits once. Some reads filter on the banned and topicSeen
 * columns. syncContacts applies deletions and then inserts in one transaction.
 */
package com.cysabex.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysabex.domain.model.ContactModel
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ContactsDao {
    //region get
    @Query("SELECT * FROM Contacts WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    abstract fun getUserContacts(userId: String): Flowable<List<ContactModel>>

    /**
     * Unlike getUserContacts, this read leaves out banned contacts.
     */
    @Query("SELECT * FROM Contacts WHERE (myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)) AND banned = '0'")
    abstract fun getUserContactsSingle(userId: String): Single<List<ContactModel>>

    @Query("SELECT * FROM Contacts WHERE key = :key")
    abstract fun getContact(key: String): Single<ContactModel>

    @Query("SELECT * FROM Contacts WHERE key = :key")
    abstract fun getContactFlowable(key: String): Flowable<ContactModel>

    @Query("SELECT * FROM Contacts WHERE (myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)) AND chatId = :chatId")
    abstract fun getContactByChatId(userId: String, chatId: String): Single<ContactModel>

    @Query("SELECT chatId FROM Contacts WHERE key = :key")
    abstract fun getChatIdByContactId(key: String): Single<String>

    @Query("SELECT * FROM Contacts WHERE (myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)) AND banned = :banned")
    abstract fun getBannedContacts(userId: String, banned: Boolean = true): Single<List<ContactModel>>

    @Query("SELECT * FROM Contacts WHERE (myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)) AND (banned = :banned OR topicSeen = '0')")
    abstract fun getUpdatableBannedContacts(userId: String, banned: Boolean = true): Flowable<List<ContactModel>>
    //endregion

    //region insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContact(contact: ContactModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContacts(contacts: List<ContactModel>)

    @Transaction
    open fun syncContacts(contactsKeysToDelete: List<String>, contactsToAdd: List<ContactModel>) {
        contactsKeysToDelete.forEach {
            try {
                // A failing delete is caught and ignored, so later keys and the insert still run.
                deleteContact(it)
            }
            catch (exception: Exception) {
            }
        }
        // Inserting last means a key that is both deleted and added ends up stored with the new
        // data.
        insertContacts(contactsToAdd)
    }
    //endregion

    //region delete
    @Query("DELETE FROM Contacts")
    abstract fun deleteAllContacts()

    @Query("DELETE FROM Contacts WHERE myUserId = :userId OR (myUserId = 'undefined' AND owner = :userId)")
    internal abstract fun deleteAllContactsForUser(userId: String): Int

    @Query("DELETE FROM Contacts WHERE key = :key")
    abstract fun deleteContact(key: String): Int
    //endregion
}
