/*
 * Gson model of a receipt-creation payload: the receipt data, free-usage limit and usage counters,
 * and an optional Base64 PDF. Every field is nullable, so missing JSON keys come out as null.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only totalUsageCount and totalFreeUsageCount are var and can be reassigned after parsing; the
 * rest stay read-only.
 */
data class CreateReceipt(
    @SerializedName("receipt") @Expose val receipt: ReceiptSync.ReceiptData?,
    @SerializedName("receiptFreeUsageLimit") @Expose  val receiptFreeUsageLimit: Int?,
    @SerializedName("receiptCount") @Expose val receiptCount: Long?,
    @SerializedName("totalUsageCount") @Expose var totalUsageCount: Long?,
    @SerializedName("totalFreeUsageCount") @Expose var totalFreeUsageCount: Long?,
    @SerializedName("pdfFileBase64") @Expose  val pdfFileBase64: String?,
)
