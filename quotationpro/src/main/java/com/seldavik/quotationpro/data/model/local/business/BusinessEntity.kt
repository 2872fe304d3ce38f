package com.seldavik.quotationpro.data.model.local.business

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
data class BusinessEntity(
    @SerializedName(COLUMN_ID)
    @Expose
    val id: Long,

    @SerializedName("ownerId")
    @Expose
    val ownerId: Long?,

    @SerializedName(COLUMN_SLUG)
    @Expose
    val slug: String?,

    @SerializedName(COLUMN_EMAIL)
    @Expose
    val email: String?,

    @SerializedName(COLUMN_NAME)
    @Expose
    val name: String?,

    @SerializedName("planId")
    @Expose
    val planId: Int?,

    @SerializedName("isPremium")
    @Expose
    val isPremium: Int?,

    @SerializedName("isMultiuser")
    @Expose
    val isMultiuser: Long?,

    @SerializedName("tagLine")
    @Expose
    val tagLine: String?,

    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,

    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String?,

    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String?,

    @SerializedName("addressLine3")
    @Expose
    val addressLine3: String?,

    @SerializedName("stateCode")
    @Expose
    val stateCode: String?,

    @SerializedName("otherInfo")
    @Expose
    val otherInfo: String?,

    @SerializedName("regionCode")
    @Expose
    val regionCode: String?,

    @SerializedName(COLUMN_WEBSITE)
    @Expose
    val website: String?,

    @SerializedName(COLUMN_IMAGE)
    @Expose
    val image: String?,

    @SerializedName("signatureImg")
    @Expose
    val signatureImg: String?,

    @SerializedName("headerImg")
    @Expose
    val headerImg: String?,

    @SerializedName("footerImg")
    @Expose
    val footerImg: String?,

    @SerializedName("taxLabel")
    @Expose
    val taxLabel: String?,

    @SerializedName("taxNumber")
    @Expose
    val taxNumber: String?,

    @SerializedName("panNumber")
    @Expose
    val panNumber: String?,

    @SerializedName("bankInfo")
    @Expose
    val bankInfo: String?,

    @SerializedName("quotationPrefix")
    @Expose
    val quotationPrefix: String?,

    @SerializedName("quotationNumber")
    @Expose
    val quotationNumber: Long?,

    @SerializedName("poPrefix")
    @Expose
    val poPrefix: String?,

    @SerializedName("poNumber")
    @Expose
    val poNumber: Long?,

    @SerializedName("piPrefix")
    @Expose
    val piPrefix: String?,

    @SerializedName("piNumber")
    @Expose
    val piNumber: Long?,

    @SerializedName("invoicePrefix")
    @Expose
    val invoicePrefix: String?,

    @SerializedName("invoiceNumber")
    @Expose
    val invoiceNumber: Long?,

    @SerializedName("dnPrefix")
    @Expose
    val dnPrefix: String?,

    @SerializedName("dnNumber")
    @Expose
    val dnNumber: Long?,

    @SerializedName("receiptPrefix")
    @Expose
    val receiptPrefix: String?,

    @SerializedName("receiptNumber")
    @Expose
    val receiptNumber: Long?,

    @SerializedName("quotationTemplateId")
    @Expose
    val quotationTemplateId: Int?,

    @SerializedName("invoiceTemplateId")
    @Expose
    val invoiceTemplateId: Int?,

    @SerializedName("poTemplateId")
    @Expose
    val poTemplateId: Int?,

    @SerializedName("piTemplateId")
    @Expose
    val piTemplateId: Int?,

    @SerializedName("receiptTemplateId")
    @Expose
    val receiptTemplateId: Int?,

    @SerializedName("contactName")
    @Expose
    val contactName: String?,

    @SerializedName("categoryId")
    @Expose
    val categoryId: Long?,

    @SerializedName("otherCategory")
    @Expose
    val otherCategory: String?,

    @SerializedName("lastPlanId")
    @Expose
    val lastPlanId: Int?,

    @SerializedName("upiCode")
    @Expose
    val upiCode: String?,

    @SerializedName("upiQrImage")
    @Expose
    val upiQrImage: String?,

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
    val deletedAt: String?
) : Serializable {

    companion object {

        const val TABLE_NAME = "business"

        /* Columns */
        const val COLUMN_ID = "id"
        /**
         * Only the id, slug, email, name, website and image constants double as JSON keys. The
         * rest name columns only, such as owner_id here against "ownerId" in JSON.
         */
        const val COLUMN_OWNER_ID = "owner_id"
        const val COLUMN_SLUG = "slug"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_NAME = "name"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_IS_PREMIUM = "is_premium"
        /**
         * The column is is_multi_user, while the JSON key is isMultiuser.
         */
        const val COLUMN_IS_MULTI_USER = "is_multi_user"
        const val COLUMN_TAG_LINE = "tag_line"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"


        const val COLUMN_STATE_CODE = "state_code"
        const val COLUMN_OTHER_INFO = "other_info"
        const val COLUMN_REGION_CODE = "region_code"
        const val COLUMN_WEBSITE = "website"
        const val COLUMN_IMAGE = "image"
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
        const val COLUMN_QUOTATION_PREFIX = "quotation_prefix"
        const val COLUMN_QUOTATION_NO = "quotation_number"
        const val COLUMN_PO_PREFIX = "po_prefix"
        const val COLUMN_PO_NUMBER = "po_number"
        const val COLUMN_PROFORMA_INVOICE_PREFIX = "pi_prefix"
        const val COLUMN_PROFORMA_INVOICE_NUMBER = "pi_number"
        const val COLUMN_INVOICE_PREFIX = "invoice_prefix"
        const val COLUMN_INVOICE_NO = "invoice_number"
        const val COLUMN_DELIVERY_NOTE_PREFIX = "dn_prefix"
        const val COLUMN_DELIVERY_NOTE_NUMBER = "dn_number"
        const val COLUMN_RECEIPT_PREFIX = "receipt_prefix"
        const val COLUMN_RECEIPT_NUMBER = "receipt_number"
        const val COLUMN_QUOTATION_TEMPLATE_ID = "quotation_template_id"
        const val COLUMN_INVOICE_TEMPLATE_ID = "invoice_template_id"
        const val COLUMN_PO_TEMPLATE_ID = "po_template_id"
        const val COLUMN_PROFORMA_INVOICE_TEMPLATE_ID = "pi_template_id"
        const val COLUMN_RECEIPT_TEMPLATE_ID = "receipt_template_id"
        const val COLUMN_CONTACT_NAME = "contact_name"
        const val COLUMN_CATEGORY_ID = "category_id"
        const val COLUMN_OTHER_CATEGORY = "other_category"
        const val COLUMN_LAST_PLAN_ID = "last_plan_id"
        const val COLUMN_UPI_CODE = "upi_code"
        const val COLUMN_UPI_QR_IMAGE = "upi_qr_image"
        const val COLUMN_IS_DELETED = "is_deleted"


        /**
         * These three columns pair with createdAt, updatedAt and deletedAt, which Gson carries as
         * plain strings.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }

}
