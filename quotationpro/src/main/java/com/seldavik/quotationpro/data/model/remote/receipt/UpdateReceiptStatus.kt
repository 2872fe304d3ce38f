/*
 * Gson model wrapping one nullable receipt under the "receipt" JSON key.
 */
package com.seldavik.quotationpro.data.model.remote.receipt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateReceiptStatus(
    @SerializedName("receipt") @Expose val receipt: ReceiptSync.ReceiptData?
)
