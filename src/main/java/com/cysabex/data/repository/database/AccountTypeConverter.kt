/*
 * Converts AccountModel values and lists to JSON text and back, so Room can keep them in a single
 * column. The Gson instance comes from the dependency component when the converter is constructed.
 * Each writer turns empty input into null and each reader turns empty text into null, so an empty
 * value is stored and read back as null.
 */
package com.cysabex.data.repository.database

import android.text.TextUtils
import androidx.room.TypeConverter
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.AccountModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class AccountTypeConverter {

    @Inject lateinit var gson: Gson

    init {
        // Room creates converters itself, so the gson field is filled here by field injection,
        // before any converter method can run.
        CysaBexApplication.modelComponent.inject(this)
    }

    @TypeConverter
    fun accountModelToJson(accountModel: AccountModel?): String? {
        return if (isAccountModelEmpty(accountModel)) null else gson.toJson(accountModel)
    }

    private fun isAccountModelEmpty(accountModel: AccountModel?): Boolean {
        // Because && binds tighter than ||, this means null, or both id and name empty; a model
        // with an empty id but a non-empty name is still serialized.
        return accountModel == null || TextUtils.isEmpty(accountModel.id) && TextUtils.isEmpty(accountModel.name)
    }

    @TypeConverter
    fun accountModelFromJson(json: String?): AccountModel? {
        return if (TextUtils.isEmpty(json)) {
            null
        }
        else {
            gson.fromJson(json, AccountModel::class.java)
        }
    }

    @TypeConverter
    fun accountsModelToJson(accountModels: List<AccountModel>?): String? {
        // An empty list is stored as null and reads back as null, not as an empty list.
        return if (accountModels.isNullOrEmpty()) null else gson.toJson(accountModels)
    }

    @TypeConverter
    fun accountsModelFromJson(json: String?): List<AccountModel>? {
        return if (TextUtils.isEmpty(json)) {
            null
        }
        else {
            gson.fromJson<List<AccountModel>>(json!!)
        }
    }

    inline fun <reified  T> Gson.fromJson(json: String): T {
        // The anonymous TypeToken keeps the reified generic type, so Gson builds AccountModel
        // elements for List<AccountModel> rather than untyped maps.
        return fromJson<T>(json, object : TypeToken<T>() {}.type)
    }
}
