/*
 * Room DAO that returns all active_subscription rows as a map with Long keys, and can delete every
 * row.
 */
package com.seldavik.quotationpro.data.local.dao.subscription

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity

@Dao
interface ActiveSubscriptionDao: BaseDao<ActiveSubscriptionEntity> {

    @Query("SELECT * FROM active_subscription")
    suspend fun getActiveSubscriptionMap(): Map<Long, ActiveSubscriptionEntity>

    @Query("DELETE FROM active_subscription")
    suspend fun nukeTable()
}
