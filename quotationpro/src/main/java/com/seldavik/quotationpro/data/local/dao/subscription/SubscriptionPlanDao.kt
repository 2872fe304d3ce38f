/*
 * Declares access to subscription_plan. Reads return only rows with is_active = 1, either as a
 * list or keyed by the id column. Rows can be deleted by an id list, where an empty list matches
 * nothing, or all at once.
 */
package com.seldavik.quotationpro.data.local.dao.subscription

import androidx.room.Dao
import androidx.room.MapColumn
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

@Dao
interface SubscriptionPlanDao : BaseDao<SubscriptionPlanEntity> {

    @Query("SELECT * FROM subscription_plan where is_active= 1")
    suspend fun getPlanList(): List<SubscriptionPlanEntity>

    @Query("SELECT * FROM subscription_plan where is_active= 1")
    suspend fun getPlanListMap(): Map<@MapColumn(columnName = "id") Int, SubscriptionPlanEntity>

    @Query("DELETE FROM subscription_plan where id in (:idList)")
    suspend fun removePlanById(idList: List<Int>)

    @Query("DELETE FROM subscription_plan")
    suspend fun nukeTable()
}
