package com.cysabex.data.repository.database

import android.text.TextUtils
import androidx.room.TypeConverter
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ContactStatusModel
import com.google.gson.Gson
import javax.inject.Inject

class ContactsTypeConverter {

    /**
     * Room builds this converter itself, so gson is field-injected in init.
     */
    @Inject lateinit var gson: Gson

    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    @TypeConverter
    fun statusModelToJson(statusModel: ContactStatusModel?): String? {
        return if (isStatusModelEmpty(statusModel)) null else gson.toJson(statusModel)
    }

    /**
     * Null and empty strings both read back as null.
     */
    @TypeConverter
    fun statusModelFromJson(json: String?): ContactStatusModel? {
        return if (TextUtils.isEmpty(json)) {
            null
        }
        else {
            gson.fromJson(json, ContactStatusModel::class.java)
        }
    }

    private fun isStatusModelEmpty(statusModel: ContactStatusModel?)
        = statusModel == null
}
