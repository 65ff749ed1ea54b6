/*
 * Converts a chat's last message and its settings to JSON text and back for storage in the Chats
 * table. Only null is treated as empty on the way in, and an empty or null string reads back as
 * null.
 */
package com.cysabex.data.repository.database

import android.text.TextUtils
import androidx.room.TypeConverter
import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.MessageModel
import com.google.gson.Gson
import javax.inject.Inject

class ChatsTypeConverter {

    @Inject lateinit var gson: Gson

    init {
        // Room builds this converter, so the gson field is filled by field injection here before
        // any conversion.
        CysaBexApplication.modelComponent.inject(this)
    }

    @TypeConverter
    fun messageModelToJson(messageModel: MessageModel?): String? {
        // Any non-null message is serialized, including one whose fields are all empty.
        return if (isStatusModelEmpty(messageModel)) null else gson.toJson(messageModel)
    }
    @TypeConverter
    fun messageModelFromJson(json: String?): MessageModel? {
        return if (TextUtils.isEmpty(json)) {
            null
        }
        else {
            gson.fromJson(json, MessageModel::class.java)
        }
    }

    @TypeConverter
    fun settingsModelToJson(settingsModel: ChatModel.SettingsModel?): String? {
        // Settings are written whenever they are non-null; reading treats an empty string the same
        // as null.
        return if (isSettingsModelEmpty(settingsModel)) null else gson.toJson(settingsModel)
    }
    @TypeConverter
    fun settingsModelFromJson(json: String?): ChatModel.SettingsModel? {
        return if (TextUtils.isEmpty(json)) {
            null
        }
        else {
            gson.fromJson(json, ChatModel.SettingsModel::class.java)
        }
    }

    private fun isSettingsModelEmpty(settingsModel: ChatModel.SettingsModel?)
        = settingsModel == null

    private fun isStatusModelEmpty(messageModel: MessageModel?)
        = messageModel == null
}
