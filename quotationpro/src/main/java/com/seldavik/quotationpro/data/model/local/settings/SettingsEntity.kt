/*
 * Defines one row of the app_settings Room table, with each property mapped both to a SQLite
 * column and to a camelCase JSON key through Gson, so the same object can be read from a payload
 * and stored locally. Only id is non-null, so every other field may be missing.
 */
package com.seldavik.quotationpro.data.model.local.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The table name comes from the companion constant, so renaming that constant renames the table in
 * the schema.
 */
@Entity(tableName = SettingsEntity.TABLE_NAME)
data class SettingsEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey

    @Expose
    @SerializedName("id")
    val id: Int,

    @ColumnInfo(name = COLUMN_TYPE)
    @Expose
    @SerializedName("type")
    val type: String?,

    @ColumnInfo(name = COLUMN_KEY)
    @Expose
    @SerializedName("key")
    val key: String?,

    @ColumnInfo(name = COLUMN_VALUE)
    @Expose
    @SerializedName("value")
    val value: String?,

    @ColumnInfo(name = COLUMN_DESCRIPTION)
    @Expose
    @SerializedName("description")
    val description: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?
) {
    /**
     * The constants are compile-time, so the entity annotations and DAO query strings can share
     * one spelling.
     */
    companion object {
        const val TABLE_NAME = "app_settings"
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DESCRIPTION = "description"
        /**
         * The timestamp columns are snake_case, while their JSON keys stay camelCase (createdAt,
         * updatedAt).
         */
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
