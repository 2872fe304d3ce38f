/*
 * Gson model pairing a plan id with a mail-sent flag; both are nullable, so absent JSON keys
 * become null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateGooglePaymentIntent(
    @SerializedName("planId")
    @Expose
    val planId: Int?,
    @SerializedName("isMailSent")
    @Expose
    val isMailSent: Boolean?
)
