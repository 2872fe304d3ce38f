/*
 * Wraps one nullable invoice identifier, which Gson reads and writes under the JSON key invoiceId.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveInvoice(
    @Expose
    @SerializedName("invoiceId")
    val invoiceId: Long?
)
