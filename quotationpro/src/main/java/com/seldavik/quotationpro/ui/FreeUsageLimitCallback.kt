/*
 * Host-side hooks for free-usage limits: ad and text queries, plan overrides, and subscription or
 * ad-watch clicks, each keyed by optional usage context.
 */
package com.seldavik.quotationpro.ui

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing

interface FreeUsageLimitCallback {


    fun shouldShowAd(usageContext: String?): Boolean

    fun onSubscriptionClicked(usageContext: String?)

    fun onWatchAdClicked(usageContext: String?)

    /**
     * Takes any FreeUsageLabel variant, so implementations branch over its three cases.
     */
    fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence

    fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing?

}
