/*
 * Maps a state record, keyed by its string code, to the Room table state and to JSON via Gson. The
 * code must be non-null because it is the primary key, while name and both timestamps may be null.
 */
package com.seldavik.quotationpro.data.model.local.state

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = StateEntity.TABLE_NAME)
data class StateEntity(
    @ColumnInfo(name = COLUMN_CODE)
    @PrimaryKey

    @Expose
    @SerializedName("code")
    val code: String,

    @ColumnInfo(name = COLUMN_NAME)
    @Expose
    @SerializedName("name")
    val name: String?,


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
     * Room annotations and queries can read these constants. The timestamp columns use snake_case
     * while the JSON keys remain camelCase.
     */
    companion object {
        const val TABLE_NAME = "state"
        const val COLUMN_CODE = "code"
        const val COLUMN_NAME = "name"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
