/*
 * Converts the bank-info flag between the labels "Yes"/"No" and the bytes 1/0, parses stored text,
 * and defaults to "No".
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(var displayValue: String?, var paramValue: Byte?)
{
    YES("Yes", 1),
    NO("No", 0);

    constructor() : this(null, null)


    companion object
    {
        // A null or unknown label returns 0, the same byte as NO.
        fun convertDisplayToParamValue(displayValue: String?): Byte?
        {
            return if (displayValue == YES.displayValue) YES.paramValue
            else if (displayValue == NO.displayValue) NO.paramValue
            else 0
        }


        fun convertParamToDisplayValue(paramValue: String?): String?
        {
            // Text that is not a whole number in Byte range, such as "abc" or "300", becomes null
            // and falls through to "". For example, "1" gives "Yes".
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
            // Unlike the function above, this never returns "": anything toBool reports as false
            // maps to "No".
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
