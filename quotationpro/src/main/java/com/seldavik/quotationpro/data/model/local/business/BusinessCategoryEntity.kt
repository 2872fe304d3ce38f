package com.seldavik.quotationpro.data.model.local.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BusinessCategoryEntity(

    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("parentId")
    @Expose
    val parentId: String?,

    @SerializedName("position")
    @Expose
    val position: Long?,

    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?,

    @SerializedName("deletedAt")
    @Expose
    val deletedAt: String?

) : Serializable {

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
