/*
 * Lists the nine date patterns offered in the proforma invoice settings and converts between their
 * UI label and their request value. Every entry uses the same string for both, so each conversion
 * returns its input when it is one of the nine patterns and an empty string otherwise. The
 * patterns use dd for day, MM for month and yyyy for year, in three orders, each combined with a
 * dash, slash or dot separator.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

enum class DateFormat(var displayValue: String? = null, var paramValue: String? = null) {
     FORMAT_1(displayValue = "dd-MM-yyyy", paramValue = "dd-MM-yyyy"),
     FORMAT_2(displayValue = "MM-dd-yyyy", paramValue = "MM-dd-yyyy"),
     FORMAT_3(displayValue = "yyyy-MM-dd", paramValue = "yyyy-MM-dd"),
     FORMAT_4(displayValue = "dd/MM/yyyy", paramValue = "dd/MM/yyyy"),
     FORMAT_5(displayValue = "MM/dd/yyyy", paramValue = "MM/dd/yyyy"),
     FORMAT_6(displayValue = "yyyy/MM/dd", paramValue = "yyyy/MM/dd"),
     FORMAT_7(displayValue = "dd.MM.yyyy", paramValue = "dd.MM.yyyy"),
     FORMAT_8(displayValue = "MM.dd.yyyy", paramValue = "MM.dd.yyyy"),
     FORMAT_9(displayValue = "yyyy.MM.dd", paramValue = "yyyy.MM.dd");

    companion object {
        /**
         * Checks the nine labels in declaration order, so a null or unlisted pattern such as
         * "yyyyMMdd" yields "".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                FORMAT_1.displayValue -> FORMAT_1.paramValue
                FORMAT_2.displayValue -> FORMAT_2.paramValue
                FORMAT_3.displayValue -> FORMAT_3.paramValue
                FORMAT_4.displayValue -> FORMAT_4.paramValue
                FORMAT_5.displayValue -> FORMAT_5.paramValue
                FORMAT_6.displayValue -> FORMAT_6.paramValue
                FORMAT_7.displayValue -> FORMAT_7.paramValue
                FORMAT_8.displayValue -> FORMAT_8.paramValue
                FORMAT_9.displayValue -> FORMAT_9.paramValue
                else -> ""
            }
        }

        /**
         * Mirrors the label lookup: "dd.MM.yyyy" returns "dd.MM.yyyy", while an unknown or null
         * value returns "", which callers receive as a non-null empty label.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                FORMAT_1.paramValue -> FORMAT_1.displayValue
                FORMAT_2.paramValue -> FORMAT_2.displayValue
                FORMAT_3.paramValue -> FORMAT_3.displayValue
                FORMAT_4.paramValue -> FORMAT_4.displayValue
                FORMAT_5.paramValue -> FORMAT_5.displayValue
                FORMAT_6.paramValue -> FORMAT_6.displayValue
                FORMAT_7.paramValue -> FORMAT_7.displayValue
                FORMAT_8.paramValue -> FORMAT_8.displayValue
                FORMAT_9.paramValue -> FORMAT_9.displayValue
                else -> ""
            }
        }
    }
}
