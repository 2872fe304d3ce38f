/*
 * Lists the date patterns a user can choose, each with identical display and stored strings, and
 * converts between the two forms. Each converter compares its input with the entries in order.
 * Text that matches none, including null, gives an empty string, so a new entry needs a branch in
 * both when blocks.
 */
package com.seldavik.quotationpro.ui.settings.date_currency

/**
 * The display value and the stored value are the same pattern text, so "dd/MM/yyyy" maps to
 * "dd/MM/yyyy" and any matched value converts to itself.
 */
enum class DateFormat(var displayValue: String?, var paramValue: String?) {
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

        /*
        From display value | item text
        to stored parameter value
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            // All displayValues differ, so at most one branch can match; anything else falls
            // through to the empty string rather than to a default pattern.
            return when(displayValue) {
                FORMAT_1.displayValue -> {
                    FORMAT_1.paramValue
                }

                FORMAT_2.displayValue -> {
                    FORMAT_2.paramValue
                }

                FORMAT_3.displayValue -> {
                    FORMAT_3.paramValue
                }

                FORMAT_4.displayValue -> {
                    FORMAT_4.paramValue
                }

                FORMAT_5.displayValue -> {
                    FORMAT_5.paramValue
                }

                FORMAT_6.displayValue -> {
                    FORMAT_6.paramValue
                }

                FORMAT_7.displayValue -> {
                    FORMAT_7.paramValue
                }

                FORMAT_8.displayValue -> {
                    FORMAT_8.paramValue
                }

                FORMAT_9.displayValue -> {
                    FORMAT_9.paramValue
                }

                else -> ""
            }
        }

        // Convert stored parameter value to display value
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // Works in reverse to convertDisplayToParamValue: an unknown stored value such as
            // "d-M-yy" comes back as "", not as one of the listed formats.
            return when(paramValue) {
                FORMAT_1.paramValue -> {
                    FORMAT_1.displayValue
                }

                FORMAT_2.paramValue -> {
                    FORMAT_2.displayValue
                }

                FORMAT_3.paramValue -> {
                    FORMAT_3.displayValue
                }

                FORMAT_4.paramValue -> {
                    FORMAT_4.displayValue
                }

                FORMAT_5.paramValue -> {
                    FORMAT_5.displayValue
                }

                FORMAT_6.paramValue -> {
                    FORMAT_6.displayValue
                }

                FORMAT_7.paramValue -> {
                    FORMAT_7.displayValue
                }

                FORMAT_8.paramValue -> {
                    FORMAT_8.displayValue
                }

                FORMAT_9.paramValue -> {
                    FORMAT_9.displayValue
                }

                else -> {
                    ""
                }
            }
        }
    }
}
