/*
 * Models one invoice sync payload that Gson reads and writes: an add block holding full invoice
 * records and a remove block holding only invoice ids. Every property carries both @Expose and
 * @SerializedName with its own name, so the JSON keys match the Kotlin names and all fields are
 * included even when Gson is set to exclude fields without @Expose. Once parsed, each InvoiceData
 * record is turned into a local InvoiceEntity through toInvoiceEntity, and the remove ids are left
 * for the caller to apply. Nothing here holds shared state or calls the two blocks in any set
 * order.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both add and remove are nullable, so a payload may carry either block alone or neither, and a
 * caller must check each one before reading it.
 */
data class InvoiceSync(
    @Expose @SerializedName("add")    val add: Add?,
    @Expose @SerializedName("remove") val remove: Remove?
) {
    /**
     * invoiceList may be null or empty when there is nothing to add, and this class does not check
     * for duplicate ids in the list.
     */
    data class Add(
        @Expose @SerializedName("invoiceList") val invoiceList: List<InvoiceData>?
    )

    /**
     * Holds one invoice record as the server sends it, with dates kept as strings. Numbers and
     * flags stay nullable and are copied to the entity without defaults, so a missing key stays
     * null instead of becoming zero. pdfFileName is the only var property, so it can be changed
     * after parsing, and toInvoiceEntity reads whatever value it holds at call time.
     */
    data class InvoiceData(
        @Expose @SerializedName("id")                   val id: Long,
        @Expose @SerializedName("isInvoice")            val isInvoice: Int?,
        @Expose @SerializedName("isDeliveryNote")   val isDeliveryNote: Int?,
        @Expose @SerializedName("isProformaInvoice") val isProformaInvoice: Int?,
        @Expose @SerializedName("poNumber")             val poNumber: String?,
        @Expose @SerializedName("invoiceNumber")        val invoiceNumber: String?,
        @Expose @SerializedName("templateId")           val templateId: Int?,

        @Expose @SerializedName("businessId")           val businessId: Long?,
        @Expose @SerializedName("customerId")           val customerId: Long?,
        @Expose @SerializedName("assignedToId")         val assignedToId: Long?,

        // Terms
        @Expose @SerializedName("termsIds")             val termsIds: String?,

        // Tax / Amounts
        @Expose @SerializedName("taxPercentage")        val taxPercentage: Float?,
        @Expose @SerializedName("totalTaxAmount")       val totalTaxAmount: Double?,
        @Expose @SerializedName("subTotalAmount")       val subTotalAmount: Double?,
        @Expose @SerializedName("roundOffAmount")       val roundOffAmount: Double?,
        @Expose @SerializedName("totalAmount")          val totalAmount: Double?,
        @Expose @SerializedName("discountType")         val discountType: String?,
        @Expose @SerializedName("discountPercentage")   val discountPercentage: Float?,
        @Expose @SerializedName("totalDiscountAmount")  val totalDiscountAmount: Double?,
        @Expose @SerializedName("otherCharges")         val otherCharges: Double?,

        // File
        @Expose @SerializedName("pdfFileName")          var pdfFileName: String?,
        @Expose @SerializedName("pdfFileUrl")            val pdfFileUrl: String?,

        // Status
        @Expose @SerializedName("status")               val status: String?,
        @Expose @SerializedName("statusText")           val statusText: String?,
        @Expose @SerializedName("statusAttachment")     val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById")    val statusUpdatedById: Long?,
        @Expose @SerializedName("invoiceDate")          val invoiceDate: String?,
        @Expose @SerializedName("followupDate")         val followupDate: String?,
        @Expose @SerializedName("dueDate")              val dueDate: String?,

        // Flags / Metadata
        @Expose @SerializedName("isArchived")           val isArchived: Byte?,
        @Expose @SerializedName("archivedInfo")         val archivedInfo: String?,
        @Expose @SerializedName("deliveryAddress")      val deliveryAddress: String?,
        @Expose @SerializedName("otherChargesLabel")    val otherChargesLabel: String?,
        @Expose @SerializedName("invoiceSettings")      val invoiceSettings: String?,
        @Expose @SerializedName("termsJson")            val termsJson: String?,
        @Expose @SerializedName("isDeleted")            val isDeleted: Byte?,
        @Expose @SerializedName("createdAt")            val createdAt: String?,
        @Expose @SerializedName("updatedAt")            val updatedAt: String?,
        @Expose @SerializedName("deletedAt")            val deletedAt: String?
    ) {
        // Builds an InvoiceEntity with one entity property for each field of this record, passed
        // by name, so the order of the arguments does not matter.
        fun toInvoiceEntity(): InvoiceEntity {
            // Copies every field unchanged except the six date fields. Each date string is passed
            // to DateTimeUtils.formatDate, and the entity stores the .time of that result. A null
            // date string is never sent to formatDate and stays null; for example, a record with
            // dueDate null gives an entity with dueDate null. isArchived and isDeleted stay Byte
            // and the document-type flags stay Int, with no conversion.
            return InvoiceEntity(
                id                  = id,
                isInvoice           = isInvoice,
                isProformaInvoice   = isProformaInvoice,
                isDeliveryNote      = isDeliveryNote,
                poNumber            = poNumber,
                invoiceNumber       = invoiceNumber,
                templateId          = templateId,
                businessId          = businessId,
                customerId          = customerId,
                assignedToId        = assignedToId,
                termsIds            = termsIds,
                taxPercentage       = taxPercentage,
                totalTaxAmount      = totalTaxAmount,
                subTotalAmount      = subTotalAmount,
                roundOffAmount      = roundOffAmount,
                totalAmount         = totalAmount,
                discountType        = discountType,
                discountPercentage  = discountPercentage,
                totalDiscountAmount = totalDiscountAmount,
                otherCharges        = otherCharges,
                pdfFileName         = pdfFileName,
                pdfFileUrl          = pdfFileUrl,
                status              = status,
                statusText          = statusText,
                statusAttachment    = statusAttachment,
                statusUpdatedById   = statusUpdatedById,
                invoiceDate         = invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                followupDate        = followupDate?.let { DateTimeUtils.formatDate(it).time },
                dueDate             = dueDate?.let { DateTimeUtils.formatDate(it).time },
                isArchived          = isArchived,
                archivedInfo        = archivedInfo,
                deliveryAddress     = deliveryAddress,
                otherChargesLabel   = otherChargesLabel,
                invoiceSettings     = invoiceSettings,
                termsJson           = termsJson,
                isDeleted           = isDeleted,
                createdAt           = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt           = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt           = deletedAt?.let { DateTimeUtils.formatDate(it).time }
            )
        }
    }

    /**
     * Holds only the ids of invoices to remove, with no other fields. invoiceIds may be null or
     * empty, and nothing in this class applies the removal.
     */
    data class Remove(
        @Expose @SerializedName("invoiceIds") val invoiceIds: List<Long>?
    )
}
