/*
 * Maps the Yes/No labels for the signature block option to the byte parameters 1 and 0, and back.
 * YES is the default label.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

enum class DisplaySignatureBlock(var displayValue: String?, var paramValue: Byte?) {

    YES("Yes",1), NO("No", 0),
    ;


    companion object {

        fun getDefaultDisplayValue(): String {
            return YES.displayValue ?: ""
        }

        /**
         * A null or unknown label yields 0, the same value as NO.
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * Unparsable or null input gives a null byte, which matches neither value, so "" is
         * returned.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            val byteValue = paramValue?.toByteOrNull()

            return when {
                byteValue?.toInt() == YES.paramValue?.toInt() -> YES.displayValue
                byteValue?.toInt() == NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }
    }

    constructor() : this(null, null)
}
