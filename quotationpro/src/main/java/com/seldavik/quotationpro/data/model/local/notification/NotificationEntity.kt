package com.seldavik.quotationpro.data.model.local.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so readers must handle any of them being missing.
 */
data class NotificationEntity(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("fromUserId")
    @Expose
    val fromUserId: Long?,

    @SerializedName("toUserId")
    @Expose
    val toUserId: Long?,

    @SerializedName("fcmTopic")
    @Expose
    val fcmTopic: String?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("jsonData")
    @Expose
    val jsonData: String?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: Long?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Long?,

    @SerializedName("deletedAt")
    @Expose
    val deletedAt: Long?
) {
    /**
     * Column names are snake_case and differ from the camelCase JSON keys above, so a new field
     * needs both its column constant and its serialized name.
     */
    companion object {
        const val TABLE_NAME = "notification"

        const val COLUMN_ID = "id"
        const val COLUMN_FROM_USER_ID = "from_user_id"
        const val COLUMN_TO_USER_ID = "to_user_id"
        const val COLUMN_FCM_TOPIC = "fcm_topic"
        const val COLUMN_TYPE = "type"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_JSON_DATA = "json_data"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
