/*
 * Parses a date string with ApiConstants.DATE_FORMAT into a java.util.Date, and passes null
 * through as null.
 */
package com.cysabex.data.utils

import com.cysabex.data.network.ApiConstants
import java.util.Date

class TimeUtils {

    fun getGmtDate(stringDate: String?): Date? {
        if (stringDate == null) {
            return null
        }
        return ApiConstants.DATE_FORMAT.parseDateTime(stringDate).toDate()
    }
}
