/*
 * Carries only a category id, read from the "categoryId" key.
 */
package com.seldavik.quotationpro.data.model.remote.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveCategory (
    @Expose @SerializedName("categoryId") val categoryId: Int?,
)
