package com.seldavik.quotationpro.data.model.local.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each setting is one text row per businessId and key. The value is held as a String whatever type
 * says, so readers must parse it themselves.
 */
data class BusinessSettingEntity(
    @SerializedName("id")
    @Expose
    val id: Int?,

    @SerializedName("businessId")
    @Expose
    val businessId: Long?,

    @SerializedName("group")
    @Expose
    val group: String?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("key")
    @Expose
    val key: String?,

    @SerializedName("value")
    @Expose
    val value: String?,

    @SerializedName("description")
    @Expose
    val description: String?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?
) : Serializable {
    companion object {
        const val TABLE_NAME = "business_settings"
        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        /**
         * "group" and "key" are SQL keywords, so these column names must be quoted in hand-written
         * SQL.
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
