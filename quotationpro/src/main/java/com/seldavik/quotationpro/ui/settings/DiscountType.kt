/*
 * Lists the three discount modes, each pairing a UI label with its stored parameter string.
 */
package com.seldavik.quotationpro.ui.settings

// region DiscountType Enum
enum class DiscountType(val displayValue: String, val paramValue: String) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total")
}
// endregion
