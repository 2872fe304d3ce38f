/*
 * Wraps one term, shaped like sync term data, under JSON key "terms".
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateTerms(
    @Expose
    @SerializedName("terms")
    val termsEntity: SyncTermsResponse.TermData?
)
