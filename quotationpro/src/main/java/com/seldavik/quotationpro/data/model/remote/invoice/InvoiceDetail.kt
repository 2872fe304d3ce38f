/*
 * Models the server's invoice reply with Gson and converts it into the shared receipt models.
 * InvoiceDetail wraps the one Invoice read from the "invoice" key, together with locally set
 * fields for the PDF path, a temporary PDF file, update and duplicate flags, and the invoice type.
 * Invoice nests line items, log entries, the customer and the assigned user. The three extension
 * functions work top down: toReceipt builds the receipt header and calls toReceiptItem for each
 * item and toReceiptInvoiceLog for each log entry. Amounts are copied as they are and are never
 * recomputed.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import java.io.File
import java.io.Serializable

/**
 * Only invoice carries Gson annotations; the other fields are set in code after parsing. Because
 * the class is a data class, equals and copy cover the local fields as well. Two details holding
 * the same invoice but different flags are therefore not equal. Serializing the wrapper also
 * writes the nested Invoice, its lists, CustomerData and AuthUserEntity, so each of those types
 * must be Serializable or writing fails with NotSerializableException.
 */
data class InvoiceDetail(
    @Expose @SerializedName("invoice")
    val invoice: Invoice?,

    // --- Extra Fields (Not from API) ---
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
    var isForUpdateInvoice: Boolean,
    var isForDuplicateInvoice: Boolean,
    var invoiceType: MakeInvoiceActivity.InvoiceType,

) : Serializable {
    /**
     * id is a non-null Long, which compiles to a primitive, so a response with no "id" key yields
     * 0 rather than an error. Every other field is nullable, and an absent key arrives as null.
     * The flags come in mixed forms: isArchived and isDeleted as Byte, isOtherChargesTaxable as
     * String.
     */
    data class Invoice(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("poNumber") val poNumber: String?,
        @Expose @SerializedName("invoiceNumber") val invoiceNumber: String?,
        @Expose @SerializedName("otherInfo") val otherInfo: String?,
        @Expose @SerializedName("templateId") val templateId: Int?,
        @Expose @SerializedName("businessId") val businessId: Long?,
        @Expose @SerializedName("customerId") val customerId: Long?,
        @Expose @SerializedName("assignedToId") val assignedToId: Long?,
        @Expose @SerializedName("termsIds") val termsIds: String?,
        @Expose @SerializedName("taxPercentage") val taxPercentage: Float?,
        @Expose @SerializedName("totalTaxAmount") val totalTaxAmount: Double?,
        @Expose @SerializedName("subTotalAmount") val subTotalAmount: Double?,
        @Expose @SerializedName("roundOffAmount") val roundOffAmount: Double?,
        @Expose @SerializedName("totalAmount") val totalAmount: Double?,
        @Expose @SerializedName("discountType") val discountType: String?,
        @Expose @SerializedName("discountPercentage") val discountPercentage: Float?,
        @Expose @SerializedName("totalDiscountAmount") val totalDiscountAmount: Double?,
        @Expose @SerializedName("otherCharges") val otherCharges: Double?,
        @Expose @SerializedName("isOtherChargesTaxable") val isOtherChargesTaxable: String?,
        @Expose @SerializedName("otherChargesTaxPercentage") val otherChargesTaxPercentage: Float?,
        @Expose @SerializedName("otherChargesTaxAmount") val otherChargesTaxAmount: Double?,
        @Expose @SerializedName("pdfFileName") var pdfFileName: String?,
        @Expose @SerializedName("pdfFileUrl") val pdfFileUrl: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("statusText") val statusText: String?,
        @Expose @SerializedName("statusAttachment") val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById") val statusUpdatedById: Long?,
        @Expose @SerializedName("invoiceDate") val invoiceDate: String?,
        @Expose @SerializedName("followupDate") val followupDate: String?,
        @Expose @SerializedName("dueDate") val dueDate: String?,
        @Expose @SerializedName("isArchived") val isArchived: Byte?,
        @Expose @SerializedName("archivedInfo") val archivedInfo: String?,
        @Expose @SerializedName("deliveryAddress") val deliveryAddress: String?,
        @Expose @SerializedName("otherChargesLabel") val otherChargesLabel: String?,
        @Expose @SerializedName("invoiceSettings") val invoiceSettings: String?,
        @Expose @SerializedName("termsJson") val termsJson: String?,
        @Expose @SerializedName("paidAmount") val paidAmount: Double?,
        @Expose @SerializedName("paymentHistory") val paymentHistory: String?,
        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?,
        @Expose @SerializedName("customer_name") val customerName: String?,
        @Expose @SerializedName("salesUser_name") val salesUserName: String?,
        @Expose @SerializedName("invoiceItems") val invoiceItems: List<InvoiceItems>?,
        @Expose @SerializedName("invoiceLogs") val invoiceLogs: List<InvoiceLogs>?,
        @Expose @SerializedName("customer") val customer: CustomerSync.CustomerData?,
        @Expose @SerializedName("assignedTo") val assignedTo: AuthUserEntity?
    ) : Serializable

    /**
     * Every field here, id included, is nullable, so a missing key gives null rather than 0. Check
     * for null before summing quantity, price or amount.
     */
    data class InvoiceItems(
        @Expose @SerializedName("id") val id: Long?,
        @Expose @SerializedName("invoiceId") val invoiceId: Long?,
        @Expose @SerializedName("productId") val productId: Long?,
        @Expose @SerializedName("description") val description: String?,
        @Expose @SerializedName("quantity") val quantity: Double?,
        @Expose @SerializedName("price") val price: Double?,
        @Expose @SerializedName("taxAmount") val taxAmount: Double?,
        @Expose @SerializedName("discountType") val discountType: String?,
        @Expose @SerializedName("discountPercentage") val discountPercentage: Float?,
        @Expose @SerializedName("discountAmount") val discountAmount: Double?,
        @Expose @SerializedName("amount") val amount: Double?,
        @Expose @SerializedName("totalAmount") val totalAmount: Double?,
        @Expose @SerializedName("additionalFields") var additionalFields: String?,
        @Expose @SerializedName("qty2") val qty2: Double?,
        @Expose @SerializedName("createdAt") val createdAt: String?
    ) : Serializable


    /**
     * amount is a String here, unlike the Double amounts on Invoice and InvoiceItems. Parse it
     * before any arithmetic, and expect that it may not parse.
     */
    data class InvoiceLogs(
        @Expose @SerializedName("id") val id: Long?,
        @Expose @SerializedName("invoiceId") val invoiceId: Long?,
        @Expose @SerializedName("amount") val amount: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("statusText") val statusText: String?,
        @Expose @SerializedName("statusAttachment") val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById") val statusUpdatedById: Long?,
        @Expose @SerializedName("followupDate") val followupDate: String?,
        @Expose @SerializedName("pdfFileName") val pdfFileName: String?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?
    ) : Serializable

}

