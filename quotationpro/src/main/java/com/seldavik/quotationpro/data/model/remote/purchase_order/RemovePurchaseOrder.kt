/*
 * Gson model carrying one nullable purchase order id under the JSON key "quotationId".
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemovePurchaseOrder(
  @SerializedName("quotationId") @Expose val quotationId: Long?
)
