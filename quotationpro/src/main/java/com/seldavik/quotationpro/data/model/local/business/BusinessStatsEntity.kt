/*
 * Describes one business's usage statistics in a single shape that serves both as a Room row in
 * table business_stats and as the Gson form of a JSON payload. Each document type carries a count
 * and a free-use limit, alongside totals, user and product counts, and two timestamps. The
 * companion constants feed the @Entity and @ColumnInfo annotations, and Serializable lets a whole
 * instance be put in an Intent or Bundle.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields from camelCase JSON keys, while the column constants below are
 * snake_case, so the two name sets differ. A key missing from the JSON leaves its field null, and
 * Gson bypasses the constructor, so a missing businessId reads as 0. Counts are Long but free
 * limits are Int; widen a limit before comparing.
 */
@Entity(tableName = BusinessStatsEntity.TABLE_NAME)
data class BusinessStatsEntity(

    @SerializedName("businessId")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long,

    @SerializedName("quotationCount")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_COUNT)
    var quotationCount: Long?,

    @SerializedName("invoiceCount")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_COUNT)
    var invoiceCount: Long?,

    @SerializedName("poCount")
    @Expose
    @ColumnInfo(name = COLUMN_PURCHASE_ORDER_COUNT)
    var poCount: Long?,

    @SerializedName("piCount")
    @Expose
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_COUNT)
    var piCount: Long?,

    @SerializedName("dnCount")
    @Expose
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_COUNT)
    var dnCount: Long?,

    @SerializedName("receiptCount")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_COUNT)
    var receiptCount: Long?,

    @SerializedName("userCount")
    @Expose
    @ColumnInfo(name = COLUMN_USER_COUNT)
    val userCount: Long?,

    @SerializedName("productCategoryCount")
    @Expose
    @ColumnInfo(name = COLUMN_PRODUCT_CATEGORY_COUNT)
    val productCategoryCount: Long?,

    @SerializedName("productCount")
    @Expose
    @ColumnInfo(name = COLUMN_PRODUCT_COUNT)
    val productCount: Long?,

    @SerializedName("productImageCount")
    @Expose
    @ColumnInfo(name = COLUMN_PRODUCT_IMAGE_COUNT)
    val productImageCount: Long?,

    @SerializedName("quotationFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_FREE_USAGE_LIMIT)
    var quotationFreeUsageLimit: Int?,

    @SerializedName("invoiceFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_FREE_USAGE_LIMIT)
    var invoiceFreeUsageLimit: Int?,

    @SerializedName("poFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_PURCHASE_ORDER_FREE_USAGE_LIMIT)
    var poFreeUsageLimit: Int?,

    @SerializedName("piFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_FREE_USAGE_LIMIT)
    var piFreeUsageLimit: Int?,

    @SerializedName("dnFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_FREE_USAGE_LIMIT)
    var dnFreeUsageLimit: Int?,

    @SerializedName("receiptFreeUsageLimit")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_FREE_USAGE_LIMIT)
    var receiptFreeUsageLimit: Int?,

    @SerializedName("totalUsageCount")
    @Expose
    @ColumnInfo(name = COLUMN_TOTAL_USAGE_COUNT)
    var totalUsageCount: Long?,

    @SerializedName("totalFreeUsageCount")
    @Expose
    @ColumnInfo(name = COLUMN_TOTAL_FREE_USAGE_COUNT)
    var totalFreeUsageCount: Long?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?

) : Serializable{
    // Renaming a column value here changes the stored column, not the JSON key above.
    companion object {
        const val TABLE_NAME = "business_stats"
        const val COLUMN_BUSINESS_ID = "business_id"
        /**
         * The document counts are var, so code can raise them in place, but the stored row changes
         * only when the object is written back through Room.
         */
        const val COLUMN_QUOTATION_COUNT = "quotation_count"
        const val COLUMN_INVOICE_COUNT = "invoice_count"
        /**
         * SQL written against these columns must use the short values po_count, pi_count and
         * dn_count, not the longer constant names.
         */
        const val COLUMN_PURCHASE_ORDER_COUNT = "po_count"
        const val COLUMN_PROFORMA_INVOICE_COUNT = "pi_count"
        const val COLUMN_DELIVERY_NOTE_COUNT = "dn_count"
        const val COLUMN_RECEIPT_COUNT = "receipt_count"
        /**
         * These four counts back val fields, so changing one on a loaded row takes copy(), for
         * example stats.copy(productCount = 12), followed by a write to the table.
         */
        const val COLUMN_USER_COUNT = "user_count"
        const val COLUMN_PRODUCT_CATEGORY_COUNT = "product_category_count"
        const val COLUMN_PRODUCT_COUNT = "product_count"
        const val COLUMN_PRODUCT_IMAGE_COUNT = "product_image_count"

        /**
         * Limits and counts are both nullable and have no default here, so a check must supply one
         * on each side. With quotationCount 7 and quotationFreeUsageLimit 5, 7L > 5 holds, while a
         * null limit read as 0 would make any positive count exceed it.
         */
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
        /**
         * This is nullable like the per-type counts, so a row built from JSON without
         * totalFreeUsageCount stores NULL here.
         */
        const val COLUMN_TOTAL_FREE_USAGE_COUNT = "total_free_usage_count"

        /**
         * Timestamps stay raw strings; no format is checked.
         */
        const val COLUMN_CREATED = "created_at"
        /**
         * Both timestamp columns are TEXT, so ORDER BY on them sorts by characters, which matches
         * time order only if every value shares one fixed-width format.
         */
        const val COLUMN_UPDATED = "updated_at"
    }
}
