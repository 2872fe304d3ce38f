/*
 * Room DAO for the business table that fetches at most one row by its id or by owner_id, giving
 * null when absent, and can delete every row.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity

@Dao
interface BusinessDao : BaseDao<BusinessEntity> {

    @Query("SELECT * FROM business where id = :businessId LIMIT 1")
    suspend fun getBusinessData(businessId: Long): BusinessEntity?

    @Query("SELECT * FROM business where owner_id = :userId LIMIT 1")
    suspend fun getBusinessByUserId(userId: Long): BusinessEntity?

    @Query("DELETE FROM business")
    suspend fun nukeTable()
}
