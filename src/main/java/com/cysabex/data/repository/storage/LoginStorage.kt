/*
 * Persists one LoginModel as a JSON string in private SharedPreferences, using a Gson instance
 * injected during construction. Each write serializes the model and overwrites the previous one,
 * and each read parses it back through a reified TypeToken helper.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.network.LoginModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class LoginStorage(val context: Context) {

    companion object {
        private const val PREF_LOGIN_NAME = "login"
        private const val PREF_LOGIN_STORAGE_NAME = "LOGIN_STORAGE"
    }

    @Inject
    lateinit var gson: Gson

    init {
        // Injection runs in init, so gson is set before any method can use it.
        CysaBexApplication.modelComponent.inject(this)
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_LOGIN_STORAGE_NAME, Context.MODE_PRIVATE)

    fun replaceLoginModel(loginModel: LoginModel) {
        val editor = preferences.edit()
        editor.putString(PREF_LOGIN_NAME, gson.toJson(loginModel))
            .apply()
    }

    fun getLoginModel(): LoginModel {
        // If nothing was stored, the empty-string default is what gets passed to Gson.
        val loginJson = preferences.getString(PREF_LOGIN_NAME, "")!!
        return gson.fromJson(loginJson)
    }

    /**
     * The anonymous TypeToken subclass captures T's full generic type at the call site, which a
     * plain Class argument would lose.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object : TypeToken<T>() {}.type)
}
