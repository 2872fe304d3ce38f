/*
 * Models a receipt as it comes from the server, for Gson to read and write, wrapped with local
 * state for building and sharing its PDF. The outer class holds one parsed receipt plus the PDF
 * path, a temporary file and the mode flags. The nested classes hold the receipt's header, line
 * items and logs. Every class is Serializable, so Java serialization of the whole graph needs each
 * non-null nested object to be serializable too, including the customer and assigned user, or it
 * throws NotSerializableException.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import java.io.File
import java.io.Serializable

data class ReceiptDetail(
    @Expose
    @SerializedName("receipt")
    val receipt: Receipt?,

    var pdfAbsolutePath: String?,

    var tempPdfFile: File?,

    var isForUpdateInvoice: Boolean,
    var isForDuplicateInvoice: Boolean,

    var receiptType: MakeReceiptActivity.ReceiptType
) : Serializable {

    /**
     * Gson fills these fields without running the Kotlin constructor. So a missing id arrives as
     * 0, and Kotlin's null checks are not applied. Most property names match their JSON keys, but
     * invoiceDate is read from "receiptDate", and the snake_case keys "customer_name" and
     * "salesUser_name" map to camelCase properties. isArchived and isDeleted are Byte flags, and
     * isOtherChargesTaxable is a String. pdfFileName, paidAmount and paymentNote are var and count
     * toward data-class equals and hashCode, so changing them changes how the receipt compares.
     */
    data class Receipt(

        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("poNumber") val poNumber: String?,
        @Expose @SerializedName("receiptNumber") val receiptNumber: String?,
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
        @Expose @SerializedName("receiptDate") val invoiceDate: String?,
        @Expose @SerializedName("followupDate") val followupDate: String?,
        @Expose @SerializedName("dueDate") val dueDate: String?,
        @Expose @SerializedName("isArchived") val isArchived: Byte?,
        @Expose @SerializedName("archivedInfo") val archivedInfo: String?,
        @Expose @SerializedName("deliveryAddress") val deliveryAddress: String?,
        @Expose @SerializedName("otherChargesLabel") val otherChargesLabel: String?,
        @Expose @SerializedName("invoiceSettings") val invoiceSettings: String?,
        @Expose @SerializedName("termsJson") val termsJson: String?,
        @Expose @SerializedName("paidAmount") var paidAmount: Double?,
        @Expose @SerializedName("paymentHistory") val paymentHistory: String?,
        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?,
        @Expose @SerializedName("customer_name") val customerName: String?,
        @Expose @SerializedName("salesUser_name") val salesUserName: String?,

        @Expose @SerializedName("receiptItems") val receiptItems: List<ReceiptItems>?,
        @Expose @SerializedName("invoiceLogs") val invoiceLogs: List<InvoiceLogs>?,
        @Expose @SerializedName("customer") val customer: CustomerSync.CustomerData?,
        @Expose @SerializedName("assignedTo") val assignedTo: AuthUserEntity?,

        @Expose @SerializedName("paymentMethod") val paymentMethod: String?,
        @Expose @SerializedName("paymentReferenceNumber") val paymentReferenceNumber: String?,
        @Expose @SerializedName("paymentNote") var paymentNote: String?
    ) : Serializable

    /**
     * Unlike Receipt, even id is nullable here, so a missing key stays null rather than becoming
     * 0. Each money and quantity field is read as sent and not recomputed. additionalFields is the
     * only mutable property, and changing it alters equality.
     */
    data class ReceiptItems(
        @Expose @SerializedName("id") val id: Long?,
        @Expose @SerializedName("receiptId") val receiptId: Long?,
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
        @Expose @SerializedName("createdAt") val createdAt: String?
    ) : Serializable

    /**
     * The link back to the parent is keyed "invoiceId", not "receiptId". amount is a String rather
     * than a number, so it must be parsed before any arithmetic, and a value that isn't numeric
     * would fail at that point.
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
