/*
 * A Yes/No choice is stored as byte 1 or 0. It converts between labels and bytes in the same way
 * as DisplayBankInfo, and its default follows DEFAULT_IS_DISPLAY_PRODUCT_HSN.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String? = null, var paramValue: Byte? = null) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * A null or unknown label gives 0, which cannot be told apart from an explicit "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * For example "1" gives "Yes" and "0" gives "No", while anything that is not exactly 1 or
         * 0 as a byte gives an empty string.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * The default is false, so this returns "No".
         */
        fun getDefaultDisplayValue(): String {
            return when (InvoiceSettingDefaults.DEFAULT_IS_DISPLAY_PRODUCT_HSN) {
                true -> YES.displayValue
                else -> NO.displayValue
            } ?: ""
        }

        /**
         * Unlike convertParamToDisplayValue, this always picks one of the two labels, using
         * CommonUtils.toBool to decide.
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            return if (CommonUtils.toBool(paramValue)) {
                YES.displayValue
            } else {
                NO.displayValue
            }
        }
    }
}
