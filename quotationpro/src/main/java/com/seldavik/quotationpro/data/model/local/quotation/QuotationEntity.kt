/*
 * Defines one row of the Room table "quotation", which Gson and java.io.Serializable also use as
 * the quotation's transferable form. Each constructor property carries two names: a Gson JSON key,
 * written inline, and a Room column name taken from a companion constant. The primary key id is a
 * non-null Long, and all other properties are nullable, so a partly filled record still maps to a
 * row. The @Expose marks only take effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise every field is serialized anyway.
 */
package com.seldavik.quotationpro.data.model.local.quotation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = QuotationEntity.TABLE_NAME)
data class QuotationEntity(
    @Expose @SerializedName("id") @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: Long,

    @Expose @SerializedName("isQuotation") @ColumnInfo(name = COLUMN_IS_QUOTATION) val isQuotation: Int?,
    @Expose @SerializedName("isPurchaseOrder") @ColumnInfo(name = COLUMN_IS_PURCHASE_ORDER) val isPurchaseOrder: Int?,

    @Expose @SerializedName("quotationNumber") @ColumnInfo(name = COLUMN_QUOTATION_NUMBER) val quotationNumber: String?,

    @Expose @SerializedName("templateId") @ColumnInfo(name = COLUMN_TEMPLATE_ID) val templateId: Int?,
    @Expose @SerializedName("businessId") @ColumnInfo(name = COLUMN_BUSINESS_ID) val businessId: Long?,
    @Expose @SerializedName("customerId") @ColumnInfo(name = COLUMN_CUSTOMER_ID) val customerId: Long?,
    @Expose @SerializedName("assignedToId") @ColumnInfo(name = COLUMN_ASSIGNED_TO_ID) val assignedToId: Long?,
    @Expose @SerializedName("termsIds") @ColumnInfo(name = COLUMN_TERMS_ID) val termsIds: String?,

    @Expose @SerializedName("taxPercentage") @ColumnInfo(name = COLUMN_TAX_PERCENTAGE) val taxPercentage: Float?,
    @Expose @SerializedName("totalTaxAmount") @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT) val totalTaxAmount: Double?,
    @Expose @SerializedName("subTotalAmount") @ColumnInfo(name = COLUMN_SUBTOTAL_AMOUNT) val subTotalAmount: Double?,
    @Expose @SerializedName("roundOffAmount") @ColumnInfo(name = COLUMN_ROUND_OFF_AMOUNT) val roundOffAmount: Double?,
    @Expose @SerializedName("totalAmount") @ColumnInfo(name = COLUMN_TOTAL_AMOUNT) val totalAmount: Double?,

    @Expose @SerializedName("discountType") @ColumnInfo(name = COLUMN_DISCOUNT_TYPE) val discountType: String?,
    @Expose @SerializedName("discountPercentage") @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE) val discountPercentage: Float?,
    @Expose @SerializedName("totalDiscountAmount") @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT) val totalDiscountAmount: Double?,

    @Expose @SerializedName("otherCharges") @ColumnInfo(name = COLUMN_OTHER_CHARGES) val otherCharges: String?,

    @Expose @SerializedName("pdfFileName") @ColumnInfo(name = COLUMN_PDF_FILE_NAME) var pdfFileName: String?,

    @Expose @SerializedName("pdfFileUrl") @ColumnInfo(name = COLUMN_PDF_FILE_URL) val pdfFileUrl: String?,
    @Expose @SerializedName("status") @ColumnInfo(name = COLUMN_STATUS) var status: String?,

    @Expose @SerializedName("statusText") @ColumnInfo(name = COLUMN_STATUS_TEXT) val statusText: String?,
    @Expose @SerializedName("statusAttachment") @ColumnInfo(name = COLUMN_STATUS_ATTACHMENT) val statusAttachment: String?,
    @Expose @SerializedName("statusUpdatedById") @ColumnInfo(name = COLUMN_STATUS_UPDATED_BY_ID) val statusUpdatedById: Long?,

    @Expose @SerializedName("quotationDate") @ColumnInfo(name = COLUMN_QUOTATION_DATE) val quotationDate: Long?,
    @Expose @SerializedName("followupDate") @ColumnInfo(name = COLUMN_FOLLOWUP_DATE) var followupDate: Long?,

    @Expose @SerializedName("isArchived") @ColumnInfo(name = COLUMN_IS_ARCHIVED) val isArchived: Byte?,

    @Expose @SerializedName("archivedInfo") @ColumnInfo(name = COLUMN_ARCHIVED_INFO) val archivedInfo: String?,

    @Expose @SerializedName("quotationSettings") @ColumnInfo(name = COLUMN_QUOTATION_SETTINGS) val quotationSettings: String?,

    @Expose @SerializedName("termsJson") @ColumnInfo(name = COLUMN_TERMS_JSON) val termsJson: String?,

    @Expose @SerializedName("isDeleted") @ColumnInfo(name = COLUMN_IS_DELETED) val isDeleted: Byte?,

    @Expose @SerializedName("createdAt") @ColumnInfo(name = COLUMN_CREATED) val createdAt: Long?,
    @Expose @SerializedName("updatedAt") @ColumnInfo(name = COLUMN_UPDATED) val updatedAt: Long?,
    @Expose @SerializedName("deletedAt") @ColumnInfo(name = COLUMN_DELETED_AT) val deletedAt: Long?

) : Serializable {

    // Column names for the quotation table. These are separate from the JSON keys above, so a
    // column rename leaves the serialized form unchanged.
    companion object {
        const val TABLE_NAME = "quotation"

        /**
         * This is the only column whose name equals its JSON key exactly, and it is the table's
         * sole key column.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_IS_QUOTATION = "is_quotation"
        const val COLUMN_IS_PURCHASE_ORDER = "is_purchase_order"
        const val COLUMN_QUOTATION_NUMBER = "quotation_number"

        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        /**
         * Like the other id columns, this holds a plain Long with no Room foreign key declared, so
         * Room does not check that the referenced record exists.
         */
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * The constant name is singular, but the stored column is "terms_ids", which matches the
         * termsIds property.
         */
        const val COLUMN_TERMS_ID = "terms_ids"

        /**
         * This percentage is a Float, while the amount columns are Double. Both are stored as
         * SQLite REAL, but the Float loses precision sooner.
         */
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        /**
         * The column is spelled "subtotal_amount", while the JSON key is "subTotalAmount", so the
         * two cannot be derived from each other by case conversion.
         */
        const val COLUMN_SUBTOTAL_AMOUNT = "subtotal_amount"
        const val COLUMN_ROUND_OFF_AMOUNT = "round_off_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"

        /**
         * The discount type is free text. Nothing in this entity limits which values it may hold.
         */
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"

        /**
         * Other charges are kept as one text column rather than a separate table, so any structure
         * inside them has to be parsed by the reader.
         */
        const val COLUMN_OTHER_CHARGES = "other_charges"
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"

        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        /**
         * status is mutable, unlike statusText and statusAttachment beside it, so it can change on
         * a copy without the other two.
         */
        const val COLUMN_STATUS = "status"

        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"

        /**
         * These dates are raw Long values. This entity does not fix their unit or time zone.
         */
        const val COLUMN_QUOTATION_DATE = "quotation_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"

        const val COLUMN_IS_ARCHIVED = "is_archived"

        const val COLUMN_ARCHIVED_INFO = "archived_info"

        const val COLUMN_QUOTATION_SETTINGS = "quotation_settings"

        /**
         * This sits beside terms_ids, so the terms are held both as ids and as JSON text in the
         * same row. Nothing here keeps the two in step.
         */
        const val COLUMN_TERMS_JSON = "terms_json"

        /**
         * Deletion is recorded with is_deleted and deleted_at rather than by removing the row, so
         * queries must filter on these columns themselves.
         */
        const val COLUMN_IS_DELETED = "is_deleted"

        /**
         * These column names drop the "_at" suffix from their constant names, except for
         * COLUMN_DELETED_AT.
         */
        const val COLUMN_CREATED = "created_at"
        /**
         * Both timestamps are nullable Longs, and nothing in this entity fills them in on insert
         * or update.
         */
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
