/*
 * Maps the Yes/No labels shown for the HSN code option to the byte parameter values 1 and 0, and
 * back. Unknown labels map to 0; NO is the default label.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String?, var paramValue: Byte? ) {

    YES("Yes",1), NO("No", 0);

    companion object {

        fun getDefaultDisplayValue(): String {
            return NO.displayValue ?: ""
        }

        /**
         * A null or unknown label falls to else and yields 0, the same value as NO.
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }
        /**
         * "1" parses to 1 and gives "Yes"; null or "abc" leaves byteValue null, which matches
         * neither value, so "" is returned.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            val byteValue = paramValue?.toByteOrNull()

            return when {
                byteValue?.toInt() == YES.paramValue?.toInt() -> YES.displayValue
                byteValue?.toInt() == NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Never returns "": CommonUtils.toBool decides, and every result picks one of the two
         * labels.
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            val paramBoolValue = CommonUtils.toBool(paramValue)
            return when (paramBoolValue) {
                true -> YES.displayValue
                false -> NO.displayValue
            }

        }
    }

    constructor() : this(null, null)
}
