/*
 * Gson payload carrying only the nullable id of the receipt to remove.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveReceipt(
    @SerializedName("receiptId") @Expose val receiptId: Long?
)
