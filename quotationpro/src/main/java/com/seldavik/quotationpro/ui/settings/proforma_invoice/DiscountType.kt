/*
 * Maps each discount mode between its settings label and its request value in both directions, in
 * the same shape as TaxType but with NO_DISCOUNT as the fallback entry.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

enum class DiscountType(var displayValue: String? = null, var paramValue: String? = null) {
    NO_DISCOUNT(displayValue = "No Discount", paramValue = "no_discount"),
    PER_ITEM(displayValue = "Per Item", paramValue = "per_item"),
    ON_TOTAL(displayValue = "On Total", paramValue = "on_total");

    companion object {
        /**
         * A null or unknown label maps to "" instead of null, so callers cannot tell a missing
         * label from an unrecognised one.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        /**
         * The subject is the literal "no_discount", which matches neither PER_ITEM nor ON_TOTAL,
         * so with the declared values the else branch returns "no_discount".
         */
        fun getDefaultParamValue(): String {
            return when ("no_discount") {
                PER_ITEM.paramValue -> PER_ITEM.paramValue?:""
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue?:""
                else -> NO_DISCOUNT.paramValue?:""
            }
        }
    }
}
