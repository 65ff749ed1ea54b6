/*
 * Keeps the list of token models as a single Gson JSON string in a private preferences file. Gson
 * is injected in init, so it is set before any method can run.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.TokensModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

import javax.inject.Inject

class TokenStorage constructor(private val context: Context) {

    companion object {
        private const val PREF_TOKEN_STORAGE_NAME = "JWT_STORAGE"
        private const val PREF_TOKENS_NAME = "jwts"
    }

    @Inject lateinit var gson: Gson
    init { CysaBexApplication.modelComponent.inject(this) }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_TOKEN_STORAGE_NAME, Context.MODE_PRIVATE)


    fun replaceUsersTokens(accounts : List<TokensModel>) {
        val editor = preferences.edit()
        // Overwrites the whole stored list; there is no per-entry update.
        editor.putString(PREF_TOKENS_NAME, gson.toJson(accounts)).apply()
    }

    fun getUsersTokens() : List<TokensModel> {
        val string = preferences.getString(PREF_TOKENS_NAME, "")!!
        // A missing key reads as an empty string, which Gson parses to null, so the caller gets an
        // empty LinkedList instead.
        return gson.fromJson<List<TokensModel>?>(string) ?: LinkedList()
    }

    // Deserializes JSON into a reified generic type.
    inline fun <reified T> Gson.fromJson(json: String): T =
        this.fromJson<T>(json, object : TypeToken<T>() {}.type)
}
