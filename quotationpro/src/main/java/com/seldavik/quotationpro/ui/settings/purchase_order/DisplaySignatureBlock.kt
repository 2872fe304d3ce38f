/*
 * Converts the signature-block flag between "Yes"/"No" and the bytes 1/0. Unlike the other yes/no
 * settings, it has no toBool-based reader.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

enum class DisplaySignatureBlock(var displayValue: String?, var paramValue: Byte?)
{
    YES("Yes", 1),
    NO("No", 0);

    constructor() : this(null, null)


    companion object
    {
        fun convertDisplayToParamValue(displayValue: String?): Byte?
        {
            return if (displayValue == YES.displayValue) YES.paramValue
            else if (displayValue == NO.displayValue) NO.paramValue
            else 0
        }


        fun convertParamToDisplayValue(paramValue: String?): String?
        {
            // "1" gives "Yes", "0" gives "No", and unparseable or out-of-range text gives "".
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


        // Defaults to "Yes", in line with DEFAULT_IS_DISPLAY_SIGNATURE_BLOCK being true.
        fun getDefaultDisplayValue(): String = YES.displayValue ?: ""
    }
}
