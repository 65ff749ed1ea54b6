/*
 * Stores app settings in a private SharedPreferences file: a language id string and a
 * NotificationsSettings object serialized to JSON with an injected Gson. Reads of the notification
 * settings fall back to an object with all five flags true when nothing has been saved. This gives
 * callers a usable object before the first save.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.NotificationsSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class SettingsStorage(val context: Context) {

    companion object {
        const val PREF_PIN_STORAGE_NAME = "SETTINGS_STORAGE"
        const val PREF_LANGUAGE_NAME = "language"
        const val PREF_NOTIFICATIONS_NAME = "notifications"
    }

    @Inject
    lateinit var gson: Gson

    init {
        // Populates gson before either notification-settings method serializes or parses.
        CysaBexApplication.modelComponent.inject(this)
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(
            PREF_PIN_STORAGE_NAME,
            Context.MODE_PRIVATE
        )

    fun replaceLanguageId(pin: String) {
        preferences.edit().putString(PREF_LANGUAGE_NAME, pin).apply()
    }

    fun getLanguageId(): String {
        // Returns an empty string when no language has been saved.
        return preferences.getString(PREF_LANGUAGE_NAME, "")!!
    }

    fun replaceNotificationsSettings(settings: NotificationsSettings) {
        val editor = preferences.edit()
        editor.putString(PREF_NOTIFICATIONS_NAME, gson.toJson(settings))
            .apply()
    }

    fun getNotificationsSettings(): NotificationsSettings {
        val settingsJson = preferences.getString(PREF_NOTIFICATIONS_NAME, "")

        // Example: before the first replaceNotificationsSettings call, the default "" is read, so
        // isEmpty is true and the all-true object is built instead of parsing.
        return if (TextUtils.isEmpty(settingsJson))
            NotificationsSettings(
                true,
                true,
                true,
                true,
                true
            )
        else
            gson.fromJson(settingsJson!!)
    }

    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object : TypeToken<T>() {}.type)
}
