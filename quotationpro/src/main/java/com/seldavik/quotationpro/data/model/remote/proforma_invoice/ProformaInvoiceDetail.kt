/*
 * Models the server's proforma invoice reply with Gson and converts it into the same receipt
 * models that plain invoices use. The JSON still uses the "invoice" key and the invoice field
 * names. ProformaInvoice nests ProformaInvoiceItems, InvoiceLogs, the customer and the assigned
 * user, field for field like InvoiceDetail's types. Besides the update and duplicate flags, the
 * local fields add isForConvertProformaToInvoice and a proforma type. toReceipt maps the header
 * and calls toReceiptItem for each item and toReceiptInvoiceLog for each log entry. Totals are
 * copied as they are, so items with amounts of 100.0 and 50.0 under a totalAmount of 160.0 still
 * give a receipt total of 160.0.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import java.io.File
import java.io.Serializable

/**
 * Only the "invoice" key comes from JSON. The path, temp file, flags and type carry no Gson
 * annotations and are filled in locally. Java serialization of this object throws
 * NotSerializableException if any non-null field, nested ones included, has a type that is not
 * Serializable.
 */
data class ProformaInvoiceDetail(
    @SerializedName("invoice") @Expose val proformaInvoice: ProformaInvoice?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
    var isForUpdateInvoice: Boolean,
    var isForDuplicateInvoice: Boolean,
    var isForConvertProformaToInvoice: Boolean,
    var proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType,
):Serializable{
    /**
     * id is a non-null Long, so it compiles to a primitive, and a reply lacking "id" parses as 0;
     * every other field is nullable, and an absent key parses as null. The flags come in mixed
     * forms: isArchived and isDeleted are Bytes, and isOtherChargesTaxable is a String.
     * pdfFileName is the only var, so it can be replaced after parsing, and a receipt built later
     * by toReceipt picks up the new name. invoiceNumber becomes the receipt's receiptNumber.
     */
    data class ProformaInvoice(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("poNumber") @Expose val poNumber: String?,
        @SerializedName("invoiceNumber") @Expose val invoiceNumber: String?,
        @SerializedName("otherInfo") @Expose val otherInfo: String?,
        @SerializedName("templateId") @Expose val templateId: Int?,
        @SerializedName("businessId") @Expose val businessId: Long?,
        @SerializedName("customerId") @Expose val customerId: Long?,
        @SerializedName("assignedToId") @Expose val assignedToId: Long?,
        @SerializedName("termsIds") @Expose val termsIds: String?,
        @SerializedName("taxPercentage") @Expose val taxPercentage: Float?,
        @SerializedName("totalTaxAmount") @Expose val totalTaxAmount: Double?,
        @SerializedName("subTotalAmount") @Expose val subTotalAmount: Double?,
        @SerializedName("roundOffAmount") @Expose val roundOffAmount: Double?,
        @SerializedName("totalAmount") @Expose val totalAmount: Double?,
        @SerializedName("discountType") @Expose val discountType: String?,
        @SerializedName("discountPercentage") @Expose val discountPercentage: Float?,
        @SerializedName("totalDiscountAmount") @Expose val totalDiscountAmount: Double?,
        @SerializedName("otherCharges") @Expose val otherCharges: Double?,
        @SerializedName("isOtherChargesTaxable") @Expose val isOtherChargesTaxable: String?,
        @SerializedName("otherChargesTaxPercentage") @Expose val otherChargesTaxPercentage: Float?,
        @SerializedName("otherChargesTaxAmount") @Expose val otherChargesTaxAmount: Double?,
        @SerializedName("pdfFileName") @Expose var pdfFileName: String?,
        @SerializedName("pdfFileUrl") @Expose val pdfFileUrl: String?,
        @SerializedName("status") @Expose val status: String?,
        @SerializedName("statusText") @Expose val statusText: String?,
        @SerializedName("statusAttachment") @Expose val statusAttachment: String?,
        @SerializedName("statusUpdatedById") @Expose val statusUpdatedById: Long?,
        @SerializedName("invoiceDate") @Expose val invoiceDate: String?,
        @SerializedName("followupDate") @Expose val followupDate: String?,
        @SerializedName("dueDate") @Expose val dueDate: String?,
        @SerializedName("isArchived") @Expose val isArchived: Byte?,
        @SerializedName("archivedInfo") @Expose val archivedInfo: String?,
        @SerializedName("deliveryAddress") @Expose val deliveryAddress: String?,
        @SerializedName("otherChargesLabel") @Expose val otherChargesLabel: String?,
        @SerializedName("invoiceSettings") @Expose val invoiceSettings: String?,
        @SerializedName("termsJson") @Expose val termsJson: String?,
        @SerializedName("paidAmount") @Expose val paidAmount: Double?,
        @SerializedName("paymentHistory") @Expose val paymentHistory: String?,
        @SerializedName("isDeleted") @Expose val isDeleted: Byte?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
        @SerializedName("deletedAt") @Expose val deletedAt: String?,
        @SerializedName("customer_name") @Expose val customerName: String?,
        @SerializedName("salesUser_name") @Expose val salesUserName: String?,
        @SerializedName("invoiceItems") @Expose val invoiceItems: List<ProformaInvoiceItems>?,
        @SerializedName("invoiceLogs") @Expose val invoiceLogs: List<InvoiceLogs>?,
        @SerializedName("customer") @Expose val customer: CustomerSync.CustomerData?,
        @SerializedName("assignedTo") @Expose val assignedTo: AuthUserEntity?,
        ):Serializable


    /**
     * Describes one line item of the invoice. Every field is nullable, so a partial item from the
     * server parses without error and callers must supply defaults. additionalFields is a var so
     * it can be replaced after parsing.
     */
    data class ProformaInvoiceItems(
        @SerializedName("id") @Expose val id: Long?,
        @SerializedName("invoiceId") @Expose val invoiceId: Long?,
        @SerializedName("productId") @Expose val productId: Long?,
        @SerializedName("description") @Expose val description: String?,
        @SerializedName("quantity") @Expose val quantity: Double?,
        @SerializedName("price") @Expose val price: Double?,
        @SerializedName("taxAmount") @Expose val taxAmount: Double?,
        @SerializedName("discountType") @Expose val discountType: String?,
        @SerializedName("discountPercentage") @Expose val discountPercentage: Float?,
        @SerializedName("discountAmount") @Expose val discountAmount: Double?,
        @SerializedName("amount") @Expose val amount: Double?,
        @SerializedName("totalAmount") @Expose val totalAmount: Double?,
        @SerializedName("additionalFields") @Expose var additionalFields: String?,
        @SerializedName("qty2") @Expose val qty2: Double?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
    ):Serializable


    /**
     * Describes one entry of the invoice's log. amount is a String here, unlike the Double amounts
     * elsewhere, so parse it before doing any arithmetic.
     */
    data class InvoiceLogs(
        @SerializedName("id") @Expose val id: Long?,
        @SerializedName("invoiceId") @Expose val invoiceId: Long?,
        @SerializedName("amount") @Expose val amount: String?,
        @SerializedName("status") @Expose val status: String?,
        @SerializedName("statusText") @Expose val statusText: String?,
        @SerializedName("statusAttachment") @Expose val statusAttachment: String?,
        @SerializedName("statusUpdatedById") @Expose val statusUpdatedById: Long?,
        @SerializedName("followupDate") @Expose val followupDate: String?,
        @SerializedName("pdfFileName") @Expose val pdfFileName: String?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
    ):Serializable
}

