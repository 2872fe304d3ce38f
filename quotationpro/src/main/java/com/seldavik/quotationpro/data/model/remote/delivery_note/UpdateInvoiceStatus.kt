/*
 * Wraps one nullable invoice data object, which Gson reads and writes under the JSON key invoice.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateInvoiceStatus(
    @Expose
    @SerializedName("invoice")
    val invoice: InvoiceSync.InvoiceData?
)
