/*
 * Pairs a quotation and Base64 PDF mapped by Gson with a local file path and file set in code.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

data class GenerateQuotationPdf(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?,
    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?

    )
