/*
 * Three tax modes, each pairing a display label with its parameter value.
 */
package com.seldavik.quotationpro.ui.settings

enum class TaxType(
    val displayValue: String,
    val paramValue: String
) {
    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

}
