package com.seldavik.quotationpro.ui.settings.receipt

/**
 * Pairs a label with a stored key, for example "Per Item" with "per_item". Either converter
 * returns "" for null or unknown input.
 */
enum class DiscountType(var displayValue: String?, var paramValue: String?) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {

        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        fun getDefaultParamValue(): String {
            // A default that equals no key falls through to NO_DISCOUNT, as "no_discount" itself
            // does, so the result is always one of the three keys.
            return when (ReceiptSettingDefaults.DEFAULT_DISCOUNT_SETTING) {
                PER_ITEM.paramValue -> PER_ITEM.paramValue ?: ""
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue ?: ""
                else -> NO_DISCOUNT.paramValue ?: ""
            }
        }
    }
}
