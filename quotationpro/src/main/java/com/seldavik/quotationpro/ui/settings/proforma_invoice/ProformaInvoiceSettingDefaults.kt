/*
 * Holds fixed default values for the proforma invoice settings: numbering, prefix, shared PDF file
 * name, display flags, tax and discount modes, and messages.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

class ProformaInvoiceSettingDefaults {

    companion object {
        const val DEFAULT_GROUP = "proforma_invoice"
        const val DEFAULT_PI_NUMBER: Long = 1
        const val DEFAULT_PI_PREFIX = "PI-"
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = true
        /**
         * Equals TaxType.PER_ITEM.paramValue, which is also what TaxType.getDefaultParamValue
         * returns.
         */
        const val DEFAULT_TAX_SETTING = "per_item"
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_DISPLAY_UPI_DETAILS = true
        const val DEFAULT_TOP_MESSAGE = ""
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18f
        const val DEFAULT_BOTTOM_MESSAGE = ""
        /**
         * Agrees with DisplaySignatureBlock, whose default display value is "Yes".
         */
        const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK = true

    }


}
