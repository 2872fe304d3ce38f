/*
 * Wraps an invoice and its Base64 PDF read from JSON, plus a local path and temporary file for
 * that PDF.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

data class GenerateProformaInvoicePdf(
    @Expose
    @SerializedName("invoice")
    val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?,
    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
)
