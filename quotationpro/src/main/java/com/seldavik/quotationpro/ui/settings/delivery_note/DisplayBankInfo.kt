/*
 * Maps a yes/no choice for bank information between display labels and the byte parameters 1 and
 * 0, with two ways to read a stored string.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(displayValue: String, paramValue: Byte){
    YES("Yes", 1),
    NO("No", 0);

    var displayValue: String
    var paramValue: Byte? = 0
    init {
        this.displayValue = displayValue
        this.paramValue = paramValue
    }

    companion object{
        fun convertParamToDisplayValue(paramValue: String?): String {
            // Text that does not parse as a byte becomes null and so an empty result: "1" gives
            // "Yes", "0" gives "No", "yes" gives "".
            val sanitizedParamValue = paramValue?.toByteOrNull()
            return when (sanitizedParamValue) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue1(paramValue: String?): String{
            val sanitizedParamValue = CommonUtils.toBool(paramValue)
            // Unlike the method above, this never returns an empty string; anything
            // CommonUtils.toBool does not treat as true shows "No".
            return if (sanitizedParamValue) YES.displayValue else NO.displayValue
        }

        fun convertDisplayToParamValue(displayValue: String?): Byte?{
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        fun getDefaultDisplayValue(): String {
            return NO.displayValue
        }
    }
}
