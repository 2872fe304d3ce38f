package com.seldavik.quotationpro.data.model.local.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Plain class, not a data class, so equality is by reference. Only image can be reassigned after
 * construction.
 */
class CategoryEntity(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("code")
    val code: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("image")
    var image: String?,

    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    val createdAt: Long?,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Long?,

    @Expose
    @SerializedName("deletedAt")
    val deletedAt: Long?

) : Serializable {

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
