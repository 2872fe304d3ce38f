/*
 * Maps a yes/no setting between its display text and a stored Byte, with Yes as 1 and No as 0. The
 * companion functions convert in each direction; unmatched input gives 0 in one direction and an
 * empty string in the other.
 */
package com.seldavik.quotationpro.ui.settings.custom

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayTotal(var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1), NO("No", 0);

    companion object {

        /*
        From display value | item text
        to stored parameter value
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> {
                    YES.paramValue
                }
                NO.displayValue -> {
                    NO.paramValue
                }
                else -> {
                    // Any unmatched text, including null, is stored as 0, the same value as No.
                    0
                }
            }
        }

        // Convert stored parameter value to display value
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // toByteOrNull gives null for non-numbers and for values outside the Byte range, so
            // "abc" or "300" reach the empty-string branch, while "1" gives Yes and "0" gives No.
            val paramValueByte: Byte? = paramValue?.toByteOrNull()
            return when (paramValueByte?.toInt()) {
                YES.paramValue?.toInt() -> {
                    YES.displayValue
                }
                NO.paramValue?.toInt() -> {
                    NO.displayValue
                }
                else -> {
                    ""
                }
            }
        }

        // Convert stored parameter value, read as a boolean, to display value
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            // Any input that CommonUtils.toBool does not read as true is shown as No.
            return if(CommonUtils.toBool(paramValue)) YES.displayValue else NO.displayValue
        }
    }

}
