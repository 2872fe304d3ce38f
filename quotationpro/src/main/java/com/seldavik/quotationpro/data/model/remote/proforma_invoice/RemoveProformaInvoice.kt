/*
 * Gson model carrying one nullable invoice id under the JSON key "invoiceId".
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveProformaInvoice(
    @Expose @SerializedName("invoiceId")
    val invoiceId: Long?,
)
