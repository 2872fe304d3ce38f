/*
 * Room DAO that finds the price row for a plan, currency and provider, deletes price rows by an id
 * list, or clears the table.
 */
package com.seldavik.quotationpro.data.local.dao.subscription

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity

@Dao
interface SubscriptionPlanPricingDao: BaseDao<SubscriptionPlanPricingEntity> {

    /**
     * COLLATE NOCASE lets "usd" match "USD". With several matches, ORDER BY id DESC and a
     * single-object return give the row with the highest id.
     */
    @Query("SELECT * FROM subscription_plan_pricing WHERE plan_id = :planId AND " +
            "currency = :currency COLLATE NOCASE AND provider = :provider ORDER BY id DESC")
    suspend fun getPlanPriceByCurrency(
        planId: Int,
        currency: String,
        provider: String
    ): SubscriptionPlanPricingEntity?

    @Query("DELETE FROM subscription_plan_pricing WHERE id in (:idList)")
    suspend fun removePlanPriceById(idList: List<Int>)

    @Query("DELETE FROM subscription_plan_pricing")
    suspend fun nukeTable()
}
