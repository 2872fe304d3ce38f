/*
 * Sealed set of outcomes from a quotation detail view: a status change with its new status, an
 * edit, a removal, or no change.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

sealed class QuotationResultEvent {
    data class StatusUpdated(val quotationId: Long, val newStatus: String) : QuotationResultEvent()
    data class Edited(val id: Long) : QuotationResultEvent()
    data class Removed(val quotationId: Long) : QuotationResultEvent()
    data object NoChange : QuotationResultEvent()
}
