/*
 * Counts failed two-factor attempts in a private preferences file and turns the fifth failure into
 * a 60-second lockout. increaseMistakesCount stores the count and, on reaching the cap, stamps the
 * lockout start in milliseconds; getTimeoutTime reads both values to get the seconds left and
 * clears them once the window is over.
 */
package com.cysabex.data.repository.storage

import android.content.Context
import android.content.SharedPreferences

class TfaStorage constructor(val context: Context) {

    companion object {
        private const val MAX_MISTAKES_COUNT = 5
        private const val TIMEOUT = 60L
        private const val PREF_TFA_MISTAKES_COUNT = "tfa_mistakes_count"
        private const val PREF_TFA_TIMEOUT_START_TIME = "tfa_timeout_start"
        private const val PREF_TFA_STORAGE_NAME = "TFA_STORAGE"
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_TFA_STORAGE_NAME, Context.MODE_PRIVATE)

    fun increaseMistakesCount() {
        var count = mistakesCount
        count += 1
        // A call made with the count already at 5 starts over: both keys are removed, the re-read
        // count is 0 because apply updates memory at once, and 1 is stored.
        if (count > MAX_MISTAKES_COUNT) {
            resetAll()
            count = mistakesCount
            count += 1
        }
        preferences.edit().putInt(PREF_TFA_MISTAKES_COUNT, count).apply()
        // Only the call that lands exactly on 5 records the start time.
        if (count == MAX_MISTAKES_COUNT) {
            updateTimeoutStartTime()
        }
    }

    // Remaining lockout in seconds; 0 when no lockout is active.
    fun getTimeoutTime(): Int {
        var timeout = 0
        val currentTime = System.currentTimeMillis()
        val lastTFATimeoutStartTime = timeoutStartTime
        val diff = (currentTime - lastTFATimeoutStartTime) / 1000
        // Example: 20 s after the stamp with 5 mistakes, diff is 20, so control reaches the last
        // branch and returns 60 - 20 = 40; after 61 s both keys are cleared and 0 is returned.
        if (diff > TIMEOUT && mistakesCount == MAX_MISTAKES_COUNT) {
            resetAll()
        } else if (lastTFATimeoutStartTime == 0L && mistakesCount == MAX_MISTAKES_COUNT) {
            timeout = TIMEOUT.toInt()
        } else if (lastTFATimeoutStartTime != 0L || mistakesCount == MAX_MISTAKES_COUNT) {
            val result =
                TIMEOUT - (currentTime / 1000 - lastTFATimeoutStartTime / 1000)
            timeout = result.toInt()
        }
        return timeout
    }

    /**
     * Once removed, the count reads 0 and the start time reads 0L.
     */
    fun resetAll() {
        preferences.edit().remove(PREF_TFA_MISTAKES_COUNT).apply()
        preferences.edit().remove(PREF_TFA_TIMEOUT_START_TIME).apply()
    }

    private val mistakesCount: Int
        get() {
            return preferences.getInt(PREF_TFA_MISTAKES_COUNT, 0)
        }

    private val timeoutStartTime: Long
        get() {
            return preferences.getLong(PREF_TFA_TIMEOUT_START_TIME, 0)
        }

    private fun updateTimeoutStartTime() {
        preferences.edit().putLong(PREF_TFA_TIMEOUT_START_TIME, System.currentTimeMillis())
            .apply()
    }
}
