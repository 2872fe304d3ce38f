/*
 * Holds one business setting, a required key with an optional value, group, type and description
 * tied to a business ID. Room stores it in the business_settings table, Gson reads and writes it
 * as JSON under the same field names, and Serializable lets Java serialization carry it.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Table and column names come from the companion constants, which must stay const so the
 * annotations can use them. Changing a constant changes the stored schema for existing databases.
 */
@Entity(tableName = BusinessSettingEntity.TABLE_NAME)
data class BusinessSettingEntity(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int?,

    @SerializedName("businessId")
    @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @SerializedName("group")
    @Expose
    @ColumnInfo(name = COLUMN_GROUP)
    val group: String?,

    @SerializedName("type")
    @Expose
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @SerializedName("key")
    @Expose
    @ColumnInfo(name = COLUMN_KEY)
    val key: String,

    @SerializedName("value")
    @Expose
    @ColumnInfo(name = COLUMN_VALUE)
    val value: String?,

    @SerializedName("description")
    @Expose
    @ColumnInfo(name = COLUMN_DESCRIPTION)
    val description: String?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?
) : Serializable {
    companion object {
        const val TABLE_NAME = "business_settings"
        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        /**
         * GROUP is an SQL keyword, so hand-written queries must quote this column name.
         */
        const val COLUMN_GROUP = "group"
        const val COLUMN_TYPE = "type"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
