/*
 * Maps invoice and quotation status strings to enum constants that carry a UI label and a colour
 * resource. Each enum's companion scans its entries case-insensitively and returns null when
 * nothing matches. The two get functions read the status from an entity, resolve it through
 * fromApiValue and copy the constant's fields into a StatusInfo.
 */
package com.seldavik.quotationpro.utils

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

object DocumentStatus {

    // Invoice status enum
    @Keep
    enum class InvoiceStatus(
        val apiValue: String,     // what backend sends
        val displayName: String,  // what you show in UI
        @ColorRes val colorRes: Int
    ) {
        PAID("paid", "Paid", R.color.invoice_status_paid),
        UNPAID("unpaid", "Unpaid", R.color.invoice_status_unpaid),
        PARTIALLY_PAID("partially-paid", "Partially Paid", R.color.invoice_status_partially_paid),
        CANCELLED("cancelled", "Cancelled", R.color.invoice_status_cancelled);

        companion object {
            /**
             * Returns the first entry whose apiValue equals the input ignoring case, so "PAID"
             * gives PAID, while null or unknown text gives null; "partially paid" with a space
             * fails because the hyphen must match.
             */
            fun fromApiValue(value: String?): InvoiceStatus? {
                return entries.find { it.apiValue.equals(value, ignoreCase = true) }
            }

            /**
             * Matches labels instead, so "partially paid" finds PARTIALLY_PAID here.
             */
            fun fromDisplayName(name: String?): InvoiceStatus? {
                return entries.find { it.displayName.equals(name, ignoreCase = true) }
            }
        }
    }

    // Quotation status enum
    @Keep
    enum class QuotationStatus(
        val apiValue: String,
        val displayName: String,
        @ColorRes val colorRes: Int
    ) {
        /**
         * The displayName keeps the hyphen, so fromDisplayName("in progress") returns null.
         */
        IN_PROGRESS("in-progress", "In-Progress", R.color.quotation_status_in_progress),
        APPROVED("approved", "Approved", R.color.quotation_status_approved),
        REJECTED("rejected", "Rejected", R.color.quotation_status_rejected);

        companion object {
            fun fromApiValue(value: String?): QuotationStatus? {
                return entries.find { it.apiValue.equals(value, ignoreCase = true) }
            }

            fun fromDisplayName(name: String?): QuotationStatus? {
                return entries.find { it.displayName.equals(name, ignoreCase = true) }
            }
        }
    }

    // Helper to fetch display + color easily
    data class StatusInfo(
        val displayName: String,
        val apiValue: String,
        @ColorRes val colorRes: Int
    )

    /**
     * A null invoice or a status that no constant matches ends in null, and startOfTodayMillis is
     * used only in the due-date branch.
     */
    fun getInvoiceStatusInfo(invoice: InvoiceEntity?, startOfTodayMillis: Long): DocumentStatus.StatusInfo? {
        val invoiceStatus = invoice?.status
        val dueDate = invoice?.dueDate

        return DocumentStatus.InvoiceStatus.fromApiValue(invoiceStatus)
            ?.let { DocumentStatus.StatusInfo(it.displayName, it.apiValue, it.colorRes) }
            ?: run {
                // The due date is compared, but no status is derived from it
                if (dueDate != null && dueDate != 0L) {
                    dueDate.compareTo(startOfTodayMillis)
                }
                null
            }
    }

    /**
     * Null entity or unknown status returns null.
     */
    fun getQuotationStatusInfo(quotation: QuotationEntity?): StatusInfo? {
        val quotationStatus = quotation?.status
        return QuotationStatus.fromApiValue(quotationStatus)
            ?.let { StatusInfo(it.displayName, it.apiValue, it.colorRes) }
    }
}
