/*
 * Gson model naming one invoice by its id, which may be null.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveInvoice(
    @Expose
    @SerializedName("invoiceId")
    val invoiceId: Long?
)
