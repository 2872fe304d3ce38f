/*
 * Gson model pairing receipt data with a Base64 PDF. It adds local path and file slots that are
 * filled in later.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GenerateReceiptPdf(
    @SerializedName("receipt") @Expose val invoice: ReceiptSync.ReceiptData?,
    @SerializedName("pdfFileBase64") @Expose val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
)
