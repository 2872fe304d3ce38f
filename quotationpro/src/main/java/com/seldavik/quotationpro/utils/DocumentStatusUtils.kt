/*
 * Builds a StatusInfo directly from an already-resolved status constant, copying its label,
 * backend value and colour.
 */
package com.seldavik.quotationpro.utils

object DocumentStatusUtils {

    fun getStatusInfo(status: DocumentStatus.InvoiceStatus): DocumentStatus.StatusInfo =
        DocumentStatus.StatusInfo(status.displayName,status.apiValue, status.colorRes)

    fun getStatusInfo(status: DocumentStatus.QuotationStatus): DocumentStatus.StatusInfo =
        DocumentStatus.StatusInfo(status.displayName,status.apiValue, status.colorRes)

}
