/*
 * Persists the user list as one JSON string in a private preferences file and publishes each
 * replacement through a BehaviorSubject. Readers can either pull the stored list with getUsers or
 * subscribe to the subject for the current list and every later one.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.UserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.util.LinkedList

import javax.inject.Inject

class UserStorage constructor(private val context: Context) {

    companion object {
        private const val PREF_USERS_STORAGE_NAME = "USERS_STORAGE"
        private const val PREF_USERS_NAME = "users"
    }

    @Inject lateinit var gson: Gson
    init { CysaBexApplication.modelComponent.inject(this) }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_USERS_STORAGE_NAME, Context.MODE_PRIVATE)

    /**
     * This initializer runs after the init block above, so gson is already injected when getUsers
     * seeds the subject with the stored list.
     */
    private val userUpdatedSubject: BehaviorSubject<List<UserModel>> =
        BehaviorSubject.createDefault(getUsers())

    fun replaceUsers(users: List<UserModel>) {
        val editor = preferences.edit()
        editor.putString(PREF_USERS_NAME, gson.toJson(users)).apply()
        // Emits the list that was passed in, not a fresh read; apply writes to disk later, but
        // subscribers are notified right away.
        userUpdatedSubject.onNext(users)
    }

    fun getUsers(): List<UserModel> {
        val string = preferences.getString(PREF_USERS_NAME, "")!!
        return gson.fromJson<List<UserModel>?>(string) ?: LinkedList()
    }

    /**
     * A subscriber first receives the latest list, then each list passed to replaceUsers.
     */
    fun getUpdatableUsers(): Subject<List<UserModel>> {
        return userUpdatedSubject
    }

    // Deserializes JSON into a reified generic type.
    inline fun <reified T> Gson.fromJson(json: String): T =
        this.fromJson<T>(json, object : TypeToken<T>() {}.type)
}
