/*
 * Holds the starting values for delivery note settings as compile-time constants.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

class DeliveryNoteSettingDefaults {
    companion object {
        const val DEFAULT_DELIVERY_NOTE_NUMBER = 1L
        const val DEFAULT_DELIVERY_NOTE_PREFIX = "DN-"
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_TAX_SETTING = "no_tax"
        /**
         * Equals DiscountType.NO_DISCOUNT.paramValue, and DiscountType.getDefaultParamValue
         * resolves it.
         */
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = false
        const val DEFAULT_DISPLAY_UPI_DETAILS = false
        /**
         * The only display flag here that defaults to true.
         */
        const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK = true
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18f
        const val DEFAULT_GROUP = "delivery_note"
        const val DEFAULT_TOP_MESSAGE = ""
        const val DEFAULT_BOTTOM_MESSAGE = ""
    }
}
