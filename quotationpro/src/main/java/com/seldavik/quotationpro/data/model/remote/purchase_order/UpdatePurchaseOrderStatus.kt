/*
 * Wraps a single, possibly null purchase order under JSON key "quotation" for Gson serialization.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePurchaseOrderStatus(
    @SerializedName("quotation") @Expose val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?
)
