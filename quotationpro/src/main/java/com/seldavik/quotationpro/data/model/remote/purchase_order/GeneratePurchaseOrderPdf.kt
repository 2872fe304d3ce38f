/*
 * Holds a purchase order and its Base64 PDF, plus local file fields.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GeneratePurchaseOrderPdf (
   @SerializedName("quotation") @Expose val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?,
   @SerializedName("pdfFileBase64") @Expose val pdfFileBase64: String?,
    var pdfAbsolutePath: String ?,
    var tempPdfFile: File ?,
)
