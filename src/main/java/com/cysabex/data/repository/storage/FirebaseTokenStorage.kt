/*
 * Keeps a single token string in a private SharedPreferences file, overwriting it on each replace;
 * reading returns an empty string if nothing was stored.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

class FirebaseTokenStorage(val context: Context) {

    companion object {
        private const val PREF_TOKEN_NAME = "token"
        private const val PREF_PIN_STORAGE_NAME = "FIREBASE_TOKEN_STORAGE"
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_PIN_STORAGE_NAME, Context.MODE_PRIVATE)

    fun replaceToken(token: String) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        preferences.edit().putString(PREF_TOKEN_NAME, token).apply()
    }

    fun getToken(): String {
        return preferences.getString(PREF_TOKEN_NAME, "") ?: ""
    }
}
