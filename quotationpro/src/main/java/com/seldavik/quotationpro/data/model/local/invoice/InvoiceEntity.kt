/*
 * Maps one invoice record both to a row of the Room table "invoice" and to a Gson JSON object, so
 * a single class serves the local database and JSON conversion. Each constructor property carries
 * two independent names: a snake_case column name taken from the companion constants and a
 * camelCase JSON key from @SerializedName. @Expose marks every field, which matters when Gson is
 * built to skip fields without that annotation. Implementing Serializable lets whole instances
 * pass through Java serialization.
 */
package com.seldavik.quotationpro.data.model.local.invoice

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = InvoiceEntity.TABLE_NAME)
data class InvoiceEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    @Expose
    @SerializedName("id")
    val id : Long,
    @ColumnInfo(name = COLUMN_IS_INVOICE)
    @Expose
    @SerializedName("isInvoice")
    val isInvoice : Int?,
    @ColumnInfo(name = COLUMN_IS_PROFORMA_INVOICE)
    @Expose
    @SerializedName("isProformaInvoice")
    val isProformaInvoice : Int?,
    @ColumnInfo(name = COLUMN_IS_DELIVERY_NOTE)
    @Expose
    @SerializedName("isDeliveryNote")
    val isDeliveryNote : Int?,
    @ColumnInfo(name = COLUMN_PO_NUMBER)
    @Expose
    @SerializedName("poNumber")
    val poNumber : String?,
    @ColumnInfo(name = COLUMN_INVOICE_NUMBER)
    @Expose
    @SerializedName("invoiceNumber")
    val invoiceNumber : String?,
    @ColumnInfo(name = COLUMN_TEMPLATE_ID)
    @Expose
    @SerializedName("templateId")
    val templateId : Int?,
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    @Expose
    @SerializedName("businessId")
    val businessId : Long?,
    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    @Expose
    @SerializedName("customerId")
    val customerId : Long?,
    @ColumnInfo(name = COLUMN_ASSIGNED_TO_ID)
    @Expose
    @SerializedName("assignedToId")
    val assignedToId : Long?,
    @ColumnInfo(name = COLUMN_TERMS_IDS)
    @Expose
    @SerializedName("termsIds")
    val termsIds : String?,
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    @Expose
    @SerializedName("taxPercentage")
    val taxPercentage : Float?,
    @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT)
    @Expose
    @SerializedName("totalTaxAmount")
    val totalTaxAmount : Double?,
    @ColumnInfo(name = COLUMN_SUB_TOTAL_AMOUNT)
    @Expose
    @SerializedName("subTotalAmount")
    val subTotalAmount : Double?,
    @ColumnInfo(name = COLUMN_ROUND_OFF_AMOUNT)
    @Expose
    @SerializedName("roundOffAmount")
    val roundOffAmount : Double?,
    @ColumnInfo(name = COLUMN_TOTAL_AMOUNT)
    @Expose
    @SerializedName("totalAmount")
    val totalAmount : Double?,
    @ColumnInfo(name = COLUMN_DISCOUNT_TYPE)
    @Expose
    @SerializedName("discountType")
    val discountType : String?,
    @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE)
    @Expose
    @SerializedName("discountPercentage")
    val discountPercentage : Float?,
    @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT)
    @Expose
    @SerializedName("totalDiscountAmount")
    val totalDiscountAmount : Double?,
    @ColumnInfo(name = COLUMN_OTHER_CHARGES)
    @Expose
    @SerializedName("otherCharges")
    val otherCharges : Double?,
    @ColumnInfo(name = COLUMN_PDF_FILE_NAME)
    @Expose
    @SerializedName("pdfFileName")
    var pdfFileName : String?,
    @ColumnInfo(name = COLUMN_PDF_FILE_URL)
    @Expose
    @SerializedName("pdfFileUrl")
    val pdfFileUrl : String?,
    @ColumnInfo(name = COLUMN_STATUS)
    @Expose
    @SerializedName("status")
    var status : String?,
    @ColumnInfo(name = COLUMN_STATUS_TEXT)
    @Expose
    @SerializedName("statusText")
    val statusText : String?,
    @ColumnInfo(name = COLUMN_STATUS_ATTACHMENT)
    @Expose
    @SerializedName("statusAttachment")
    val statusAttachment : String?,
    @ColumnInfo(name = COLUMN_STATUS_UPDATED_BY_ID)
    @Expose
    @SerializedName("statusUpdatedById")
    val statusUpdatedById : Long?,
    @ColumnInfo(name = COLUMN_INVOICE_DATE)
    @Expose
    @SerializedName("invoiceDate")
    val invoiceDate : Long?,
    @ColumnInfo(name = COLUMN_FOLLOWUP_DATE)
    @Expose
    @SerializedName("followupDate")
    val followupDate : Long?,
    @ColumnInfo(name = COLUMN_DUE_DATE)
    @Expose
    @SerializedName("dueDate")
    val dueDate : Long?,
    @ColumnInfo(name = COLUMN_IS_ARCHIVED)
    @Expose
    @SerializedName("isArchived")
    val isArchived : Byte?,
    @ColumnInfo(name = COLUMN_ARCHIVED_INFO)
    @Expose
    @SerializedName("archivedInfo")
    val archivedInfo : String?,
    @ColumnInfo(name = COLUMN_DELIVERY_ADDRESS)
    @Expose
    @SerializedName("deliveryAddress")
    val deliveryAddress : String?,
    @ColumnInfo(name = COLUMN_OTHER_CHARGES_LABEL)
    @Expose
    @SerializedName("otherChargesLabel")
    val otherChargesLabel : String?,
    @ColumnInfo(name = COLUMN_INVOICE_SETTINGS)
    @Expose
    @SerializedName("invoiceSettings")
    val invoiceSettings : String?,
    @ColumnInfo(name = COLUMN_TERMS_JSON)
    @Expose
    @SerializedName("termsJson")
    val termsJson : String?,
    @ColumnInfo(name = COLUMN_IS_DELETED)
    @Expose
    @SerializedName("isDeleted")
    val isDeleted : Byte?,
    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Expose
    @SerializedName("createdAt")
    val createdAt : Long?,
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt : Long?,
    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Expose
    @SerializedName("deletedAt")
    val deletedAt : Long?

) : Serializable {
    // Compile-time constants, so the @ColumnInfo and @Entity annotations above can reference them
    // and DAO query strings can share the exact same names. Changing a value renames the column on
    // disk but leaves the JSON key untouched, because the keys are fixed separately in
    // @SerializedName; for example, JSON "isInvoice" still maps to the column "is_invoice".
    companion object {
        const val TABLE_NAME = "invoice"
        /**
         * Names the primary-key column; a unique id per row lets a later insert carrying the same
         * id collide with the stored row.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_IS_INVOICE = "is_invoice"
        const val COLUMN_IS_PROFORMA_INVOICE = "is_proforma_invoice"
        const val COLUMN_IS_DELIVERY_NOTE = "is_delivery_note"
        const val COLUMN_PO_NUMBER = "po_number"
        const val COLUMN_INVOICE_NUMBER = "invoice_number"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * Stored as one text column, not a relation table, so any list of ids must be packed into
         * and unpacked from this string by the code that writes and reads it.
         */
        const val COLUMN_TERMS_IDS = "terms_ids"
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        const val COLUMN_SUB_TOTAL_AMOUNT = "sub_total_amount"
        const val COLUMN_ROUND_OFF_AMOUNT = "round_off_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"
        const val COLUMN_OTHER_CHARGES = "other_charges"
        /**
         * Backs the mutable pdfFileName property, so like status it can be changed on an existing
         * instance before the entity is written back.
         */
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"
        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        /**
         * Backs the mutable status property; writing the property alone does not persist anything
         * until the entity is saved again through a DAO.
         */
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"
        const val COLUMN_INVOICE_DATE = "invoice_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"
        const val COLUMN_DUE_DATE = "due_date"
        /**
         * Backs a Byte? property, so Room stores it as an integer column and reads null when no
         * value was written.
         */
        const val COLUMN_IS_ARCHIVED = "is_archived"
        const val COLUMN_ARCHIVED_INFO = "archived_info"
        const val COLUMN_DELIVERY_ADDRESS = "delivery_address"
        const val COLUMN_OTHER_CHARGES_LABEL = "other_charges_label"
        const val COLUMN_INVOICE_SETTINGS = "invoice_settings"
        /**
         * Text column holding whatever string the caller supplies; Room does not parse or check
         * it.
         */
        const val COLUMN_TERMS_JSON = "terms_json"
        /**
         * Byte? like is_archived; marking a row this way keeps it in the table, so queries must
         * filter on this column themselves to hide such rows.
         */
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        /**
         * Long? column like created_at and updated_at; it holds whatever number the writer stores,
         * or null.
         */
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
