/*
 * Gson payload that names by id the product to remove; productId may be null.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveProduct(
    @Expose
    @SerializedName("productId")
    val productId: Long?
)
