/*
 * Wraps one quotation under the JSON key quotation for Gson to read or write.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateQuotationStatus(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?
)
