/*
 * Stores Date values as text in the format of ApiConstants.DATE_FORMAT and parses them back. Room
 * uses these two functions for every Date column and Date query argument in the database.
 */
package com.cysabex.data.repository.database

import androidx.room.TypeConverter
import com.cysabex.data.network.ApiConstants
import java.util.Date

class MessagesTypeConverter {

    @TypeConverter
    fun dateToString(date: Date?): String? {
        if (date == null) {
            return null
        }

        // print takes epoch milliseconds, so the Date is passed as date.time.
        return ApiConstants.DATE_FORMAT.print(date.time)
    }

    @TypeConverter
    fun dateFromString(stringDate: String?): Date? {
        if (stringDate == null) {
            return null
        }

        // parseDateTime throws when the text does not match the format, and the resulting DateTime
        // is converted back to a java.util.Date.
        return ApiConstants.DATE_FORMAT.parseDateTime(stringDate).toDate()
    }
}
