/*
 * A Yes/No choice stored as byte 1 or 0, with conversions between labels and bytes and a default
 * label. Unlike the other Yes/No enums, it has no CommonUtils-based conversion.
 */
package com.seldavik.quotationpro.ui.settings.invoice

enum class DisplaySignatureBlock(var displayValue: String? = null, var paramValue: Byte? = null) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * A null or unrecognised label gives 0, the same as "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * The input must parse to exactly 1 or 0; "01" parses to 1 and gives "Yes", while empty or
         * non-numeric text gives an empty string.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK is true, so this returns "Yes".
         */
        fun getDefaultDisplayValue(): String {
            return when (InvoiceSettingDefaults.DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK) {
                true -> YES.displayValue
                else -> NO.displayValue
            } ?: ""
        }
    }
}