/**
 * Copies a proforma invoice field by field into a receipt. A null invoiceItems or invoiceLogs list
 * stays null rather than becoming empty. Any field added to either side must be added here by
 * hand. customer and assignedTo are passed as the same objects, so both models must declare
 * matching types for them.
 */
fun ProformaInvoiceDetail.ProformaInvoice.toReceipt() = ReceiptDetail.Receipt(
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
    paymentNote = null,
)

/**
 * Converts a single line item. Quantity, price, tax and discount values pass through as they are,
 * with no recalculation.
 */
fun ProformaInvoiceDetail.ProformaInvoiceItems.toReceiptItem() =
    ReceiptDetail.ReceiptItems(
        id = id,
        receiptId = invoiceId,
        productId = productId,
        description = description,
        quantity = quantity,
        price = price,
        taxAmount = taxAmount,
        discountType = discountType,
        discountPercentage = discountPercentage,
        discountAmount = discountAmount,
        amount = amount,
        totalAmount = totalAmount,
        additionalFields = additionalFields,
        createdAt = createdAt
    )

/**
 * Converts one log entry, keeping the same invoiceId and status fields.
 */
fun ProformaInvoiceDetail.InvoiceLogs.toReceiptInvoiceLog() =
    ReceiptDetail.InvoiceLogs(
        id = id,
        invoiceId = invoiceId,
        amount = amount,
        status = status,
        statusText = statusText,
        statusAttachment = statusAttachment,
        statusUpdatedById = statusUpdatedById,
        followupDate = followupDate,
        pdfFileName = pdfFileName,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
