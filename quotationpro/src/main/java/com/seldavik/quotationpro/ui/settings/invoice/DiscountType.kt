/*
 * Three discount modes each pair a label with a lowercase underscore parameter. The lookups
 * convert in both directions, and the default is taken from
 * InvoiceSettingDefaults.DEFAULT_DISCOUNT_SETTING.
 */
package com.seldavik.quotationpro.ui.settings.invoice

enum class DiscountType(var displayValue: String? = null, var paramValue: String? = null) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * The label must match exactly, case included, so "Per Item" gives "per_item", while "per
         * item" or null gives an empty string.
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
         * The configured default is used only when it names a known mode; any other value falls
         * back to "no_discount", which is also the current default and itself reaches else. The
         * trailing "" applies only if the chosen parameter is null.
         */
        fun getDefaultParamValue(): String {
            return when (InvoiceSettingDefaults.DEFAULT_DISCOUNT_SETTING) {
                PER_ITEM.paramValue -> PER_ITEM.paramValue
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue
                else -> NO_DISCOUNT.paramValue
            } ?: ""
        }
    }
}
