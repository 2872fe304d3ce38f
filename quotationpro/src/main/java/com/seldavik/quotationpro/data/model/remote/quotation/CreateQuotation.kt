/*
 * Binds a JSON object through Gson to a quotation, a usage limit and counts, and a PDF held as a
 * Base64 string.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null; only the two total counts
 * are var and can change after parsing.
 */
data class CreateQuotation(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?,
    @Expose
    @SerializedName("quotationFreeUsageLimit")
    val quotationFreeUsageLimit: Int?,
    @Expose
    @SerializedName("quotationCount")
    val quotationCount: Long?,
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
