/*
 * Wraps one category under the "category" key, reusing the product sync reply's category type; an
 * absent key gives null.
 */
package com.seldavik.quotationpro.data.model.remote.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.remote.product.SyncProductResponse

data class AddUpdateCategory (
    @Expose @SerializedName("category") val category: SyncProductResponse.CategoryData?,
)
