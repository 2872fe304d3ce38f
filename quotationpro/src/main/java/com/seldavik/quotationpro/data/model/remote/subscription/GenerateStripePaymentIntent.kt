/*
 * Gson model holding a Stripe payment intent client secret, publishable key and plan id; all are
 * nullable, so absent JSON keys become null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateStripePaymentIntent(
    @SerializedName("paymentIntentClientSecret")
    @Expose
    val paymentIntentClientSecret: String?,

    @SerializedName("stripePublishableKey")
    @Expose
    val stripePublishableKey: String?,

    @SerializedName("planId")
    @Expose
    val planId: Int?
)
