package com.seldavik.quotationpro.data.model.local.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields from camelCase JSON keys, while the column constants below are
 * snake_case, so the two name sets differ. A key missing from the JSON leaves its field null, and
 * Gson bypasses the constructor, so a missing businessId reads as 0. Counts are Long but free
 * limits are Int; widen a limit before comparing.
 */
data class BusinessStatsEntity(

    @SerializedName("businessId")
    @Expose
    val businessId: Long,

    @SerializedName("quotationCount")
    @Expose
    var quotationCount: Long?,

    @SerializedName("invoiceCount")
    @Expose
    var invoiceCount: Long?,

    @SerializedName("poCount")
    @Expose
    var poCount: Long?,

    @SerializedName("piCount")
    @Expose
    var piCount: Long?,

    @SerializedName("dnCount")
    @Expose
    var dnCount: Long?,

    @SerializedName("receiptCount")
    @Expose
    var receiptCount: Long?,

    @SerializedName("userCount")
    @Expose
    val userCount: Long?,

    @SerializedName("productCategoryCount")
    @Expose
    val productCategoryCount: Long?,

    @SerializedName("productCount")
    @Expose
    val productCount: Long?,

    @SerializedName("productImageCount")
    @Expose
    val productImageCount: Long?,

    @SerializedName("quotationFreeUsageLimit")
    @Expose
    var quotationFreeUsageLimit: Int?,

    @SerializedName("invoiceFreeUsageLimit")
    @Expose
    var invoiceFreeUsageLimit: Int?,

    @SerializedName("poFreeUsageLimit")
    @Expose
    var poFreeUsageLimit: Int?,

    @SerializedName("piFreeUsageLimit")
    @Expose
    var piFreeUsageLimit: Int?,

    @SerializedName("dnFreeUsageLimit")
    @Expose
    var dnFreeUsageLimit: Int?,

    @SerializedName("receiptFreeUsageLimit")
    @Expose
    var receiptFreeUsageLimit: Int?,

    @SerializedName("totalUsageCount")
    @Expose
    var totalUsageCount: Long?,

    @SerializedName("totalFreeUsageCount")
    @Expose
    var totalFreeUsageCount: Long?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?

) : Serializable{
    // Renaming a column value here changes the stored column, not the JSON key above.
    companion object {
        const val TABLE_NAME = "business_stats"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_QUOTATION_COUNT = "quotation_count"
        const val COLUMN_INVOICE_COUNT = "invoice_count"
        const val COLUMN_PURCHASE_ORDER_COUNT = "po_count"
        const val COLUMN_PROFORMA_INVOICE_COUNT = "pi_count"
        const val COLUMN_DELIVERY_NOTE_COUNT = "dn_count"
        const val COLUMN_RECEIPT_COUNT = "receipt_count"
        const val COLUMN_USER_COUNT = "user_count"
        const val COLUMN_PRODUCT_CATEGORY_COUNT = "product_category_count"
        const val COLUMN_PRODUCT_COUNT = "product_count"
        const val COLUMN_PRODUCT_IMAGE_COUNT = "product_image_count"

        const val COLUMN_QUOTATION_FREE_USAGE_LIMIT = "quotation_free_usage_limit"
        const val COLUMN_INVOICE_FREE_USAGE_LIMIT = "invoice_free_usage_limit"
        const val COLUMN_PURCHASE_ORDER_FREE_USAGE_LIMIT = "po_free_usage_limit"
        const val COLUMN_PROFORMA_INVOICE_FREE_USAGE_LIMIT = "pi_free_usage_limit"
        const val COLUMN_DELIVERY_NOTE_FREE_USAGE_LIMIT = "dn_free_usage_limit"
        const val COLUMN_RECEIPT_FREE_USAGE_LIMIT = "receipt_free_usage_limit"

        /**
         * Totals are kept as received; nothing here keeps them equal to the per-type counts.
         */
        const val COLUMN_TOTAL_USAGE_COUNT = "total_usage_count"
        const val COLUMN_TOTAL_FREE_USAGE_COUNT = "total_free_usage_count"

        /**
         * Timestamps stay raw strings; no format is checked.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
