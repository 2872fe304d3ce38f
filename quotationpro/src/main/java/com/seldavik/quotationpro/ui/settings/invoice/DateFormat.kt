/*
 * Holds nine date patterns, each as a display string and a parameter string, and maps one kind to
 * the other by testing the entries in declaration order with a when expression.
 */
package com.seldavik.quotationpro.ui.settings.invoice

/**
 * Every entry stores the same pattern twice; the entries differ only in the order of day, month
 * and year and in the separator, which is a dash, a slash or a dot.
 */
enum class DateFormat(var displayValue: String? = null, var paramValue: String? = null) {
    FORMAT_1("dd-MM-yyyy", "dd-MM-yyyy"),
    FORMAT_2("MM-dd-yyyy", "MM-dd-yyyy"),
    FORMAT_3("yyyy-MM-dd", "yyyy-MM-dd"),
    FORMAT_4("dd/MM/yyyy", "dd/MM/yyyy"),
    FORMAT_5("MM/dd/yyyy", "MM/dd/yyyy"),
    FORMAT_6("yyyy/MM/dd", "yyyy/MM/dd"),
    FORMAT_7("dd.MM.yyyy", "dd.MM.yyyy"),
    FORMAT_8("MM.dd.yyyy", "MM.dd.yyyy"),
    FORMAT_9("yyyy.MM.dd", "yyyy.MM.dd");

    companion object {
        /**
         * Any of the nine patterns comes back unchanged, for example "dd/MM/yyyy" gives
         * "dd/MM/yyyy"; null or an unlisted string such as "d-M-yy" reaches else and gives an
         * empty string.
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
         * This is the reverse lookup by parameter string; because each pair is identical, it
         * behaves like convertDisplayToParamValue.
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
