/*
 * Room table of localized text that Gson can also read from JSON: each row pairs a key with an
 * en_value and an el_value, plus creation and update timestamps.
 */
package com.seldavik.quotationpro.data.model.local.app

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id is taken from the data and is not generated, so two rows with the same id collide on
 * insert.
 */
@Entity(tableName = LocalizedStringsEntity.TABLE_NAME)
data class LocalizedStringsEntity(
    @PrimaryKey @Expose @SerializedName("id") @ColumnInfo(name = COLUMN_ID) val id: Int,
    @Expose @SerializedName("key") @ColumnInfo(name = COLUMN_KEY) val key: String?,
    @Expose @SerializedName("en_value") @ColumnInfo(name = COLUMN_EN_VALUE) val enValue: String?,
    @Expose @SerializedName("el_value") @ColumnInfo(name = COLUMN_EL_VALUE) val elValue: String?,
    @Expose @SerializedName("createdAt") @ColumnInfo(name = COLUMN_CREATED) val createdAt: String?,
    @Expose @SerializedName("updatedAt") @ColumnInfo(name = COLUMN_UPDATED) val updatedAt: String?,
){
    /**
     * These constants feed the column annotations above. The JSON names for the timestamps are
     * camelCase while the column names are snake_case, so the two sets must not be swapped.
     */
    companion object{
        const val TABLE_NAME = "localized_strings"
        const val COLUMN_ID = "id"
        const val COLUMN_KEY = "key"
        const val COLUMN_EN_VALUE = "en_value"
        const val COLUMN_EL_VALUE = "el_value"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
