/*
 * Holds compile-time default values for the purchase-order settings group, read through the
 * companion object with no instance needed.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

class PurchaseOrderSettingDefaults
{
    companion object
    {
        const val DEFAULT_GROUP = "purchase_order"

        const val DEFAULT_PO_PREFIX = "PO-"
        // A Long, so the starting number 1 is a 64-bit value.
        const val DEFAULT_PO_NUMBER = 1L

        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_IS_SUBJECT_ENABLED = false

        const val DEFAULT_TOP_MESSAGE = "Dear Sir/Mam,\nWe are pleased to submit the purchase order as below."
        const val DEFAULT_BOTTOM_MESSAGE = "Your prompt attention to this order is greatly appreciated, and we look forward to a successful transaction."

        const val DEFAULT_TAX_SETTING = "no_tax"
        // Must equal one of DiscountType's param keys, because DiscountType.getDefaultParamValue
        // treats any other text as "no_discount".
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18.00f

        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = false
        const val DEFAULT_DISPLAY_UPI_DETAILS = false
        const val DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK = true
    }
}
