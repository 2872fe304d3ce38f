/*
 * Converts the Yes/No choice for showing bank details between its label and a byte flag, with 1
 * for Yes and 0 for No.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(var displayValue: String? = null, var paramValue: Byte? = null) {
    YES(displayValue = "Yes", paramValue = 1),
    NO(displayValue = "No", paramValue = 0);

    companion object {
        /**
         * Any other label, including null, returns 0, which is the same result as No.
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * Parses the flag text as a byte, so "1" gives "Yes", "0" gives "No", and "2" or "abc"
         * give "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Lets CommonUtils.toBool decide the truth value, so every input yields the Yes or No
         * label rather than an empty string.
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            val value = CommonUtils.toBool(paramValue)
            return when (value) {
                true -> YES.displayValue
                false -> NO.displayValue
            }
        }

        fun getDefaultDisplayValue(): String {
            return YES.displayValue ?: ""
        }
    }
}
