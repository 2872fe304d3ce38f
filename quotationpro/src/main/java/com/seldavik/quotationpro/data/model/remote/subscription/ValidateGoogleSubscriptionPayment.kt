/*
 * Gson model for a Google subscription validation response, holding the active subscription under
 * JSON key "subscription" and the user under "user"; either may be null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity

data class ValidateGoogleSubscriptionPayment(
    @Expose
    @SerializedName("subscription")
    val subscriptionDetail: ActiveSubscriptionEntity?,

    @Expose
    @SerializedName("user")
    val user: AuthUserEntity?
)
