/*
 * Converts a yes/no option between its display text and its byte parameter in both directions,
 * defaulting to "No".
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String?, var paramValue: Byte?) {

    YES("Yes", 1),
    NO("No", 0);

    companion object {

        /**
         * Null or unknown text yields 0, the same value as "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * Parses the text to a byte first, so "1" gives "Yes" while null or "abc" give an empty
         * string.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Never returns empty, because whatever CommonUtils.toBool returns picks either "Yes" or
         * "No".
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            return when (CommonUtils.toBool(paramValue)) {
                true -> YES.displayValue
                false -> NO.displayValue
            }
        }

        fun getDefaultDisplayValue(): String {
            return NO.displayValue ?: ""
        }

    }

}
