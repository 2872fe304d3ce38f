/*
 * Translates tax mode labels ("No Tax", "Per Item", "On Total") into stored parameter strings and
 * back, with "" returned for anything unknown.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

enum class TaxType(var displayValue: String?, var paramValue: String?) {
    NO_TAX("No Tax", "no_tax"), PER_ITEM("Per Item","per_item"), ON_TOTAL("On Total", "on_total");

    companion object {

        /**
         * Neither PER_ITEM nor ON_TOTAL has "no_tax" as its parameter, so both tests fail and
         * "no_tax" is returned.
         */
        fun getDefaultParamValue(): String {
           if("no_tax" == PER_ITEM.paramValue){
              return PER_ITEM.paramValue ?: ""
            } else if("no_tax" == ON_TOTAL.paramValue){
               return ON_TOTAL.paramValue ?: ""
           } else {
               return NO_TAX.paramValue ?: ""
           }
        }

        /**
         * Matching is exact and case-sensitive, so "per item" gives "".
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
         * A null paramValue equals none of the parameters and gives "". Case matters, so
         * "PER_ITEM" also gives "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when {
                paramValue.equals(NO_TAX.paramValue)  -> NO_TAX.displayValue
                paramValue.equals(PER_ITEM.paramValue) -> PER_ITEM.displayValue
                paramValue.equals(ON_TOTAL.paramValue) -> ON_TOTAL.displayValue
                else -> ""
            }
        }
    }

    constructor() : this(null, null)

}
