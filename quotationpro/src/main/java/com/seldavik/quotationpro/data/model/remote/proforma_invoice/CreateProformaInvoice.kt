/*
 * Gson model pairing an invoice object under the key "invoice" with usage counters and a Base64
 * PDF string.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null; only the two total counts are var and can
 * change after construction.
 */
data class CreateProformaInvoice(
    @Expose @SerializedName("invoice")
    val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?,
    @Expose @SerializedName("piFreeUsageLimit")
    val piFreeUsageLimit: Int?,
    @Expose @SerializedName("piCount")
    val piCount: Long?,
    @Expose @SerializedName("totalUsageCount")
    var totalUsageCount: Long?,
    @Expose @SerializedName("totalFreeUsageCount")
    var totalFreeUsageCount: Long?,
    @Expose @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?
)
