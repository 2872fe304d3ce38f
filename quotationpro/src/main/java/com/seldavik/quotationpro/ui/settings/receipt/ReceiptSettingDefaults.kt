package com.seldavik.quotationpro.ui.settings.receipt

class ReceiptSettingDefaults {

    companion object {
        const val DEFAULT_GROUP = "receipt"
        const val DEFAULT_RECEIPT_TYPE = "simple"
        const val DEFAULT_RECEIPT_PREFIX = "receipt-"
        const val DEFAULT_RECEIPT_NUMBER = 1L
        const val DEFAULT_TOP_MESSAGE = ""
        const val DEFAULT_BOTTOM_MESSAGE = ""
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18f
        /**
         * Must equal a DiscountType paramValue; DiscountType.getDefaultParamValue turns any other
         * value into "no_discount".
         */
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_TAX_SETTING = "per_item"
        /**
         * These two flags match the default labels in DisplayHSNCode and DisplaySignatureBlock.
         */
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK = true
        const val DEFAULT_DISPLAY_UPI_DETAILS = true
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = true
    }
}
