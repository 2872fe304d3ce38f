/*
 * Holds an invoice and its Base64 PDF, plus two fields for a local PDF file.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GenerateInvoicePdf(
    @Expose
    @SerializedName("invoice")
    val invoice: InvoiceSync.InvoiceData?,
    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?,
    var pdfAbsolutePath:String?,
    var tempPdfFile: File?,
)
