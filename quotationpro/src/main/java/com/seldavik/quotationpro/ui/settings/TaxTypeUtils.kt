package com.seldavik.quotationpro.ui.settings

object TaxTypeUtils {

    val PARAM_NO_TAX = TaxType.NO_TAX.paramValue
    val PARAM_PER_ITEM = TaxType.PER_ITEM.paramValue
    val PARAM_ON_TOTAL = TaxType.ON_TOTAL.paramValue

    /*
     * A list of (label, value) pairs for UI display.
     */
    fun getAllOptions(): List<Pair<String, String>> {
        // Options follow the declaration order of TaxType entries.
        return TaxType.entries.map { Pair(it.displayValue, it.paramValue) }
    }

    /**
     * Converts a parameter value to its human-readable display string.
     * Falls back to the display string of the given default parameter value, then to no tax.
     */
    fun convertParamToDisplay(paramValue: String?, default: String): String {
        // Lookup order is paramValue, then default, then no tax, so an unmatched paramValue still
        // yields a display string.
        return TaxType.entries.firstOrNull { it.paramValue == paramValue }?.displayValue
            ?: TaxType.entries.firstOrNull { it.paramValue == default }?.displayValue
            ?: TaxType.NO_TAX.displayValue
    }

    /**
     * Returns the matching parameter value, or the no-tax parameter value if none matches.
     */
    fun getDefaultParamValue(default: String?): String {
        // Returns the entry's own value, so the result is always one of the TaxType parameter
        // values.
        return TaxType.entries.firstOrNull { it.paramValue == default }?.paramValue
            ?: TaxType.NO_TAX.paramValue
    }

    fun getDefaultDisplayValue(default: String?): String {
        return TaxType.entries.firstOrNull { it.paramValue == default }?.displayValue
            ?: TaxType.NO_TAX.displayValue
    }

    /**
     * Simple checker for UI logic.
     */
    fun isPerItem(paramValue: String?): Boolean = paramValue == PARAM_PER_ITEM
    fun onTotal(paramValue: String?): Boolean = paramValue == PARAM_ON_TOTAL
}
