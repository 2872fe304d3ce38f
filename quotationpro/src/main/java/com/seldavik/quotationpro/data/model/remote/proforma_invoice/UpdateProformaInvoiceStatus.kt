/*
 * Wraps a nullable invoice under the JSON key "invoice", the same key and type the create and PDF
 * models use.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateProformaInvoiceStatus(
    @Expose
    @SerializedName("invoice")
    val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?,
)
