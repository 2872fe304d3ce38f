/*
 * Lists the report kinds, each with a lowercase key and a display label, and turns either form
 * back into a constant, ignoring case and surrounding spaces.
 */
package com.seldavik.quotationpro.ui.settings.report

enum class ReportType(
    val type: String,
    val displayName: String
) {
    QUOTATION("quotation", "Quotation"),
    PURCHASE_ORDER("purchase order", "Purchase Order"),
    INVOICE("invoice", "Invoice"),
    PROFORMA_INVOICE("proforma invoice", "Proforma Invoice"),
    DELIVERY_NOTE("delivery note", "Delivery Note");

    companion object {
        private val mapByType = entries.associateBy { it.type.lowercase() }

        fun fromType(type: String?): ReportType? {
            // A null argument stays null through the safe calls and matches no entry; " Invoice "
            // becomes "invoice" and returns INVOICE.
            return mapByType[type?.trim()?.lowercase()]
        }
        fun fromDisplayName(displayName: String?): ReportType? {
            return entries.firstOrNull {
                it.displayName.lowercase() == displayName?.trim()?.lowercase()
            }
        }
    }
}
