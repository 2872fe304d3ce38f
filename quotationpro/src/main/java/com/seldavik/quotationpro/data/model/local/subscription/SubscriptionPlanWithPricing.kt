/*
 * Groups a subscription plan, its pricing, an optional active subscription and an optional header
 * string into one mutable record.
 */
package com.seldavik.quotationpro.data.model.local.subscription

data class SubscriptionPlanWithPricing(
    var subscriptionPlanEntity: SubscriptionPlanEntity?,
    var subscriptionPlanPricingEntity: SubscriptionPlanPricingEntity?,
    var activeSubscriptionEntity: ActiveSubscriptionEntity? = null,
    var planTypeHeader: String? = null
)
