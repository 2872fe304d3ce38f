package com.seldavik.quotationpro.ui.settings.receipt

enum class DisplaySignatureBlock(var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * Unrecognised labels map to 0, the same value as NO.
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }

        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            // "1" or "01" gives "Yes", "0" gives "No", and anything else, including null, gives
            // "".
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Agrees with DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK = true.
         */
        fun getDefaultDisplayValue(): String {
            return YES.displayValue ?: ""
        }
    }
}
