/*
 * Wraps one quotation id under the JSON key quotationId for Gson.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveQuotation(
    @Expose
    @SerializedName("quotationId")
    val quotationId: Long?
)
