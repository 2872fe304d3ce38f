/*
 * Helpers built on the DiscountType entries. They expose each parameter string, list every
 * label/parameter pair, and resolve parameters to labels or parameters, with NO_DISCOUNT as the
 * final fallback.
 */
package com.seldavik.quotationpro.ui.settings

object DiscountTypeUtils {
    // Get parameter values for DiscountType
    val PARAM_NO_DISCOUNT: String = DiscountType.NO_DISCOUNT.paramValue
    val PARAM_PER_ITEM: String = DiscountType.PER_ITEM.paramValue
    val PARAM_ON_TOTAL: String = DiscountType.ON_TOTAL.paramValue

    // Get all DiscountType options
    fun getAllOptions(): List<Pair<String, String>> {
        return DiscountType.entries.map { it.displayValue to it.paramValue }
    }

    // Check if a param value represents "On Total" discount
    fun isOnTotal(paramValue: String?): Boolean {
        return paramValue == DiscountType.ON_TOTAL.paramValue
    }


    // Convert parameter value to display value
    fun convertParamToDisplay(paramValue: String?, default: String): String {
        // Tries paramValue, then default, then No Discount. For example, ("bogus", "on_total")
        // gives "On Total", and (null, "bogus") gives "No Discount".
        return DiscountType.entries.find { it.paramValue == paramValue }?.displayValue
            ?: DiscountType.entries.find { it.paramValue == default }?.displayValue
            ?: DiscountType.NO_DISCOUNT.displayValue
    }

    /**
     * Returns status only when it names a known entry. For example, "per_item" stays "per_item",
     * while null or an unknown value becomes "no_discount".
     */
    fun getDefaultParamValue(status: String?): String {
        return DiscountType.entries.find { it.paramValue == status }?.paramValue
            ?: DiscountType.NO_DISCOUNT.paramValue
    }
    fun getDefaultDisplayValue(status: String?): String {
        return DiscountType.entries.find { it.paramValue == status }?.displayValue
            ?: DiscountType.NO_DISCOUNT.displayValue
    }
}
