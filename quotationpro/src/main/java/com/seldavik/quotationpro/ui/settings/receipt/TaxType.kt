/*
 * Maps tax modes between the labels shown to users and the parameter strings sent to the server,
 * with a default parameter.
 */
package com.seldavik.quotationpro.ui.settings.receipt

enum class TaxType(var displayValue: String? = null, var paramValue: String? = null) {

    NO_TAX ("No Tax", "no_tax"),
    PER_ITEM ("Per Item", "per_item"),
    ON_TOTAL ("On Total", "on_total");

    companion object {
        /**
         * PER_ITEM is checked first, and its parameter equals "per_item", so the result is
         * "per_item".
         */
        fun getDefaultParamValue(): String {
            return when {
                PER_ITEM.paramValue == "per_item" -> PER_ITEM.paramValue
                ON_TOTAL.paramValue == "per_item" -> ON_TOTAL.paramValue
                else -> NO_TAX.paramValue
            } ?: ""

        }

        /**
         * With the current constants, null or unknown parameters give an empty label.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when {
                paramValue == NO_TAX.paramValue -> NO_TAX.displayValue
                paramValue == PER_ITEM.paramValue -> PER_ITEM.displayValue
                paramValue == ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        /**
         * Unknown or null labels return an empty string rather than null.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when {
                displayValue == NO_TAX.displayValue -> NO_TAX.paramValue
                displayValue == PER_ITEM.displayValue -> PER_ITEM.paramValue
                displayValue == ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }
    }
}
