/*
 * Describes one business category as both a Room row and a Gson model: each field pairs a
 * camelCase JSON name with a snake_case column name from the companion, and Serializable lets a
 * whole row be written with Java serialization.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The table name comes from the companion constant, so queries can reuse the same string; id has
 * no autoGenerate, so each inserted row must bring its own id.
 */
@Entity(tableName = BusinessCategoryEntity.TABLE_NAME)
data class BusinessCategoryEntity(

    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("title")
    @Expose
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String?,

    @SerializedName("parentId")
    @Expose
    @ColumnInfo(name = COLUMN_PARENT_ID)
    val parentId: String?,

    @SerializedName("position")
    @Expose
    @ColumnInfo(name = COLUMN_POSITION)
    val position: Long?,

    @SerializedName("isDeleted")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?

) : Serializable {

    /**
     * Hand-written SQL must use these column names, for example parent_id rather than the property
     * name parentId.
     */
    companion object {
        const val TABLE_NAME = "business_category"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_POSITION = "position"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
