/*
 * Converts the HSN-code display flag between "Yes"/"No" and the bytes 1/0. Its default label "No"
 * matches DEFAULT_IS_DISPLAY_PRODUCT_HSN being false.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String?, var paramValue: Byte?)
{
    YES("Yes", 1),
    NO("No", 0);

    constructor() : this(null, null)


    companion object
    {
        // Any label other than exactly "Yes" or "No", including null, yields 0, the byte NO
        // carries.
        fun convertDisplayToParamValue(displayValue: String?): Byte?
        {
            return if (displayValue == YES.displayValue) YES.paramValue
            else if (displayValue == NO.displayValue) NO.paramValue
            else 0
        }


        fun convertParamToDisplayValue(paramValue: String?): String?
        {
            // Parses into Byte before comparing. Null, blank, non-numeric or out-of-range text
            // ends as null, which equals neither 1 nor 0, so the result is "".
            val preferencesSettingValue = paramValue?.toByteOrNull()

            return if (preferencesSettingValue?.toInt() == YES.paramValue?.toInt())
            {
                YES.displayValue
            }
            else if (preferencesSettingValue?.toInt() == NO.paramValue?.toInt())
            {
                NO.displayValue
            }
            else
            {
                ""
            }
        }

        fun convertParamToDisplayValue1(paramValue: String?): String?
        {
            // The outcome rests wholly on CommonUtils.toBool: true gives "Yes", anything else
            // gives "No".
            val preferencesSettingValue = CommonUtils.toBool(paramValue)

            return if (preferencesSettingValue)
            {
                YES.displayValue
            }
            else
            {
                NO.displayValue
            }
        }


        fun getDefaultDisplayValue(): String = NO.displayValue ?: ""
    }
}
