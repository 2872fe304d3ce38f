/*
 * Holds the default values for app-level business settings: toggles for proforma invoices,
 * purchase orders, header and footer, a second quantity and product images, plus the default HSN,
 * tax and other-charges labels.
 */
package com.seldavik.quotationpro.ui.settings.column

class AppBusinessSettingDefaults {

    companion object {

        const val DEFAULT_GROUP = "app"

        const val DEFAULT_IS_PROFORMA_INVOICE_ENABLED = true
        const val DEFAULT_IS_PURCHASE_ORDER_ENABLED = true
        const val DEFAULT_IS_HEADER_FOOTER_ENABLED = false
        const val DEFAULT_PRODUCT_HSN_LABEL_VALUE = "HSN"
        const val DEFAULT_TAX_LABEL_VALUE = "Tax"
        const val DEFAULT_OTHER_CHARGES_LABEL_VALUE = "Other Charges"
        const val DEFAULT_IS_QTY2_ENABLED = false
        const val DEFAULT_IS_PRODUCT_IMAGE_ENABLED = false
    }
}
