package com.seldavik.quotationpro.ui.settings.receipt

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String?, var paramValue: Byte?) {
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
            // Parses as a Byte: "1" or "01" gives "Yes", "0" gives "No", while "true", "2", "" or
            // null give "".
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Lenient variant: the result is one of the two labels, never "".
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            return if (CommonUtils.toBool(paramValue)) YES.displayValue else NO.displayValue
        }

        /**
         * Agrees with ReceiptSettingDefaults.DEFAULT_IS_DISPLAY_PRODUCT_HSN = false.
         */
        fun getDefaultDisplayValue(): String {
            return NO.displayValue ?: ""
        }
    }
}
