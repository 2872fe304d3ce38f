/*
 * Gson payload pairing an optional category with an optional product, reusing the data classes
 * from SyncProductResponse.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateProduct(
    @Expose
    @SerializedName("category")
    val category: SyncProductResponse.CategoryData?,

    @Expose
    @SerializedName("product")
    val product: SyncProductResponse.ProductData?,
)
