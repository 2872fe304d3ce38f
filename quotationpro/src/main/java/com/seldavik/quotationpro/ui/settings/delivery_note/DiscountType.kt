/*
 * Names the discount modes and converts between their stored parameter strings and their display
 * labels, returning an empty string for anything unmatched.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

enum class DiscountType(var displayValue: String, var paramValue: String) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object{
        /**
         * For example "per_item" gives "Per Item", while "Per Item" or null gives "" because only
         * parameter strings are compared here.
         */
        fun convertParamToDisplayValue(paramValue: String?): String {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        fun convertDisplayToParamValue(displayValue: String?): String{
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        /**
         * Only PER_ITEM and ON_TOTAL are matched, so the current "no_discount" and any
         * unrecognised default both fall through to NO_DISCOUNT's parameter.
         */
        fun getDefaultParamValue(): String {
            return when (DeliveryNoteSettingDefaults.DEFAULT_DISCOUNT_SETTING) {
                PER_ITEM.paramValue -> PER_ITEM.paramValue
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue
                else -> NO_DISCOUNT.paramValue
            }
        }
    }
}
