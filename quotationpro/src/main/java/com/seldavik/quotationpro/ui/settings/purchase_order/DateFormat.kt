/*
 * Maps between the text a purchase-order date-format setting shows and the text it stores, over
 * nine fixed patterns. Each constant holds a display value and a param value. The two companion
 * functions walk the constants in declaration order and return the paired field of the first
 * match, or an empty string when nothing matches. Every pair here is identical, so a known pattern
 * converts to itself.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

/**
 * Both fields are var, so the conversions compare against whatever values the constants hold at
 * call time, not against fixed literals.
 */
enum class DateFormat (var displayValue: String?, var paramValue: String?)
{
    FORMAT_1("dd-MM-yyyy", "dd-MM-yyyy"),
    FORMAT_2("MM-dd-yyyy", "MM-dd-yyyy"),
    FORMAT_3("yyyy-MM-dd", "yyyy-MM-dd"),
    FORMAT_4("dd/MM/yyyy", "dd/MM/yyyy"),
    FORMAT_5("MM/dd/yyyy", "MM/dd/yyyy"),
    FORMAT_6("yyyy/MM/dd", "yyyy/MM/dd"),
    FORMAT_7("dd.MM.yyyy", "dd.MM.yyyy"),
    FORMAT_8("MM.dd.yyyy", "MM.dd.yyyy"),
    FORMAT_9("yyyy.MM.dd", "yyyy.MM.dd");

    constructor() : this(null, null)


    companion object
    {
        // Null input never equals a pattern, so it falls through to the empty string. For example,
        // "dd/MM/yyyy" matches FORMAT_4 and returns "dd/MM/yyyy", while "d/M/yy" matches nothing
        // and returns "".
        fun convertDisplayToParamValue(displayValue: String?): String?
        {
            return if (displayValue == FORMAT_1.displayValue)
            {
                FORMAT_1.paramValue
            }
            else if (displayValue == FORMAT_2.displayValue)
            {
                FORMAT_2.paramValue
            }
            else if (displayValue == FORMAT_3.displayValue)
            {
                FORMAT_3.paramValue
            }
            else if (displayValue == FORMAT_4.displayValue)
            {
                FORMAT_4.paramValue
            }
            else if (displayValue == FORMAT_5.displayValue)
            {
                FORMAT_5.paramValue
            }
            else if (displayValue == FORMAT_6.displayValue)
            {
                FORMAT_6.paramValue
            }
            else if (displayValue == FORMAT_7.displayValue)
            {
                FORMAT_7.paramValue
            }
            else if (displayValue == FORMAT_8.displayValue)
            {
                FORMAT_8.paramValue
            }
            else if (displayValue == FORMAT_9.displayValue)
            {
                FORMAT_9.paramValue
            }
            else
            {
                ""
            }
        }


        // Inverse of convertDisplayToParamValue, with the same first-match order and empty-string
        // fallback. Because the nine values are distinct, the order never changes which constant
        // matches.
        fun convertParamToDisplayValue(paramValue: String?): String?
        {
            return if (paramValue == FORMAT_1.paramValue)
            {
                FORMAT_1.displayValue
            }
            else if (paramValue == FORMAT_2.paramValue)
            {
                FORMAT_2.displayValue
            }
            else if (paramValue == FORMAT_3.paramValue)
            {
                FORMAT_3.displayValue
            }
            else if (paramValue == FORMAT_4.paramValue)
            {
                FORMAT_4.displayValue
            }
            else if (paramValue == FORMAT_5.paramValue)
            {
                FORMAT_5.displayValue
            }
            else if (paramValue == FORMAT_6.paramValue)
            {
                FORMAT_6.displayValue
            }
            else if (paramValue == FORMAT_7.paramValue)
            {
                FORMAT_7.displayValue
            }
            else if (paramValue == FORMAT_8.paramValue)
            {
                FORMAT_8.displayValue
            }
            else if (paramValue == FORMAT_9.paramValue)
            {
                FORMAT_9.displayValue
            }
            else
            {
                ""
            }
        }
    }
}
