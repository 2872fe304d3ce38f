package com.seldavik.quotationpro.data.model.local.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TermsEntity (

    @Expose @SerializedName("id")
    val id: Int,

    @Expose @SerializedName("businessId")
    val businessId: Long?,

    @Expose @SerializedName("type")
    val type: String?,

    @Expose @SerializedName("text")
    var text: String?,

    @Expose @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @Expose @SerializedName("createdAt")
    val createdAt: Long?,

    @Expose @SerializedName("updatedAt")
    val updatedAt: Long?,

    @Expose @SerializedName("deletedAt")
    val deletedAt: Long?,

    var isSelected: Boolean = false

) : Serializable {

    companion object {
        /**
         * These constants name the table and columns, kept apart from the Gson key names.
         */
        const val TABLE_NAME = "terms"
        const val COLUMN_ID: String = "id"
        const val COLUMN_BUSINESS_ID: String = "business_id"
        const val COLUMN_TYPE: String = "type"
        const val COLUMN_TEXT: String = "text"
        const val COLUMN_IS_DELETED: String = "is_deleted"
        const val COLUMN_CREATED: String = "created_at"
        const val COLUMN_UPDATED: String = "updated_at"
        const val COLUMN_DELETED_AT: String = "deleted_at"

    }
}
