/*
 * Holds PIN lock state in one private SharedPreferences file: the PIN, a temporary PIN, an enabled
 * flag and two millisecond timestamps. Each setter overwrites a single key with an asynchronous
 * apply(). Each getter reads that key back, defaulting to an empty string, false or 0.
 * isPinEnabled() and isPasscodeSet read the same key, so they always agree.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

class PinStorage(val context: Context) {

    companion object {
        private const val PREF_PIN_NAME = "pin"
        private const val PREF_TEMP_PIN_NAME = "temp_pin"
        private const val PREF_LAST_LOCK_TIME_NAME = "last_lock_time"
        private const val LAST_ACTIVE_MILLIS_NAME = "last_active_millis"
        private const val PREF_PIN_ENABLED_NAME = "pin_enabled"
        private const val PREF_PIN_STORAGE_NAME = "PIN_STORAGE"
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(
            PREF_PIN_STORAGE_NAME,
            Context.MODE_PRIVATE
        )

    fun replacePin(pin: String) {
        preferences.edit().putString(PREF_PIN_NAME, pin).apply()
    }

    fun getPin(): String {
        // The default is non-null and this class only ever writes strings to this key.
        return preferences.getString(PREF_PIN_NAME, "")!!
    }

    fun setPinEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(PREF_PIN_ENABLED_NAME, enabled).apply()
    }

    fun isPinEnabled(): Boolean {
        return preferences.getBoolean(PREF_PIN_ENABLED_NAME, false)
    }

    /**
     * Stored under its own key, so replacing it leaves the value from replacePin untouched.
     */
    fun replaceTempPin(pin: String) {
        preferences.edit().putString(PREF_TEMP_PIN_NAME, pin).apply()
    }

    fun getTempPin(): String {
        return preferences.getString(PREF_TEMP_PIN_NAME, "")!!
    }

    fun setLastLockTime(time: Long) {
        preferences.edit().putLong(PREF_LAST_LOCK_TIME_NAME, time).apply()
    }

    /**
     * Get last lock time
     *
     * @return last stored lock time, or 0 if none was stored
     */
    fun getLastLockTime(): Long {
        return preferences.getLong(PREF_LAST_LOCK_TIME_NAME, 0L)
    }

    fun getLastActiveMillis(): Long {
        return preferences.getLong(LAST_ACTIVE_MILLIS_NAME, 0L)
    }

    fun setLastActiveMillis(time: Long) {
        preferences.edit().putLong(LAST_ACTIVE_MILLIS_NAME, time).apply()
    }

    /**
     * Is passcode set
     *
     * @return whether the pin is enabled
     */
    val isPasscodeSet: Boolean
        get() = preferences.getBoolean(PREF_PIN_ENABLED_NAME, false)
}
