/*
 * Defines one category record that Room stores as a row of the category table and Gson reads and
 * writes as JSON. Each constructor property carries a JSON key and a column name taken from the
 * companion constants, so the schema and any query text use the same strings. Only id is non-null,
 * and it is the primary key. The deletion flag and the deletion timestamp are separate columns
 * that nothing here keeps in step.
 */
package com.seldavik.quotationpro.data.model.local.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Plain class, not a data class, so equality is by reference. Only image can be reassigned after
 * construction.
 */
@Entity(tableName = CategoryEntity.TABLE_NAME)
class CategoryEntity(
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @Expose
    @SerializedName("code")
    @ColumnInfo(name = COLUMN_CODE)
    val code: String?,

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @Expose
    @SerializedName("image")
    @ColumnInfo(name = COLUMN_IMAGE)
    var image: String?,

    @Expose
    @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: Long?,

    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: Long?,

    @Expose
    @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?

) : Serializable {

    /**
     * These must be const val, because annotation arguments such as tableName and the ColumnInfo
     * names accept only compile-time constants.
     */
    companion object {

        const val TABLE_NAME = "category"

        const val TABLE_NAME_TEMP = "category_temp"

        /**
         * Column names carry a "category_" prefix, so they stay distinct from the customer table's
         * unprefixed columns such as "name".
         */
        const val COLUMN_ID = "category_id"

        const val COLUMN_CODE = "category_code"

        const val COLUMN_NAME = "category_name"

        const val COLUMN_IMAGE = "category_image"

        const val COLUMN_IS_DELETED = "category_is_deleted"

        const val COLUMN_CREATED = "category_created_at"

        const val COLUMN_UPDATED = "category_updated_at"

        const val COLUMN_DELETED_AT = "category_deleted_at"


    }
}
