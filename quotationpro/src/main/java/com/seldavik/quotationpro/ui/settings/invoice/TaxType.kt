/*
 * Maps each tax mode between the label shown in the settings UI and the string sent as a request
 * parameter, with lookups in both directions and a default.
 */
package com.seldavik.quotationpro.ui.settings.invoice

enum class TaxType(var displayValue: String? = null, var paramValue: String? = null) {
    NO_TAX(displayValue = "No Tax", paramValue = "no_tax"),
    PER_ITEM(displayValue = "Per Item", paramValue = "per_item"),
    ON_TOTAL(displayValue = "On Total", paramValue = "on_total");

    companion object {
        /**
         * A null or unknown label such as "Flat" returns an empty string rather than null.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_TAX.displayValue -> NO_TAX.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        /**
         * This is the reverse lookup: "on_total" gives "On Total", and any other value gives "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_TAX.paramValue -> NO_TAX.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        /**
         * The when subject is the literal "per_item", which matches PER_ITEM, so with the declared
         * values this returns "per_item".
         */
        fun getDefaultParamValue(): String {
            return when ("per_item") {
                PER_ITEM.paramValue -> PER_ITEM.paramValue?:""
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue?:""
                else -> NO_TAX.paramValue?:""
            }
        }
    }
}
