/*
 * Defines one record that is both a Room row in the "terms" table and a Gson payload, so each
 * field carries a JSON key and a column name. Because it is also Serializable, the same object can
 * be parsed, stored and passed on without conversion. isSelected is marked @Ignore, so it is never
 * a column and only holds in-memory selection state.
 */
package com.seldavik.quotationpro.data.model.local.terms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = TermsEntity.TABLE_NAME)
data class TermsEntity (

    @Expose @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int,

    @Expose @SerializedName("businessId")
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @Expose @SerializedName("type")
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @Expose @SerializedName("text")
    @ColumnInfo(name = COLUMN_TEXT)
    var text: String?,

    @Expose @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @Expose @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: Long?,

    @Expose @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: Long?,

    @Expose @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?,

    @Ignore
    var isSelected: Boolean = false

) : Serializable {

    companion object {
        /**
         * These constants name the table and columns, kept apart from the Gson key names.
         */
        const val TABLE_NAME = "terms"
        const val COLUMN_ID: String = "id"
        /**
         * The column names differ from the camelCase Gson keys, so renaming one side does not
         * change the other.
         */
        const val COLUMN_BUSINESS_ID: String = "business_id"
        const val COLUMN_TYPE: String = "type"
        const val COLUMN_TEXT: String = "text"
        /**
         * Room stores the Byte flag as an integer column, kept apart from the nullable deleted_at
         * timestamp.
         */
        const val COLUMN_IS_DELETED: String = "is_deleted"
        const val COLUMN_CREATED: String = "created_at"
        const val COLUMN_UPDATED: String = "updated_at"
        const val COLUMN_DELETED_AT: String = "deleted_at"

    }
}
