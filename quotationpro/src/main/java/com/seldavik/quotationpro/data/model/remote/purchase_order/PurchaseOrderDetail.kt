/*
 * Holds a purchase order as parsed from a JSON response with Gson, along with local data about its
 * PDF and the reason it was requested. The outer object wraps the parsed order under the
 * "quotation" key and adds three fields set in code. The order in turn nests its line items, its
 * status log entries, a customer record and an assigned user. Every class is Serializable, so the
 * whole object, nested lists included, can be passed as one value through Java serialization. Most
 * JSON keys use quotation wording while the Kotlin properties use purchase order wording; the
 * @SerializedName values are what must match the server.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import java.io.File
import java.io.Serializable

data class PurchaseOrderDetail(
    @Expose @SerializedName("quotation")
    val purchaseOrder: PurchaseOrder?,
    var pdfAbsolutePath : String?,
    var tempPdfFile : File?,
    var responseFor : PurchaseOrderDetailActivity.ResponseFor
) : Serializable {

    /**
     * Every property is nullable, so a key missing from the JSON or sent as null becomes null
     * rather than failing the parse. Money totals are Double and percentages Float. isArchived and
     * isDeleted are numeric flags held as Byte, while isOtherChargesTaxable arrives as a String.
     * pdfFileName is the only var here, so it can be changed after parsing. The customer_name and
     * salesUser_name keys use snake case, unlike the rest.
     */
    data class PurchaseOrder(
        @Expose @SerializedName("id")
        val id: Long?,
        @Expose @SerializedName("subject")
        val subject: String?,
        @Expose @SerializedName("quotationNumber")
        val purchaseOrderNumber: String?,
        @Expose @SerializedName("otherInfo")
        val otherInfo: String?,
        @Expose @SerializedName("templateId")
        val templateId: Int?,
        @Expose @SerializedName("businessId")
        val businessId: Long?,
        @Expose @SerializedName("customerId")
        val customerId: Long?,
        @Expose @SerializedName("assignedToId")
        val assignedToId: Long?,
        @Expose @SerializedName("termsIds")
        val termsIds: String?,
        @Expose @SerializedName("termsJson")
        val termsJson: String?,
        @Expose @SerializedName("taxPercentage")
        val taxPercentage: Float?,
        @Expose @SerializedName("totalTaxAmount")
        val totalTaxAmount: Double?,
        @Expose @SerializedName("subTotalAmount")
        val subTotalAmount: Double?,
        @Expose @SerializedName("totalAmount")
        val totalAmount: Double?,
        @Expose @SerializedName("roundOffAmount")
        val roundOffAmount: Double?,
        @Expose @SerializedName("discountType")
        val discountType: String?,
        @Expose @SerializedName("discountPercentage")
        val discountPercentage: Float?,
        @Expose @SerializedName("totalDiscountAmount")
        val totalDiscountAmount: Double?,
        @Expose @SerializedName("otherCharges")
        val otherCharges: Double?,
        @Expose @SerializedName("isOtherChargesTaxable")
        val isOtherChargesTaxable: String?,
        @Expose @SerializedName("otherChargesTaxPercentage")
        val otherChargesTaxPercentage: Float?,
        @Expose @SerializedName("otherChargesTaxAmount")
        val otherChargesTaxAmount: Double?,
        @Expose @SerializedName("otherChargesLabel")
        val otherChargesLabel: String?,
        @Expose @SerializedName("pdfFileUrl")
        val pdfFileUrl: String?,
        @Expose @SerializedName("pdfFileName")
        var pdfFileName: String?,
        @Expose @SerializedName("status")
        val status: String?,
        @Expose @SerializedName("statusText")
        val statusText: String?,
        @Expose @SerializedName("statusAttachment")
        val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById")
        val statusUpdatedById: Long?,
        @Expose @SerializedName("quotationDate")
        val purchaseOrderDate: String?,
        @Expose @SerializedName("followupDate")
        val followupDate: String?,
        @Expose @SerializedName("isArchived")
        val isArchived: Byte?,
        @Expose @SerializedName("archivedInfo")
        val archivedInfo: String?,
        @Expose @SerializedName("isDeleted")
        val isDeleted: Byte?,
        @Expose @SerializedName("createdAt")
        val createdAt: String?,
        @Expose @SerializedName("updatedAt")
        val updatedAt: String?,
        @Expose @SerializedName("deletedAt")
        val deletedAt: String?,
        @Expose @SerializedName("customer_name")
        val customerName: String?,
        @Expose @SerializedName("salesUser_name")
        val salesUserName: String?,
        @Expose @SerializedName("quotationItems")
        val purchaseOrderItems: List<PurchaseOrderItems>?,
        @Expose @SerializedName("quotationLogs")
        val purchaseOrderLogs: List<PurchaseOrderLogs>?,
        @Expose @SerializedName("customer")
        val customer: CustomerSync.CustomerData?,
        @Expose @SerializedName("assignedTo")
        val assignedTo: AuthUserEntity?,
        @Expose @SerializedName("quotationSettings")
        val purchaseOrderSettings: String?,
    ) : Serializable


    /**
     * One line item, linked to its order through the JSON key "quotationId". As a data class, two
     * items compare equal when every field matches. additionalFields is a var, so changing it
     * while the item sits in a hash-based set changes its hashCode and can make the item
     * unfindable there.
     */
    data class PurchaseOrderItems(
        @Expose @SerializedName("id")
        val id: Long?,
        @Expose @SerializedName("quotationId")
        val purchaseOrderId: Long?,
        @Expose @SerializedName("productId")
        val productId: Long?,
        @Expose @SerializedName("description")
        val description: String?,
        @Expose @SerializedName("quantity")
        val quantity: Double?,
        @Expose @SerializedName("price")
        val price: Double?,
        @Expose @SerializedName("taxPercentage")
        val taxPercentage: Float?,
        @Expose @SerializedName("taxAmount")
        val taxAmount: Double?,
        @Expose @SerializedName("discountType")
        val discountType: String?,
        @Expose @SerializedName("discountPercentage")
        val discountPercentage: Float?,
        @Expose @SerializedName("discountAmount")
        val discountAmount: Double?,
        @Expose @SerializedName("amount")
        val amount: Double?,
        @Expose @SerializedName("totalAmount")
        val totalAmount: Double?,
        @Expose @SerializedName("additionalFields")
        var additionalFields: String?,
        @Expose @SerializedName("createdAt")
        val createdAt: String?
    ) : Serializable

    data class PurchaseOrderLogs(
        @Expose @SerializedName("id")
        val id: Long?,
        @Expose @SerializedName("quotationId")
        val purchaseOrderId: Long?,
        @Expose @SerializedName("status")
        val status: String?,
        @Expose @SerializedName("statusText")
        val statusText: String?,
        @Expose @SerializedName("statusAttachment")
        val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById")
        val statusUpdatedById: Long?,
        @Expose @SerializedName("followupDate")
        val followupDate: String?,
        @Expose @SerializedName("pdfFileName")
        val pdfFileName: String?,
        @Expose @SerializedName("createdAt")
        val createdAt: String?,
        @Expose @SerializedName("updatedAt")
        val updatedAt: String?,
        var salesPersonName: String?
    ) : Serializable
}
