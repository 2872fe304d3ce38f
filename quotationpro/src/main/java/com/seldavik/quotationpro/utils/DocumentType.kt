/*
 * Lists document kinds, each paired with a subfolder name that uses underscores instead of spaces.
 */
package com.seldavik.quotationpro.utils

enum class DocumentType(val subfolderName: String) {
    QUOTATION("Quotation"),
    INVOICE("Invoice"),
    PROFORMA_INVOICE("Proforma_Invoice"),
    PURCHASE_ORDER("Purchase_Order"),
    DELIVERY_NOTE("Delivery_Note"),
    RECEIPT("Receipt"),
    REPORT_EXPORT("Report_Export")
}
