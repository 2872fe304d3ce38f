/*
 * Wraps one nullable invoice under the JSON key "invoice".
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateInvoiceStatus(
    @Expose
    @SerializedName("invoice")
    val invoice: InvoiceSync.InvoiceData?,
)
