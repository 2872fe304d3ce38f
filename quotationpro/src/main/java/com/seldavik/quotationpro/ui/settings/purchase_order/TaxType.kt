/*
 * Maps tax modes between the labels shown to users and the values sent as parameters, with each
 * lookup comparing against the three constants in turn.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

enum class TaxType(var displayValue: String?, var paramValue: String?) {
    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Null or unmatched input yields an empty string rather than null, e.g. "Per Item" gives
         * "per_item" and "Flat" gives "".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return if (displayValue == NO_TAX.displayValue) NO_TAX.paramValue
            else if (displayValue == PER_ITEM.displayValue) PER_ITEM.paramValue
            else if (displayValue == ON_TOTAL.displayValue) ON_TOTAL.paramValue
            else ""
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return if (paramValue == NO_TAX.paramValue) NO_TAX.displayValue
            else if (paramValue == PER_ITEM.paramValue) PER_ITEM.displayValue
            else if (paramValue == ON_TOTAL.paramValue) ON_TOTAL.displayValue
            else ""
        }

        /**
         * Returns the paramValue of whichever constant holds "no_tax", checking PER_ITEM first and
         * then ON_TOTAL, and falling back to NO_TAX; with the declared values this gives "no_tax".
         */
        fun getDefaultParamValue(): String {
            return if ("no_tax" == PER_ITEM.paramValue)
                PER_ITEM.paramValue ?: ""
            else if ("no_tax" == ON_TOTAL.paramValue)
                ON_TOTAL.paramValue ?: ""
            else NO_TAX.paramValue ?: ""
        }
    }
}
