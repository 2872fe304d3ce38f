/*
 * Defines a receipt record that serves as a Room table row, a Gson JSON object and a
 * Java-serializable value all at once. Each constructor property carries three names: the Kotlin
 * property, a JSON key fixed by SerializedName, and a snake_case column fixed by a companion
 * constant. Renaming a property therefore changes neither the stored schema nor the JSON shape.
 * Only the id is non-null; every other field may be absent in either source.
 */
package com.seldavik.quotationpro.data.model.local.receipt

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The table name comes from the companion constant so that queries can share one spelling. No
 * indices or foreign keys are declared, so the business, customer, template and creator ids are
 * plain columns with nothing enforced by Room.
 */
@Entity(
    tableName = ReceiptEntity.TABLE_NAME
)
/**
 * id is the primary key without autoGenerate, so the caller must supply it, and a repeated id
 * collides according to the inserting DAO's conflict strategy. pdfFileName and status are var, and
 * the generated equals and hashCode read them. Changing either on an instance already used as a
 * HashMap key or HashSet member breaks lookups for it. Every property carries Expose, so Gson
 * includes them all whether or not it is built to skip unexposed fields. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or changing fields makes older
 * serialized copies unreadable.
 */
data class ReceiptEntity (
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    @SerializedName("id")
    @Expose val id: Long,

    @SerializedName("receiptNumber")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_NUMBER)
    val receiptNumber: String?,

    @SerializedName("receiptDate")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_DATE)
    val receiptDate: Long?,

    @SerializedName("isItemizedReceipt")
    @Expose
    @ColumnInfo(name = COLUMN_IS_ITEMIZED_RECEIPT)
    val isItemizedReceipt: Int?,

    @SerializedName("businessId")
    @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @SerializedName("customerId")
    @Expose
    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    val customerId: Long?,

    @SerializedName("templateId")
    @Expose
    @ColumnInfo(name = COLUMN_TEMPLATE_ID)
    val templateId: Int?,

    @SerializedName("createdById")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED_BY_ID)
    val createdById: Long?,

    @SerializedName("subTotalAmount")
    @Expose
    @ColumnInfo(name = COLUMN_SUB_TOTAL_AMOUNT)
    val subTotalAmount: Double?,

    @SerializedName("totalAmount")
    @Expose
    @ColumnInfo(name = COLUMN_TOTAL_AMOUNT)
    val totalAmount: Double?,

    @SerializedName("paidAmount")
    @Expose
    @ColumnInfo(name = COLUMN_PAID_AMOUNT)
    val paidAmount: Double?,

    @SerializedName("paymentMethod")
    @Expose
    @ColumnInfo(name = COLUMN_PAYMENT_METHOD)
    val paymentMethod: String?,

    @SerializedName("paymentReferenceNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PAYMENT_REFERENCE_NUMBER)
    val paymentReferenceNumber: String?,

    @SerializedName("paymentNote")
    @Expose
    @ColumnInfo(name = COLUMN_PAYMENT_NOTE)
    val paymentNote: String?,

    @SerializedName("taxPercentage")
    @Expose
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    val taxPercentage: Float?,

    @SerializedName("totalTaxAmount")
    @Expose
    @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT)
    val totalTaxAmount: Double?,

    @SerializedName("discountType")
    @Expose
    @ColumnInfo(name = COLUMN_DISCOUNT_TYPE)
    val discountType: String?,

    @SerializedName("discountPercentage")
    @Expose
    @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE)
    val discountPercentage: Float?,

    @SerializedName("totalDiscountAmount")
    @Expose
    @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT)
    val totalDiscountAmount: Double?,

    @SerializedName("otherChargesLabel")
    @Expose
    @ColumnInfo(name = COLUMN_OTHER_CHARGES_LABEL)
    val otherChargesLabel: String?,

    @SerializedName("otherCharges")
    @Expose
    @ColumnInfo(name = COLUMN_OTHER_CHARGES)
    val otherCharges: Double?,

    @SerializedName("otherInfo")
    @Expose
    @ColumnInfo(name = COLUMN_OTHER_INFO)
    val otherInfo: String?,

    @SerializedName("pdfFileName")
    @Expose
    @ColumnInfo(name = COLUMN_PDF_FILE_NAME)
    var pdfFileName: String?,

    @SerializedName("pdfFileUrl")
    @Expose
    @ColumnInfo(name = COLUMN_PDF_FILE_URL)
    val pdfFileUrl: String?,

    @SerializedName("status")
    @Expose
    @ColumnInfo(name = COLUMN_STATUS)
    var status: String?,

    @SerializedName("statusText")
    @Expose
    @ColumnInfo(name = COLUMN_STATUS_TEXT)
    val statusText: String?,

    @SerializedName("receiptSettings")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_SETTINGS)
    val receiptSettings: String?,

    @SerializedName("additionalFields")
    @Expose
    @ColumnInfo(name = COLUMN_ADDITIONAL_FIELDS)
    val additionalFields: String?,

    @SerializedName("isArchived")
    @Expose
    @ColumnInfo(name = COLUMN_IS_ARCHIVED)
    val isArchived: Byte?,

    @SerializedName("archivedInfo")
    @Expose
    @ColumnInfo(name = COLUMN_ARCHIVED_INFO)
    val archivedInfo: String?,

    @SerializedName("invoiceReferenceNumber")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_REFERENCE_NUMBER)
    val invoiceReferenceNumber: String?,

    @SerializedName("isDeleted")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: Long?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?

) : Serializable {

    // These constants are compile-time strings, so they can be used inside Room annotations and
    // query strings. Being companion members, they are static and take no part in the data class's
    // equality or Java serialization.
    companion object {
        /**
         * Changing this renames the table in the schema and needs a Room migration for existing
         * databases.
         */
        const val TABLE_NAME = "receipt"

        /**
         * Column names differ from the JSON keys: "receipt_number" here versus "receiptNumber"
         * over the wire. Editing a column constant alters only the database side.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_RECEIPT_NUMBER = "receipt_number"
        const val COLUMN_RECEIPT_DATE = "receipt_date"
        /**
         * This flag is stored as an Int column rather than a Boolean, so readers compare numbers.
         */
        const val COLUMN_IS_ITEMIZED_RECEIPT = "is_itemized_receipt"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_CREATED_BY_ID = "created_by_id"
        const val COLUMN_SUB_TOTAL_AMOUNT = "sub_total_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"
        const val COLUMN_PAID_AMOUNT = "paid_amount"
        const val COLUMN_PAYMENT_METHOD = "payment_method"
        const val COLUMN_PAYMENT_REFERENCE_NUMBER = "payment_reference_number"
        const val COLUMN_PAYMENT_NOTE = "payment_note"
        /**
         * Percentages are Float while money amounts are Double; both land in REAL columns.
         */
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"
        const val COLUMN_OTHER_CHARGES_LABEL = "other_charges_label"
        const val COLUMN_OTHER_CHARGES = "other_charges"
        const val COLUMN_OTHER_INFO = "other_info"
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"
        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_RECEIPT_SETTINGS = "receipt_settings"
        const val COLUMN_ADDITIONAL_FIELDS = "additional_fields"
        /**
         * Archived and deleted flags are Byte, which Room stores as INTEGER.
         */
        const val COLUMN_IS_ARCHIVED = "is_archived"
        const val COLUMN_ARCHIVED_INFO = "archived_info"
        const val COLUMN_INVOICE_REFERENCE_NUMBER = "invoice_reference_number"
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * The three timestamps are nullable Long columns.
         */
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
