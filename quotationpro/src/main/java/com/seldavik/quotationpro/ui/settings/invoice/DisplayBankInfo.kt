/*
 * A Yes/No choice is stored as byte 1 or 0. Labels turn into bytes, and parameter strings turn
 * back into labels by two routes. The default label follows DEFAULT_IS_DISPLAY_PAYMENT_INFO.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(var displayValue: String? = null, var paramValue: Byte? = null) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * A null or unknown label gives 0, which is the same byte as "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            // The string is parsed as a byte first, so "1" gives "Yes" and "0" gives "No". "2",
            // "abc" and "300" all give an empty string; "300" is outside the byte range, so
            // parsing yields null.
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * The parsing is left to CommonUtils.toBool, and there is no empty case: anything it does
         * not report as true becomes "No".
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            return if (CommonUtils.toBool(paramValue)) {
                YES.displayValue
            } else {
                NO.displayValue
            }
        }

        /**
         * The default is true, so this returns "Yes".
         */
        fun getDefaultDisplayValue(): String {
            return when (InvoiceSettingDefaults.DEFAULT_IS_DISPLAY_PAYMENT_INFO) {
                true -> YES.displayValue
                else -> NO.displayValue
            } ?: ""
        }
    }
}
