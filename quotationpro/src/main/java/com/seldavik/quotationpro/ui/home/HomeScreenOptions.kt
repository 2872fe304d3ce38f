/*
 * Lists the destinations a home card can open. HomeCardItem.optionTitle holds one of these values
 * to tell which action a tap selects.
 */
package com.seldavik.quotationpro.ui.home

enum class HomeScreenOptions {
    MAKE_QUOTATION,
    QUOTATION_LIST,
    QUOTATION_FOLLOWUP,
    QUOTATION_TEMPLATE,
    MAKE_INVOICE,
    INVOICE_LIST,
    MAKE_PURCHASE_ORDER,
    PURCHASE_ORDER_LIST,
    MAKE_DELIVERY_NOTE,
    DELIVERY_NOTE_LIST,
    MAKE_PROFORMA_INVOICE,
    PROFORMA_INVOICE_LIST,
    MAKE_BUDGET,
    BUDGET_LIST,
    BUDGET_FOLLOWUP,
    MAKE_RECEIPT,
    RECEIPT_LIST,
    SETTINGS,
    CONTACT_US
}
