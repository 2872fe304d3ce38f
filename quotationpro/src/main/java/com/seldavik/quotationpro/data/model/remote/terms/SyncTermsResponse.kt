/*
 * Models a terms sync payload that splits changes into terms to add and term ids to remove, each
 * inside its own nullable wrapper. Each added TermData converts to a local TermsEntity, with its
 * timestamp strings passed through DateTimeUtils.formatDate.
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

data class SyncTermsResponse(
    @Expose
    @SerializedName("add")
    val add: Add?,

    @Expose
    @SerializedName("remove")
    val remove: Remove?
) {
    data class Add(
        @Expose
        @SerializedName("termsList")
        val termsList: List<TermData>?
    )

    data class Remove(
        @Expose
        @SerializedName("termsIds")
        val termsIds: List<Int>?
    )

    /**
     * id is non-nullable, yet Gson fills fields without calling Kotlin constructors, so a missing
     * "id" key leaves it at zero rather than failing.
     */
    data class TermData(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("businessId")
        val businessId: Long?,

        @Expose
        @SerializedName("type")
        val type: String?,

        @Expose
        @SerializedName("text")
        val text: String?,

        @Expose
        @SerializedName("isDeleted")
        val isDeleted: Byte?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,

        @Expose
        @SerializedName("deletedAt")
        val deletedAt: String?
    ) {
        /**
         * Fields copy across unchanged; each date string is parsed only when present, so a null
         * timestamp stays null and never reaches formatDate.
         */
        fun toTermEntity(): TermsEntity = TermsEntity(
            id = id,
            businessId = businessId,
            type = type,
            text = text,
            isDeleted = isDeleted,
            createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
            updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
            deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
        )
    }
}
