/*
 * Maps receipt types between the labels shown to users and the parameter strings sent to the
 * server, with a default parameter.
 */
package com.seldavik.quotationpro.ui.settings.receipt

enum class ReceiptType(var displayValue: String? = null, var paramValue: String? = null) {

    SIMPLE ("Simple", "simple"),
    ITEMIZED ("Itemized", "itemized");

    companion object {
        /**
         * Checks the SIMPLE constant first, and its parameter is "simple", so the result is
         * "simple".
         */
        fun getDefaultParamValue(): String {
            return when {
                SIMPLE.paramValue == "simple" -> SIMPLE.paramValue
                ITEMIZED.paramValue == "per_item" -> ITEMIZED.paramValue
                else -> SIMPLE.paramValue
            } ?: ""

        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when {
                paramValue == SIMPLE.paramValue -> SIMPLE.displayValue
                paramValue == ITEMIZED.paramValue -> ITEMIZED.displayValue
                else -> ""
            }
        }

        /**
         * Returns Any? because an unmatched or null label yields the integer 0 rather than a
         * parameter string.
         */
        fun convertDisplayToParamValue(displayValue: String?): Any? {
            return when {
                displayValue == SIMPLE.displayValue -> SIMPLE.paramValue
                displayValue == ITEMIZED.displayValue -> ITEMIZED.paramValue
                else -> 0
            }
        }
    }
}
