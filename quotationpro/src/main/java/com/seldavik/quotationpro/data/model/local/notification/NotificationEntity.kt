/*
 * Describes one notification both as a row in a Room table and as a Gson object, so the same
 * instance can be parsed from JSON and stored with no conversion step. Each property carries its
 * JSON key and its column name side by side, and the column names come from the companion
 * constants so that queries can reuse them instead of repeating literals. The id is the primary
 * key without autoGenerate, so the id from JSON becomes the row key, and inserting another entity
 * with that id collides with the existing row under whatever conflict strategy the insert uses.
 */
package com.seldavik.quotationpro.data.model.local.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so readers must handle any of them being missing.
 */
@Entity(tableName = NotificationEntity.TABLE_NAME)
data class NotificationEntity(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("fromUserId")
    @Expose
    @ColumnInfo(name = COLUMN_FROM_USER_ID)
    val fromUserId: Long?,

    @SerializedName("toUserId")
    @Expose
    @ColumnInfo(name = COLUMN_TO_USER_ID)
    val toUserId: Long?,

    @SerializedName("fcmTopic")
    @Expose
    @ColumnInfo(name = COLUMN_FCM_TOPIC)
    val fcmTopic: String?,

    @SerializedName("type")
    @Expose
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @SerializedName("message")
    @Expose
    @ColumnInfo(name = COLUMN_MESSAGE)
    val message: String?,

    @SerializedName("jsonData")
    @Expose
    @ColumnInfo(name = COLUMN_JSON_DATA)
    val jsonData: String?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: Long?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?
) {
    /**
     * Column names are snake_case and differ from the camelCase JSON keys above, so a new field
     * needs both its column constant and its serialized name.
     */
    companion object {
        const val TABLE_NAME = "notification"

        /**
         * These must stay compile-time constants because the annotations above read them; only id,
         * type and message share a spelling with their JSON keys.
         */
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
