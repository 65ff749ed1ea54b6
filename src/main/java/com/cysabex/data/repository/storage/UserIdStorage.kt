/*
 * Stores the list of account ids as one JSON array, and the currently selected id as a separate
 * plain string, both in the same private preferences file. The list is replaced as a whole and
 * read back through the reified Gson helper.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

import com.cysabex.CysaBexApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

import javax.inject.Inject

class UserIdStorage constructor(private val context: Context) {

    companion object {
        private const val PREF_USERS_ID_STORAGE_NAME = "USERS_ID_STORAGE"
        private const val PREF_USERS_ID_NAME = "users ids"
        private const val PREF_SELECTED_USER_ID_NAME = "selected user id"
    }

    @Inject lateinit var gson: Gson
    /**
     * Gson must be injected here before the list methods serialize or parse anything.
     */
    init { CysaBexApplication.modelComponent.inject(this) }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_USERS_ID_STORAGE_NAME, Context.MODE_PRIVATE)


    fun replaceUsersIds(accounts : List<String>) {
        val editor = preferences.edit()
        editor.putString(PREF_USERS_ID_NAME, gson.toJson(accounts)).apply()
    }

    fun getUsersIds() : List<String> {
        val string = preferences.getString(PREF_USERS_ID_NAME, "")!!
        // An absent key yields an empty string, which Gson parses to null, so an empty LinkedList
        // is returned.
        return gson.fromJson<List<String>?>(string) ?: LinkedList()
    }

    // Deserializes JSON into a reified generic type.
    inline fun <reified T> Gson.fromJson(json: String): T =
        this.fromJson<T>(json, object : TypeToken<T>() {}.type)

    fun saveSelectedUserId(userId: String?) {
        // Passing null makes putString remove the key, so getSelectedUserId then falls back to its
        // empty-string default.
        preferences.edit().putString(PREF_SELECTED_USER_ID_NAME, userId).apply()
    }

    fun getSelectedUserId(): String {
        return preferences.getString(PREF_SELECTED_USER_ID_NAME, "")!!
    }
}
