/*
 * Holds compile-time fallback values for quotation numbering, PDF content, discount, tax and
 * sharing settings.
 */
package com.seldavik.quotationpro.ui.settings.quotation

object QuotationSettingDefaults {
    // Quotation
    const val DEFAULT_QUOTATION_PREFIX = "Quote-"
    const val DEFAULT_QUOTATION_NUMBER: Long = 1
    // PDF Customization
    const val DEFAULT_IS_DISPLAY_PRODUCT_HSN: Boolean = false
    const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK: Boolean = true
    const val DEFAULT_IS_DISPLAY_PAYMENT_INFO: Boolean = true
    const val DEFAULT_IS_SUBJECT_ENABLED: Boolean = false
    /**
     * The embedded \n puts the greeting and the rest of the message on separate lines.
     */
    const val DEFAULT_TOP_MESSAGE: String =
        "Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:"
    const val DEFAULT_BOTTOM_MESSAGE: String =
        "We hope you find our offer to be in line with your requirement."
    const val DEFAULT_DISCOUNT_SETTING: String = "no_discount"
    const val DEFAULT_IS_MARGIN_ENABLED: Boolean = false
    /**
     * Uses the same snake_case values as TaxType parameters, but this default is per item, whereas
     * TaxType.getDefaultParamValue yields "no_tax".
     */
    const val DEFAULT_TAX_SETTING: String = "per_item"
    const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL: Float = 18f
    const val DEFAULT_DISPLAY_UPI_DETAILS: Boolean = true
    // Share Quotation
    const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
}
