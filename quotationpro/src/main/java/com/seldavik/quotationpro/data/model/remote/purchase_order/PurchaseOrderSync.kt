/*
 * Models a sync payload with an optional add section of full records and an optional remove
 * section of ids. Each record can be turned into a QuotationEntity for local storage. Its date
 * strings become numbers by taking `.time` from DateTimeUtils.formatDate, and missing dates stay
 * null. The JSON keys use quotation names while the Kotlin names say purchase order, so the
 * SerializedName values, not the property names, decide what parses.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both sections are nullable, so callers must handle a payload with only additions, only removals,
 * or neither.
 */
data class PurchaseOrderSync(
    @Expose @SerializedName("add") val add: Add?,
    @Expose @SerializedName("remove") val remove: Remove?
) {
    /**
     * The wire key is "quotationList". Renaming the Kotlin property is harmless, but changing the
     * SerializedName value stops the list from being read.
     */
    data class Add(
        @Expose @SerializedName(value = "quotationList") val purchaseOrderList: List<PurchaseOrderData>?
    )

    /**
     * Ids arrive under "quotationIds". A null list and an empty list are different values here, so
     * consumers must check for null.
     */
    data class Remove(@Expose @SerializedName("quotationIds") val purchaseOrderIds: List<Long>?)

    data class PurchaseOrderData(
        @Expose @SerializedName(value = "id") val id: Long,
        @Expose @SerializedName(value = "isPurchaseOrder") val isPurchaseOrder: Int?,
        @Expose @SerializedName(value = "quotationNumber") val purchaseOrderNumber: String?,
        @Expose @SerializedName(value = "templateId") val templateId: Int?,
        @Expose @SerializedName(value = "businessId") val businessId: Long?,
        @Expose @SerializedName(value = "customerId") val customerId: Long?,
        @Expose @SerializedName(value = "assignedToId") val assignedToId: Long?,
        @Expose @SerializedName(value = "termsIds") val termsIds: String?,
        @Expose @SerializedName(value = "taxPercentage") val taxPercentage: Float?,
        @Expose @SerializedName(value = "totalTaxAmount") val totalTaxAmount: Double?,
        @Expose @SerializedName(value = "subTotalAmount") val subTotalAmount: Double?,
        @Expose @SerializedName(value = "roundOffAmount") val roundOffAmount: Double?,
        @Expose @SerializedName(value = "totalAmount") val totalAmount: Double?,
        @Expose @SerializedName(value = "discountType") val discountType: String?,
        @Expose @SerializedName(value = "discountPercentage") val discountPercentage: Float?,
        @Expose @SerializedName(value = "totalDiscountAmount") val totalDiscountAmount: Double?,
        @Expose @SerializedName(value = "otherCharges") val otherCharges: String?,
        @Expose @SerializedName(value = "pdfFileName") var pdfFileName: String?,
        @Expose @SerializedName(value = "pdfFileUrl") val pdfFileUrl: String?,

        @Expose @SerializedName(value = "status") val status: String?,
        @Expose @SerializedName(value = "statusText") val statusText: String?,
        @Expose @SerializedName(value = "statusAttachment") val statusAttachment: String?,
        @Expose @SerializedName(value = "statusUpdatedById") val statusUpdatedById: Long?,

        @Expose @SerializedName(value = "quotationDate") var purchaseOrderDate: String?,
        @Expose @SerializedName(value = "followupDate") var followupDate: String?,
        @Expose @SerializedName(value = "isArchived") val isArchived: Byte?,
        @Expose @SerializedName(value = "archivedInfo") val archivedInfo: String?,
        @Expose @SerializedName(value = "quotationSettings") val purchaseOrderSettings: String?,
        @Expose @SerializedName(value = "termsJson") val termsJson: String?,
        @Expose @SerializedName(value = "isQuotation") val isQuotation: Int?,
        @Expose @SerializedName(value = "isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName(value = "createdAt") val createdAt: String?,
        @Expose @SerializedName(value = "updatedAt") val updatedAt: String?,
        @Expose @SerializedName(value = "deletedAt") val deletedAt: String?
    ) {
        // Arguments are passed by position, so their order must match the QuotationEntity
        // constructor exactly. isQuotation goes second, ahead of isPurchaseOrder, although this
        // class declares it later. Swapping two arguments of the same type, such as these two Int?
        // flags, would still compile and silently store the values in the wrong columns.
        fun toPurchaseOrderEntity(): QuotationEntity {
            return QuotationEntity(
                id,
                isQuotation,
                isPurchaseOrder,
                purchaseOrderNumber,
                templateId,
                businessId,
                customerId,
                assignedToId,
                termsIds,
                taxPercentage,
                totalTaxAmount,
                subTotalAmount,
                roundOffAmount,
                totalAmount,
                discountType,
                discountPercentage,
                totalDiscountAmount,
                otherCharges,
                pdfFileName,
                pdfFileUrl,
                status,
                statusText,
                statusAttachment,
                statusUpdatedById,
                if (purchaseOrderDate != null) DateTimeUtils.formatDate(purchaseOrderDate!!).time else null,
                if (followupDate != null) DateTimeUtils.formatDate(this.followupDate!!).time else null,
                isArchived,
                archivedInfo,
                purchaseOrderSettings,
                termsJson,
                isDeleted,
                if (createdAt != null) DateTimeUtils.formatDate(createdAt!!).time else null,
                if (updatedAt != null) DateTimeUtils.formatDate(updatedAt!!).time else null,
                if (deletedAt != null) DateTimeUtils.formatDate(deletedAt!!).time else null,
            )
        }
    }
}
