/*
 * Models a sync payload that Gson decodes into two parts: an add section with full quotation
 * records and a remove section with only quotation ids. Each JSON key is bound to a property by
 * its SerializedName annotation, and every property except a record's id is nullable, so absent
 * keys come through as null. A consumer reads add.quotationList and turns each record into a local
 * QuotationEntity with toQuotationEntity, while remove.quotationIds gives ids alone. Both sections
 * are nullable, so a payload may carry either one, both or neither.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Top-level payload. Callers must null-check add and remove separately, and then null-check the
 * list inside each, before iterating.
 */
data class QuotationSync(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    /**
     * Wraps the records to add. A null quotationList is a separate case from a null add, so both
     * levels need checking.
     */
    data class Add(
        @SerializedName("quotationList")
        @Expose
        val quotationList: List<QuotationData>?
    )

    /**
     * One quotation record as it is sent. Numbers keep their wire types, and flags such as
     * isPurchaseOrder, isQuotation, isArchived and isDeleted stay Int or Byte rather than Boolean,
     * so they pass to the entity unchanged. Only pdfFileName, quotationDate and followupDate are
     * var, so they can be rewritten after decoding.
     */
    data class QuotationData(
        @SerializedName("id")
        @Expose
        val id: Long,
        @SerializedName("isPurchaseOrder")
        @Expose
        val isPurchaseOrder: Int?,
        @SerializedName("quotationNumber")
        @Expose
        val quotationNumber: String?,
        @SerializedName("templateId")
        @Expose
        val templateId: Int?,
        @SerializedName("businessId")
        @Expose
        val businessId: Long?,
        @SerializedName("customerId")
        @Expose
        val customerId: Long?,
        @SerializedName("assignedToId")
        @Expose
        val assignedToId: Long?,
        @SerializedName("termsIds")
        @Expose
        val termsIds: String?,
        @SerializedName("taxPercentage")
        @Expose
        val taxPercentage: Float?,
        @SerializedName("totalTaxAmount")
        @Expose
        val totalTaxAmount: Double?,
        @SerializedName("subTotalAmount")
        @Expose
        val subTotalAmount: Double?,
        @SerializedName("roundOffAmount")
        @Expose
        val roundOffAmount: Double?,
        @SerializedName("totalAmount")
        @Expose
        val totalAmount: Double?,
        @SerializedName("discountType")
        @Expose
        val discountType: String?,
        @SerializedName("discountPercentage")
        @Expose
        val discountPercentage: Float?,
        @SerializedName("totalDiscountAmount")
        @Expose
        val totalDiscountAmount: Double?,
        @SerializedName("otherCharges")
        @Expose
        val otherCharges: String?,
        @SerializedName("pdfFileName")
        @Expose
        var pdfFileName: String?,
        @SerializedName("pdfFileUrl")
        @Expose
        val pdfFileUrl: String?,
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("statusText")
        @Expose
        val statusText: String?,
        @SerializedName("statusAttachment")
        @Expose
        val statusAttachment: String?,
        @SerializedName("statusUpdatedById")
        @Expose
        val statusUpdatedById: Long?,
        @SerializedName("quotationDate")
        @Expose
        var quotationDate: String?,
        @SerializedName("followupDate")
        @Expose
        var followupDate: String?,
        @SerializedName("isArchived")
        @Expose
        val isArchived: Byte ?,
        @SerializedName("archivedInfo")
        @Expose
        val archivedInfo: String?,
        @SerializedName("quotationSettings")
        @Expose
        val quotationSettings: String?,
        @SerializedName("termsJson")
        @Expose
        val termsJson: String?,
        @SerializedName("isQuotation")
        @Expose
        val isQuotation: Int?,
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
    ) {
        // Builds the local entity by copying each field by name. Only the five date strings
        // change: each is passed to DateTimeUtils.formatDate, and the .time of the result is
        // stored. A null date string stays null and is never parsed; for example, followupDate =
        // null gives a null followupDate in the entity. The var fields are read when this is
        // called, so any edits to them must come first.
        fun toQuotationEntity() : QuotationEntity {
            // Named arguments keep this mapping independent of the constructor's parameter order.
            // For example, totalDiscountAmount is listed before discountPercentage here, and the
            // two values still reach the right parameters.
            return QuotationEntity(
                id = id,
                isPurchaseOrder = isPurchaseOrder,
                quotationNumber = quotationNumber,
                templateId = templateId,
                businessId = businessId,
                customerId = customerId,
                assignedToId = assignedToId,
                termsIds = termsIds,
                taxPercentage = taxPercentage,
                totalTaxAmount = totalTaxAmount,
                subTotalAmount = subTotalAmount,
                roundOffAmount = roundOffAmount,
                totalAmount = totalAmount,
                discountType = discountType,
                totalDiscountAmount = totalDiscountAmount,
                discountPercentage = discountPercentage,
                otherCharges = otherCharges,
                pdfFileName = pdfFileName,
                pdfFileUrl = pdfFileUrl,
                status = status,
                statusText = statusText,
                statusAttachment = statusAttachment,
                statusUpdatedById = statusUpdatedById,
                quotationDate = quotationDate?.let { DateTimeUtils.formatDate(it).time },
                followupDate = followupDate?.let { DateTimeUtils.formatDate(it).time },
                isArchived = isArchived,
                archivedInfo = archivedInfo,
                quotationSettings = quotationSettings,
                termsJson = termsJson,
                isQuotation = isQuotation,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time }
            )
        }
    }

    /**
     * Lists the quotations to drop by id only, so there is no conversion to an entity for this
     * section. Remove and its quotationIds list may each be null.
     */
    data class Remove(
        @SerializedName("quotationIds")
        @Expose
        val quotationIds: List<Long>?
    )
}
