/*
 * Keeps, for each user, the last contacts sync time and the last chats sync time as strings in one
 * private preferences file. Each key is a fixed prefix joined directly to the user id, so a single
 * file holds the entries of every user, and each accessor reopens the file by name.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

class SyncStorage constructor(val context: Context) {

    companion object {
        private const val PREF_SYNC_STORAGE_NAME = "SYNC_STORAGE"
        private const val PREF_SYNC_CONTACTS_SYNC_NAME = "contacts_sync"
        private const val PREF_SYNC_CHATS_SYNC_NAME = "chats_sync"
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_SYNC_STORAGE_NAME, Context.MODE_PRIVATE)

    /**
     * Wipes the timestamps of every user at once, not just one user's.
     */
    fun clearData() {
        preferences.edit().clear().apply()
    }

    /**
     * Writes empty strings instead of removing the keys; the getters below also default to an
     * empty string, so a cleared user reads the same as one that never synced.
     */
    fun clearUserData(userId: String) {
        preferences.edit().putString(PREF_SYNC_CONTACTS_SYNC_NAME + userId, "")
            .putString(PREF_SYNC_CHATS_SYNC_NAME + userId, "")
            .apply()
    }

    fun saveContactsSyncTime(userId: String, date: String) {
        preferences.edit().putString(PREF_SYNC_CONTACTS_SYNC_NAME + userId, date).apply()
    }

    fun saveChatsSyncTime(userId: String, date: String) {
        preferences.edit().putString(PREF_SYNC_CHATS_SYNC_NAME + userId, date).apply()
    }

    fun getLatestSyncChatsTimestamp(userId: String): String {
        return preferences.getString(PREF_SYNC_CHATS_SYNC_NAME + userId, "")!!
    }

    fun getLatestSyncContactsTimestamp(userId: String): String {
        return preferences.getString(PREF_SYNC_CONTACTS_SYNC_NAME + userId, "")!!
    }
}
