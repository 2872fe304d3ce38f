/*
 * Gson model for a Razorpay payment validation response; unlike the Google variant, "subscription"
 * maps to a plan entity, and "user" carries the user, both nullable.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

data class ValidateRazorpayPayment(
    @Expose
    @SerializedName("subscription")
    val subscription: SubscriptionPlanEntity?,

    @Expose
    @SerializedName("user")
    val user: AuthUserEntity?
)
