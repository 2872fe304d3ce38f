/*
 * Compile-time constants used as invoice setting defaults. The discount string and three of the
 * Boolean flags are read by the default getters of the matching enums.
 */
package com.seldavik.quotationpro.ui.settings.invoice

class InvoiceSettingDefaults {
    companion object {
        const val DEFAULT_INVOICE_PREFIX: String = "INV-"
        const val DEFAULT_INVOICE_NUMBER: Long = 1L
        const val DEFAULT_BOTTOM_MESSAGE: String = ""
        const val DEFAULT_TOP_MESSAGE: String = ""
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO: Boolean = true
        const val DEFAULT_GROUP: String = "invoice"
        /**
         * This must equal a DiscountType parameter string to be used as it is; any other value
         * makes DiscountType.getDefaultParamValue return "no_discount".
         */
        const val DEFAULT_DISCOUNT_SETTING: String = "no_discount"
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN: Boolean = false
        const val DEFAULT_TAX_SETTING: String = "per_item"
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL: Float = 18.00f
        const val DEFAULT_DISPLAY_UPI_DETAILS: Boolean = true
        const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK: Boolean = true
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE: String = "{number}.pdf"
    }
}
