/*
 * Models the salesperson sync response as Gson reads it. The add part carries full salesperson
 * records, and the remove part carries only ids. SalespersonData converts each record into the
 * local SalespersonEntity. The repository inserts the converted add list and then deletes the
 * removed ids, so both parts of one response are applied together.
 */
package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Either part, and the list inside it, is null when the JSON omits it.
 */
data class SyncSalesperson(
    @Expose @SerializedName("add") val add: Add?,
    @Expose @SerializedName("remove") val remove: Remove?
) {
    /**
     * These records are the ones the repository inserts; on a full sync it clears the table before
     * inserting them.
     */
    data class Add(
        @Expose @SerializedName("salespersonList") val salespersonList: List<SalespersonData>?
    )

    /**
     * Only ids arrive here. The repository deletes each one after inserting the add list, so an id
     * that is in both lists ends up removed.
     */
    data class Remove(
        @Expose @SerializedName("salespersonIds") val salespersonIds: List<Long>?
    )

    /**
     * isAdmin and isDeleted arrive as Byte flags and pass through unchanged; only the three
     * timestamps are transformed on the way to the entity.
     */
    data class SalespersonData(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("email") val email: String?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("phoneNumber") val phoneNumber: String?,
        @Expose @SerializedName("addressLine1") val addressLine1: String?,
        @Expose @SerializedName("addressLine2") val addressLine2: String?,
        @Expose @SerializedName("addressLine3") val addressLine3: String?,
        @Expose @SerializedName("profilePic") val profilePic: String?,
        @Expose @SerializedName("designation") val designation: String?,
        @Expose @SerializedName("parentId") val parentId: Long?,
        @Expose @SerializedName("planId") val planId: Int?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("regionCode") val regionCode: String?,
        @Expose @SerializedName("isAdmin") val isAdmin: Byte?,
        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?
    ) {
        // Arguments follow the column order of the salesperson table.
        fun toSalespersonEntity(): SalespersonEntity {
            // Each timestamp string goes through DateTimeUtils.formatDate and is stored as the
            // .time of the result; a null string stays null and is never parsed.
            return SalespersonEntity(
                id, email, name, phoneNumber, addressLine1, addressLine2, addressLine3,
                profilePic, designation, parentId, planId, status, regionCode, isAdmin, isDeleted,
                createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt?.let { DateTimeUtils.formatDate(it).time }
            )
        }
    }
}
