/*
 * Gson model for a subscription sync. The add section carries plan and pricing entities, and the
 * remove section carries plan and pricing ids. Either section, and each list inside it, may be
 * null, so callers must check before use.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity
import java.io.Serializable

data class SyncSubscriptionResponse(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    data class Add(
        @SerializedName("subscriptionPlanList")
        @Expose
        val subscriptionPlanList: List<SubscriptionPlanEntity>?,
        @SerializedName("subscriptionPricingList")
        @Expose
        val subscriptionPricingList: List<SubscriptionPlanPricingEntity>?
    )

    /**
     * Only this nested class implements Serializable; the outer response and Add do not.
     */
    data class Remove(
        @SerializedName("subscriptionPlanIds")
        @Expose
        val subscriptionPlanIds: List<Int>?,
        @SerializedName("subscriptionPricingIds")
        @Expose
        val subscriptionPricingIds: List<Int>?
    ) : Serializable
}
