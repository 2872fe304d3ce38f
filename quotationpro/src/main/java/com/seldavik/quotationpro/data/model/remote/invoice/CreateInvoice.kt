/*
 * Gson model pairing an invoice with usage counts, a free-usage limit and a Base64 PDF; every
 * field is nullable, so absent keys read as null.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the two total counters are var, so they can be changed after parsing.
 */
data class CreateInvoice(
    @Expose
    @SerializedName("invoice")
    val invoice: InvoiceSync.InvoiceData?,
    @Expose
    @SerializedName("invoiceFreeUsageLimit")
    val invoiceFreeUsageLimit: Int?,
    @Expose
    @SerializedName("invoiceCount")
    val invoiceCount: Long?,
    @Expose
    @SerializedName("totalUsageCount")
    var totalUsageCount: Long?,
    @Expose
    @SerializedName("totalFreeUsageCount")
    var totalFreeUsageCount: Long?,
    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?,
)
