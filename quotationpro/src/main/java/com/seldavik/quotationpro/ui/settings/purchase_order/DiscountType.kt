/*
 * Pairs the three discount modes' labels with the lowercase keys stored for them, and converts
 * either way with an empty-string fallback for null or unknown text. It also resolves the default
 * mode from PurchaseOrderSettingDefaults.DEFAULT_DISCOUNT_SETTING.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

enum class DiscountType(var displayValue: String?, var paramValue: String?)
{
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    constructor() : this(null, null)


    companion object
    {
        // Matching is exact and case-sensitive: "Per Item" gives "per_item", but "per item" gives
        // "".
        fun convertDisplayToParamValue(displayValue: String?): String?
        {
            return if (displayValue == NO_DISCOUNT.displayValue)
            {
                NO_DISCOUNT.paramValue
            }
            else if (displayValue == PER_ITEM.displayValue)
            {
                PER_ITEM.paramValue
            }
            else if (displayValue == ON_TOTAL.displayValue)
            {
                ON_TOTAL.paramValue
            }
            else
            {
                ""
            }
        }


        fun convertParamToDisplayValue(paramValue: String?): String?
        {
            return if (paramValue == NO_DISCOUNT.paramValue)
            {
                NO_DISCOUNT.displayValue
            }
            else if (paramValue == PER_ITEM.paramValue)
            {
                PER_ITEM.displayValue
            }
            else if (paramValue == ON_TOTAL.paramValue)
            {
                ON_TOTAL.displayValue
            }
            else
            {
                ""
            }
        }


        // Checks the default constant against PER_ITEM and ON_TOTAL only. Any other value,
        // including the current "no_discount", lands in the else branch and yields NO_DISCOUNT's
        // key.
        fun getDefaultParamValue(): String
        {
            // Starts empty and stays empty only if the chosen constant's paramValue is null, since
            // let runs just for non-null values.
            var paramValue = ""

            if (PurchaseOrderSettingDefaults.DEFAULT_DISCOUNT_SETTING == PER_ITEM.paramValue)
            {
                PER_ITEM.paramValue?.let()
                { paramValue = it }
            }
            else if (PurchaseOrderSettingDefaults.DEFAULT_DISCOUNT_SETTING == ON_TOTAL.paramValue)
            {
                ON_TOTAL.paramValue?.let()
                { paramValue = it }
            }
            else
            {
                NO_DISCOUNT.paramValue?.let()
                { paramValue = it }
            }

            return paramValue
        }
    }
}
