/*
 * Maps a JSON object through Gson's SerializedName keys to invoice data, usage counters and a
 * Base64-encoded PDF string; every field is nullable, so a missing key leaves null.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * totalUsageCount and totalFreeUsageCount are var, so they can be reassigned after parsing, unlike
 * the other fields.
 */
data class CreateInvoice(
    @Expose
    @SerializedName("invoice")
    val invoice: InvoiceSync.InvoiceData?,

    @Expose
    @SerializedName("dnFreeUsageLimit")
    val dnFreeUsageLimit : Int?,

    @Expose
    @SerializedName("dnCount")
    val dnCount : Long?,

    @Expose
    @SerializedName("totalUsageCount")
    var totalUsageCount: Long?,

    @Expose
    @SerializedName("totalFreeUsageCount")
    var totalFreeUsageCount: Long?,

    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?
)
