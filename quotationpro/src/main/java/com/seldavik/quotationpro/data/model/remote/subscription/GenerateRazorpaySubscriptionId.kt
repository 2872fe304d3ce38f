/*
 * Gson model that reads a Razorpay subscription id, key id and plan id from JSON, and also holds a
 * plan object on the app side.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing

data class GenerateRazorpaySubscriptionId(
    @SerializedName("razorpaySubscriptionId")
    @Expose
    val razorpaySubscriptionId: String?,

    @SerializedName("planId")
    @Expose
    val planId: Int?,

    @SerializedName("razorpayKeyId")
    @Expose
    val razorpayKeyId: String?,

    var selectedPlan: SubscriptionPlanWithPricing?
)