/**
 * Copies the invoice into the receipt shape field by field. invoiceNumber becomes receiptNumber,
 * and the payment fields, which an invoice lacks, stay null. Null item or log lists stay null
 * rather than becoming empty.
 */
fun InvoiceDetail.Invoice.toReceipt(): ReceiptDetail.Receipt {
    // Every argument is named, so the order need not follow Receipt's constructor. A field added
    // to Invoice is still dropped unless it is also passed here. For example, an invoice with id
    // 42 and two items whose invoiceId is 42 gives a receipt with id 42, and each of its items has
    // receiptId 42. A missing id that parsed as 0 is copied as receipt id 0. The receipt holds the
    // same customer and assignedTo objects, not copies.
    return ReceiptDetail.Receipt(
        id = id,
        poNumber = poNumber,
        receiptNumber = invoiceNumber,
        otherInfo = otherInfo,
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
        discountPercentage = discountPercentage,
        totalDiscountAmount = totalDiscountAmount,
        otherCharges = otherCharges,
        isOtherChargesTaxable = isOtherChargesTaxable,
        otherChargesTaxPercentage = otherChargesTaxPercentage,
        otherChargesTaxAmount = otherChargesTaxAmount,
        pdfFileName = pdfFileName,
        pdfFileUrl = pdfFileUrl,
        status = status,
        statusText = statusText,
        statusAttachment = statusAttachment,
        statusUpdatedById = statusUpdatedById,
        invoiceDate = invoiceDate,
        followupDate = followupDate,
        dueDate = dueDate,
        isArchived = isArchived,
        archivedInfo = archivedInfo,
        deliveryAddress = deliveryAddress,
        otherChargesLabel = otherChargesLabel,
        invoiceSettings = invoiceSettings,
        termsJson = termsJson,
        paidAmount = paidAmount,
        paymentHistory = paymentHistory,
        isDeleted = isDeleted,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        customerName = customerName,
        salesUserName = salesUserName,
        receiptItems = invoiceItems?.map { it.toReceiptItem() },
        invoiceLogs = invoiceLogs?.map { it.toReceiptInvoiceLog() },
        customer = customer,
        assignedTo = assignedTo,
        paymentMethod = null,
        paymentReferenceNumber = null,
        paymentNote = null
    )
}

/**
 * The item's invoiceId is carried into receiptId, so the receipt item keeps the originating
 * invoice's id.
 */
fun InvoiceDetail.InvoiceItems.toReceiptItem(): ReceiptDetail.ReceiptItems {
    // qty2 is not passed to ReceiptItems, so the receipt item is built without the item's qty2
    // value. quantity, price and amount are copied even when null, so the receipt side needs the
    // same null checks before any summing.
    return ReceiptDetail.ReceiptItems(
        id = this.id,
        receiptId = this.invoiceId,
        productId = this.productId,
        description = this.description,
        quantity = this.quantity,
        price = this.price,
        taxAmount = this.taxAmount,
        discountType = this.discountType,
        discountPercentage = this.discountPercentage,
        discountAmount = this.discountAmount,
        amount = this.amount,
        totalAmount = this.totalAmount,
        additionalFields = this.additionalFields,
        createdAt = this.createdAt,
    )
}

/**
 * Every field of the log, its invoiceId included, is copied unchanged.
 */
fun InvoiceDetail.InvoiceLogs.toReceiptInvoiceLog(): ReceiptDetail.InvoiceLogs {
    // Unlike items, whose invoiceId is renamed to receiptId, a log entry keeps the name invoiceId.
    // amount stays a String and is not parsed, so a value that would not parse as a number passes
    // through unchanged.
    return ReceiptDetail.InvoiceLogs(
        id = this.id,
        invoiceId = this.invoiceId,
        amount = this.amount,
        status = this.status,
        statusText = this.statusText,
        statusAttachment = this.statusAttachment,
        statusUpdatedById = this.statusUpdatedById,
        followupDate = this.followupDate,
        pdfFileName = this.pdfFileName,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
    )
}
