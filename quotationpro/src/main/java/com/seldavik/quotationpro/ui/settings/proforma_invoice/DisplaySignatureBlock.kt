/*
 * Converts the signature block yes/no option between display text and byte parameter, working like
 * the HSN option but defaulting to "Yes".
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

enum class DisplaySignatureBlock(var displayValue: String?, var paramValue: Byte?) {

    YES("Yes", 1),
    NO("No", 0);

    companion object {

        /**
         * Null or unknown text yields 0, which is the value for "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * "1" gives "Yes", while null, "2" or "abc" give an empty string.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }

        fun getDefaultDisplayValue(): String {
            return YES.displayValue ?: ""
        }

    }

}
