/*
 * Maps the three tax modes between display text and string parameter; unknown input in either
 * direction becomes an empty string.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

enum class TaxType(var displayValue: String?, var paramValue: String?) {

    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");


    companion object {

        /**
         * Matching is exact and case-sensitive, so "per item" or null give an empty string.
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
         * "on_total" gives "On Total", but "ON_TOTAL" gives an empty string.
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
         * With these entries the first comparison is always true, so this returns "per_item",
         * matching ProformaInvoiceSettingDefaults.DEFAULT_TAX_SETTING.
         */
        fun getDefaultParamValue(): String {
            return when {
                "per_item" == PER_ITEM.paramValue -> PER_ITEM.paramValue ?: ""
                "per_item" == ON_TOTAL.paramValue -> ON_TOTAL.paramValue ?: ""
                else -> NO_TAX.paramValue ?: ""
            }
        }

    }

}
