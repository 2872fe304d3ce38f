/*
 * Holds one quotation as received in a JSON response and parsed with Gson, plus local state for a
 * screen that acts on it. The outer QuotationDetail wraps the parsed Quotation with a PDF path, a
 * temporary PDF file and four mode flags. Quotation in turn nests its line items, status logs,
 * customer and assigned user. Every JSON-backed value is nullable, so readers must handle any key
 * the server omits or sends as null. All classes implement Serializable so the whole tree can be
 * passed on as one object.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import java.io.File
import java.io.Serializable

data class QuotationDetail(
    @SerializedName("quotation")
    @Expose
    val quotation: Quotation?,

    var pdfAbsolutePath : String?,
    var tempPdfFile: File?,

    var isForUpdateQuotation: Boolean,
    var isForDuplicateQuotation: Boolean,
    var isForConvertQuotationToInvoice: Boolean,
    var isForConvertQuotationToProformaInvoice: Boolean,
    ): Serializable
{
    // Each @SerializedName fixes the JSON key, so renaming a property keeps parsing intact. The
    // key strings must still match the server exactly, including the snake_case customer_name and
    // salesUser_name. Dates, terms, settings and flags such as isOtherChargesTaxable arrive as raw
    // strings and are not parsed here, while isArchived and isDeleted are Bytes. Java
    // serialization also writes customer and assignedTo, so their types must be Serializable or
    // writing throws NotSerializableException. pdfFileName is the only var, so it can be replaced
    // after parsing.
    data class Quotation(
        @SerializedName("id")
        @Expose
        val id: Long?,

        @SerializedName("subject")
        @Expose
        val subject: String?,

        @SerializedName("quotationNumber")
        @Expose
        val quotationNumber: String?,

        @SerializedName("otherInfo")
        @Expose
        val otherInfo: String?,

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

        @SerializedName("termsJson")
        @Expose
        val termsJson: String?,

        @SerializedName("taxPercentage")
        @Expose
        val taxPercentage: Float?,

        @SerializedName("totalTaxAmount")
        @Expose
        val totalTaxAmount: Double?,

        @SerializedName("subTotalAmount")
        @Expose
        val subTotalAmount: Double?,

        @SerializedName("totalAmount")
        @Expose
        val totalAmount: Double?,

        @SerializedName("roundOffAmount")
        @Expose
        val roundOffAmount: Double?,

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
        val otherCharges: Double?,

        @SerializedName("otherChargesLabel")
        @Expose
        val otherChargesLabel: String?,

        @SerializedName("isOtherChargesTaxable")
        @Expose
        val isOtherChargesTaxable: String?,

        @SerializedName("otherChargesTaxPercentage")
        @Expose
        val otherChargesTaxPercentage: Float?,

        @SerializedName("otherChargesTaxAmount")
        @Expose
        val otherChargesTaxAmount: Double?,

        @SerializedName("pdfFileUrl")
        @Expose
        val pdfFileUrl: String?,

        @SerializedName("pdfFileName")
        @Expose
        var pdfFileName: String?,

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
        val quotationDate: String?,

        @SerializedName("followupDate")
        @Expose
        val followupDate: String?,

        @SerializedName("isArchived")
        @Expose
        val isArchived: Byte?,

        @SerializedName("archivedInfo")
        @Expose
        val archivedInfo: String?,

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
        val deletedAt: String?,

        @SerializedName("customer_name")
        @Expose
        val customerName: String?,

        @SerializedName("salesUser_name")
        @Expose
        val salesUserName: String?,

        @SerializedName("quotationItems")
        @Expose
        val quotationItems: List<QuotationItems>?,

        @SerializedName("quotationLogs")
        @Expose
        val quotationLogs: List<QuotationLogs>?,

        @SerializedName("customer")
        @Expose
        val customer: CustomerSync.CustomerData?,

        @SerializedName("assignedTo")
        @Expose
        val assignedTo: AuthUserEntity?,

        @SerializedName("quotationSettings")
        @Expose
        val quotationSettings: String?,
    ): Serializable

    // One line of a quotation, linked to its parent by quotationId; nothing here checks that it
    // matches Quotation.id. Amounts, quantities, tax and discount values are taken as sent and not
    // recomputed, so amount and totalAmount need not agree with quantity times price.
    // additionalFields is a mutable string that callers may rewrite after parsing.
    data class QuotationItems(
        @SerializedName("id")
        @Expose
        val id: Long?,

        @SerializedName("quotationId")
        @Expose
        val quotationId: Long?,

        @SerializedName("productId")
        @Expose
        val productId: Long?,

        @SerializedName("description")
        @Expose
        val description: String?,

        @SerializedName("quantity")
        @Expose
        val quantity: Double?,

        @SerializedName("qty2")
        @Expose
        val qty2: Double?,

        @SerializedName("price")
        @Expose
        val price: Double?,

        @SerializedName("taxPercentage")
        @Expose
        val taxPercentage: Float?,

        @SerializedName("taxAmount")
        @Expose
        val taxAmount: Double?,

        @SerializedName("discountType")
        @Expose
        val discountType: String?,

        @SerializedName("discountPercentage")
        @Expose
        val discountPercentage: Float?,

        @SerializedName("discountAmount")
        @Expose
        val discountAmount: Double?,

        @SerializedName("amount")
        @Expose
        val amount: Double?,

        @SerializedName("totalAmount")
        @Expose
        val totalAmount: Double?,

        @SerializedName("additionalFields")
        @Expose
        var additionalFields: String?,

        @SerializedName("createdAt")
        @Expose
        val createdAt: String?,
    ): Serializable

    // One status change of a quotation. It repeats the status, text, attachment, updater and
    // follow-up fields that Quotation holds for its current state. The list order is whatever
    // order the JSON array has.
    data class QuotationLogs(
        @SerializedName("id")
        @Expose
        val id: Long?,

        @SerializedName("quotationId")
        @Expose
        val quotationId: Long?,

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

        @SerializedName("followupDate")
        @Expose
        val followupDate: String?,

        @SerializedName("pdfFileName")
        @Expose
        val pdfFileName: String?,

        @SerializedName("createdAt")
        @Expose
        val createdAt: String?,

        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String?,
    ): Serializable

}
