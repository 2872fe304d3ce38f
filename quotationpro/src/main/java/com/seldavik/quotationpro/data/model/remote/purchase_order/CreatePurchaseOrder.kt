/*
 * Gson model for a created purchase order: the order sits under JSON key "quotation", beside usage
 * limits, counts and a Base64-encoded PDF.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null.
 */
data class CreatePurchaseOrder (
  @SerializedName("quotation") @Expose val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?,
  @SerializedName("poFreeUsageLimit") @Expose val poFreeUsageLimit: Int?,
  @SerializedName("poCount") @Expose val poCount: Long?,
  @SerializedName("totalUsageCount") @Expose var totalUsageCount: Long?,
  @SerializedName("totalFreeUsageCount") @Expose var totalFreeUsageCount: Long?,
  @SerializedName("pdfFileBase64") @Expose val pdfFileBase64: String?,
)
