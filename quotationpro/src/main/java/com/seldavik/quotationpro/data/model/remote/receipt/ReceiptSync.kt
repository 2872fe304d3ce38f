/*
 * Models a receipt sync payload read with Gson. The add section carries full receipt records, and
 * the remove section carries ids of receipts to drop. Each record in the add list is turned into a
 * local ReceiptEntity by toInvoiceEntity, which copies every field across and converts the four
 * date strings into the time value of a parsed date. The nested classes share no state. All
 * sections and lists are nullable, so callers must handle a payload that lacks either part.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

data class ReceiptSync(
    @Expose
    @SerializedName("add")
    val add: Add?,
    @Expose
    @SerializedName("remove")
    val remove: Remove?
) {
    /**
     * A null receiptList and an empty one are distinct results. The list keeps records in the
     * order they appear in the JSON.
     */
    data class Add(
        @Expose
        @SerializedName("receiptList")
        val receiptList: List<ReceiptData>?,
    )

    /**
     * The Kotlin property is named invoiceIds but binds to the JSON key receiptIds. Code reading
     * this class uses invoiceIds, while the payload carries receiptIds.
     */
    data class Remove(
        @Expose
        @SerializedName("receiptIds")
        val invoiceIds: List<Long>?,
    )

    /**
     * Gson fills these fields by reflection without Kotlin's null checks. Because id is a non-null
     * Long, a record without an id key arrives with id 0. pdfFileName is the only var, so it can
     * be reassigned after parsing, and toInvoiceEntity copies whatever value it holds at call
     * time.
     */
    data class ReceiptData(

        @Expose
        @SerializedName("id")
        val id: Long,

        @Expose
        @SerializedName("receiptNumber")
        val receiptNumber: String?,

        @Expose
        @SerializedName("receiptDate")
        val receiptDate: String?,

        @Expose
        @SerializedName("isItemizedReceipt")
        val isItemizedReceipt: Int?,

        @Expose
        @SerializedName("businessId")
        val businessId: Long?,

        @Expose
        @SerializedName("customerId")
        val customerId: Long?,

        @Expose
        @SerializedName("templateId")
        val templateId: Int?,

        @Expose
        @SerializedName("createdById")
        val createdById: Long?,

        @Expose
        @SerializedName("subTotalAmount")
        val subTotalAmount: Double?,

        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double?,

        @Expose
        @SerializedName("paidAmount")
        val paidAmount: Double?,

        @Expose
        @SerializedName("paymentMethod")
        val paymentMethod: String?,

        @Expose
        @SerializedName("paymentReferenceNumber")
        val paymentReferenceNumber: String?,

        @Expose
        @SerializedName("paymentNote")
        val paymentNote: String?,

        @Expose
        @SerializedName("taxPercentage")
        val taxPercentage: Float?,

        @Expose
        @SerializedName("totalTaxAmount")
        val totalTaxAmount: Double?,

        @Expose
        @SerializedName("discountType")
        val discountType: String?,

        @Expose
        @SerializedName("discountPercentage")
        val discountPercentage: Float?,

        @Expose
        @SerializedName("totalDiscountAmount")
        val totalDiscountAmount: Double?,

        @Expose
        @SerializedName("otherChargesLabel")
        val otherChargesLabel: String?,

        @Expose
        @SerializedName("otherCharges")
        val otherCharges: Double?,

        @Expose
        @SerializedName("otherInfo")
        val otherInfo: String?,

        @Expose
        @SerializedName("pdfFileName")
        var pdfFileName: String?,

        @Expose
        @SerializedName("pdfFileUrl")
        val pdfFileUrl: String?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("statusText")
        val statusText: String?,

        @Expose
        @SerializedName("receiptSettings")
        val receiptSettings: String?,

        @Expose
        @SerializedName("additionalFields")
        val additionalFields: String?,

        @Expose
        @SerializedName("isArchived")
        val isArchived: Byte?,

        @Expose
        @SerializedName("archivedInfo")
        val archivedInfo: String?,

        @Expose
        @SerializedName("invoiceReferenceNumber")
        val invoiceReferenceNumber: String?,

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
        // Builds the entity field by field under matching names. receiptDate, createdAt, updatedAt
        // and deletedAt are each passed through DateTimeUtils.formatDate only when non-null, so
        // null stays null, and the parsed result's time value is stored. All other fields,
        // including the numeric isArchived and isDeleted bytes and the isItemizedReceipt int, pass
        // through unchanged.
        fun toInvoiceEntity() = ReceiptEntity(
            id = id,
            receiptNumber = receiptNumber,
            receiptDate = receiptDate?.let { DateTimeUtils.formatDate(receiptDate).time },
            isItemizedReceipt = isItemizedReceipt,
            businessId = businessId,
            customerId = customerId,
            templateId = templateId,
            createdById = createdById,
            subTotalAmount = subTotalAmount,
            totalAmount = totalAmount,
            paidAmount = paidAmount,
            paymentMethod = paymentMethod,
            paymentReferenceNumber = paymentReferenceNumber,
            paymentNote = paymentNote,
            taxPercentage = taxPercentage,
            totalTaxAmount = totalTaxAmount,
            discountType = discountType,
            discountPercentage = discountPercentage,
            totalDiscountAmount = totalDiscountAmount,
            otherChargesLabel = otherChargesLabel,
            otherCharges = otherCharges,
            otherInfo = otherInfo,
            pdfFileName = pdfFileName,
            pdfFileUrl = pdfFileUrl,
            status = status,
            statusText = statusText,
            receiptSettings = receiptSettings,
            additionalFields = additionalFields,
            isArchived = isArchived,
            archivedInfo = archivedInfo,
            invoiceReferenceNumber = invoiceReferenceNumber,
            isDeleted = isDeleted,
            createdAt = createdAt?.let { DateTimeUtils.formatDate(createdAt).time },
            updatedAt = updatedAt?.let { DateTimeUtils.formatDate(updatedAt).time },
            deletedAt = deletedAt?.let { DateTimeUtils.formatDate(deletedAt).time }
        )
    }

}
