/*
 * Carries a single term id under JSON key "term_id", nullable.
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveTerm(
    @Expose
    @SerializedName("term_id")
    val termId: Int?
)
