/*
 * Implements the plan adapter's click callback with an empty body, so any reported plan click has
 * no effect.
 */
package com.seldavik.quotationpro.ui.subscription

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

/**
 * Plan click listener that ignores clicks.
 */
class SubscriptionActivityOldClickListener internal constructor() : PlanListAdapterOld.ClickListener {
    override fun onItemClick(position: Int, plan: SubscriptionPlanEntity) {
    }
}
