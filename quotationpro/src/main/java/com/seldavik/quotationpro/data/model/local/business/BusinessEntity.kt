/*
 * Describes one business record that is both a Room table row and a Gson JSON model, so one object
 * can be parsed from JSON and stored, or read from the table and sent as JSON. Room builds the
 * table from the constructor parameters, naming each column from a constant in the companion
 * object, and creates objects through that same constructor. The id is the only non-null field and
 * is the primary key without auto-generation, so the id the caller supplies is written as given.
 * Every other field is nullable, so a sparse JSON object or a row with empty columns still yields
 * an instance.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads and writes this class. The JSON keys for id, slug, email, name, website and image
 * come from the COLUMN_ constants below, so renaming one of those constants changes the JSON key
 * as well as the column. All other keys are camelCase literals that do not follow the column
 * names. With no no-arg constructor, Gson does not run this one, so a missing "id" key gives 0
 * rather than an error, and absent nullable keys give null. Because the class is Serializable,
 * every field must stay Serializable. No serialVersionUID is declared, so adding or changing a
 * field makes previously serialized copies unreadable.
 */
@Entity(tableName = BusinessEntity.TABLE_NAME)
data class BusinessEntity(
    @SerializedName(COLUMN_ID)
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("ownerId")
    @Expose
    @ColumnInfo(name = COLUMN_OWNER_ID)
    val ownerId: Long?,

    @SerializedName(COLUMN_SLUG)
    @Expose
    @ColumnInfo(name = COLUMN_SLUG)
    val slug: String?,

    @SerializedName(COLUMN_EMAIL)
    @Expose
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String?,

    @SerializedName(COLUMN_NAME)
    @Expose
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @SerializedName("planId")
    @Expose
    @ColumnInfo(name = COLUMN_PLAN_ID)
    val planId: Int?,

    @SerializedName("isPremium")
    @Expose
    @ColumnInfo(name = COLUMN_IS_PREMIUM)
    val isPremium: Int?,

    @SerializedName("isMultiuser")
    @Expose
    @ColumnInfo(name = COLUMN_IS_MULTI_USER)
    val isMultiuser: Long?,

    @SerializedName("tagLine")
    @Expose
    @ColumnInfo(name = COLUMN_TAG_LINE)
    val tagLine: String?,

    @SerializedName("phoneNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    val phoneNumber: String?,

    @SerializedName("addressLine1")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    val addressLine1: String?,

    @SerializedName("addressLine2")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    val addressLine2: String?,

    @SerializedName("addressLine3")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    val addressLine3: String?,

    @SerializedName("stateCode")
    @Expose
    @ColumnInfo(name = COLUMN_STATE_CODE)
    val stateCode: String?,

    @SerializedName("otherInfo")
    @Expose
    @ColumnInfo(name = COLUMN_OTHER_INFO)
    val otherInfo: String?,

    @SerializedName("regionCode")
    @Expose
    @ColumnInfo(name = COLUMN_REGION_CODE)
    val regionCode: String?,

    @SerializedName(COLUMN_WEBSITE)
    @Expose
    @ColumnInfo(name = COLUMN_WEBSITE)
    val website: String?,

    @SerializedName(COLUMN_IMAGE)
    @Expose
    @ColumnInfo(name = COLUMN_IMAGE)
    val image: String?,

    @SerializedName("signatureImg")
    @Expose
    @ColumnInfo(name = COLUMN_SIGNATURE_IMAGE)
    val signatureImg: String?,

    @SerializedName("headerImg")
    @Expose
    @ColumnInfo(name = COLUMN_HEADER_IMAGE)
    val headerImg: String?,

    @SerializedName("footerImg")
    @Expose
    @ColumnInfo(name = COLUMN_FOOTER_IMAGE)
    val footerImg: String?,

    @SerializedName("taxLabel")
    @Expose
    @ColumnInfo(name = COLUMN_TAX_LABEL)
    val taxLabel: String?,

    @SerializedName("taxNumber")
    @Expose
    @ColumnInfo(name = COLUMN_TAX_NO)
    val taxNumber: String?,

    @SerializedName("panNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PAN_NO)
    val panNumber: String?,

    @SerializedName("bankInfo")
    @Expose
    @ColumnInfo(name = COLUMN_BANK_INFO)
    val bankInfo: String?,

    @SerializedName("quotationPrefix")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_PREFIX)
    val quotationPrefix: String?,

    @SerializedName("quotationNumber")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_NO)
    val quotationNumber: Long?,

    @SerializedName("poPrefix")
    @Expose
    @ColumnInfo(name = COLUMN_PO_PREFIX)
    val poPrefix: String?,

    @SerializedName("poNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PO_NUMBER)
    val poNumber: Long?,

    @SerializedName("piPrefix")
    @Expose
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_PREFIX)
    val piPrefix: String?,

    @SerializedName("piNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_NUMBER)
    val piNumber: Long?,

    @SerializedName("invoicePrefix")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_PREFIX)
    val invoicePrefix: String?,

    @SerializedName("invoiceNumber")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_NO)
    val invoiceNumber: Long?,

    @SerializedName("dnPrefix")
    @Expose
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_PREFIX)
    val dnPrefix: String?,

    @SerializedName("dnNumber")
    @Expose
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_NUMBER)
    val dnNumber: Long?,

    @SerializedName("receiptPrefix")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_PREFIX)
    val receiptPrefix: String?,

    @SerializedName("receiptNumber")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_NUMBER)
    val receiptNumber: Long?,

    @SerializedName("quotationTemplateId")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_TEMPLATE_ID)
    val quotationTemplateId: Int?,

    @SerializedName("invoiceTemplateId")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_TEMPLATE_ID)
    val invoiceTemplateId: Int?,

    @SerializedName("poTemplateId")
    @Expose
    @ColumnInfo(name = COLUMN_PO_TEMPLATE_ID)
    val poTemplateId: Int?,

    @SerializedName("piTemplateId")
    @Expose
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_TEMPLATE_ID)
    val piTemplateId: Int?,

    @SerializedName("receiptTemplateId")
    @Expose
    @ColumnInfo(name = COLUMN_RECEIPT_TEMPLATE_ID)
    val receiptTemplateId: Int?,

    @SerializedName("contactName")
    @Expose
    @ColumnInfo(name = COLUMN_CONTACT_NAME)
    val contactName: String?,

    @SerializedName("categoryId")
    @Expose
    @ColumnInfo(name = COLUMN_CATEGORY_ID)
    val categoryId: Long?,

    @SerializedName("otherCategory")
    @Expose
    @ColumnInfo(name = COLUMN_OTHER_CATEGORY)
    val otherCategory: String?,

    @SerializedName("lastPlanId")
    @Expose
    @ColumnInfo(name = COLUMN_LAST_PLAN_ID)
    val lastPlanId: Int?,

    @SerializedName("upiCode")
    @Expose
    @ColumnInfo(name = COLUMN_UPI_CODE)
    val upiCode: String?,

    @SerializedName("upiQrImage")
    @Expose
    @ColumnInfo(name = COLUMN_UPI_QR_IMAGE)
    val upiQrImage: String?,

    @SerializedName("isDeleted")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?
) : Serializable {

    // The names are const vals because annotation arguments must be compile-time constants, and
    // DAO query strings can reuse them, so the entity and the queries share one spelling. Changing
    // any value here changes the schema Room checks, which needs a database version change and a
    // migration.
    companion object {

        const val TABLE_NAME = "business"

        /* Columns */
        const val COLUMN_ID = "id"
        /**
         * Only the id, slug, email, name, website and image constants double as JSON keys. The
         * rest name columns only, such as owner_id here against "ownerId" in JSON.
         */
        const val COLUMN_OWNER_ID = "owner_id"
        /**
         * For slug, email and name the constant is also the JSON key. Renaming one would make JSON
         * sent under the old key leave that field null, with no parse error.
         */
        const val COLUMN_SLUG = "slug"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_NAME = "name"
        const val COLUMN_PLAN_ID = "plan_id"
        /**
         * Premium status is an Int in both the column and JSON, not a Boolean, so the JSON value
         * must be a number; Gson cannot read a JSON true or false into this field.
         */
        const val COLUMN_IS_PREMIUM = "is_premium"
        /**
         * The column is is_multi_user, while the JSON key is isMultiuser.
         */
        const val COLUMN_IS_MULTI_USER = "is_multi_user"
        const val COLUMN_TAG_LINE = "tag_line"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        /**
         * The three address lines are separate nullable columns, so any one can be null while the
         * others are set, and readers must handle each on its own.
         */
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"


        const val COLUMN_STATE_CODE = "state_code"
        const val COLUMN_OTHER_INFO = "other_info"
        const val COLUMN_REGION_CODE = "region_code"
        const val COLUMN_WEBSITE = "website"
        const val COLUMN_IMAGE = "image"
        /**
         * Signature, header and footer images are nullable text like image above; the constants
         * say IMAGE while the columns end in _img.
         */
        const val COLUMN_SIGNATURE_IMAGE = "signature_img"
        const val COLUMN_HEADER_IMAGE = "header_img"
        const val COLUMN_FOOTER_IMAGE = "footer_img"
        const val COLUMN_TAX_LABEL = "tax_label"
        /**
         * The column is gst_number, while the property and JSON key are taxNumber. Queries must
         * use this constant, not a name derived from the property.
         */
        const val COLUMN_TAX_NO = "gst_number"
        const val COLUMN_PAN_NO = "pan_number"
        const val COLUMN_BANK_INFO = "bank_info"
        /**
         * Six prefix and counter pairs follow, for quotation, PO, PI, invoice, DN and receipt.
         * Each pairs a nullable text prefix with a nullable Long counter. Counters are Long in
         * both the table and JSON, so numbers beyond the Int range still fit.
         */
        const val COLUMN_QUOTATION_PREFIX = "quotation_prefix"
        const val COLUMN_QUOTATION_NO = "quotation_number"
        const val COLUMN_PO_PREFIX = "po_prefix"
        const val COLUMN_PO_NUMBER = "po_number"
        /**
         * The PROFORMA_INVOICE constants map to short pi_ columns and to the piPrefix and piNumber
         * JSON keys, so searching the schema for the constant's wording will not find them.
         */
        const val COLUMN_PROFORMA_INVOICE_PREFIX = "pi_prefix"
        const val COLUMN_PROFORMA_INVOICE_NUMBER = "pi_number"
        const val COLUMN_INVOICE_PREFIX = "invoice_prefix"
        const val COLUMN_INVOICE_NO = "invoice_number"
        /**
         * The DELIVERY_NOTE constants likewise map to dn_ columns and the dnPrefix and dnNumber
         * keys.
         */
        const val COLUMN_DELIVERY_NOTE_PREFIX = "dn_prefix"
        const val COLUMN_DELIVERY_NOTE_NUMBER = "dn_number"
        const val COLUMN_RECEIPT_PREFIX = "receipt_prefix"
        const val COLUMN_RECEIPT_NUMBER = "receipt_number"
        /**
         * Five template ids follow, each an Int? in both the column and JSON; a null id is stored
         * as SQL NULL, not as 0.
         */
        const val COLUMN_QUOTATION_TEMPLATE_ID = "quotation_template_id"
        const val COLUMN_INVOICE_TEMPLATE_ID = "invoice_template_id"
        const val COLUMN_PO_TEMPLATE_ID = "po_template_id"
        const val COLUMN_PROFORMA_INVOICE_TEMPLATE_ID = "pi_template_id"
        const val COLUMN_RECEIPT_TEMPLATE_ID = "receipt_template_id"
        const val COLUMN_CONTACT_NAME = "contact_name"
        /**
         * category_id is a Long while the plan and template ids are Int, so values must be
         * converted before they are compared or mixed.
         */
        const val COLUMN_CATEGORY_ID = "category_id"
        const val COLUMN_OTHER_CATEGORY = "other_category"
        /**
         * last_plan_id sits beside plan_id with the same Int type; they are separate columns, and
         * nothing in this class keeps them in step.
         */
        const val COLUMN_LAST_PLAN_ID = "last_plan_id"
        const val COLUMN_UPI_CODE = "upi_code"
        const val COLUMN_UPI_QR_IMAGE = "upi_qr_image"
        /**
         * is_deleted is a Byte, so Room stores it as an integer and the JSON number must fit in
         * -128 to 127. Nothing here filters rows by it, so queries that must skip deleted
         * businesses have to test this column themselves.
         */
        const val COLUMN_IS_DELETED = "is_deleted"


        /**
         * These three columns pair with createdAt, updatedAt and deletedAt, which Gson carries as
         * plain strings.
         */
        const val COLUMN_CREATED = "created_at"
        /**
         * These columns hold text, so SQL ordering on them compares strings, which matches time
         * order only when every stored value has the same fixed-width format.
         */
        const val COLUMN_UPDATED = "updated_at"
        /**
         * deleted_at and is_deleted are separate columns, so a row can have one set without the
         * other.
         */
        const val COLUMN_DELETED_AT = "deleted_at"
    }

}
