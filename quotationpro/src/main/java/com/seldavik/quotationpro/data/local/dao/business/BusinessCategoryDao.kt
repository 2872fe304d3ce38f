/*
 * Room DAO for business_category that lists categories, fetches one by id, and can empty the
 * table.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity

@Dao
interface BusinessCategoryDao : BaseDao<BusinessCategoryEntity> {

    /**
     * The highest position comes first, and rows with equal position have no guaranteed order.
     */
    @Query("SELECT * FROM business_category ORDER BY position DESC")
    suspend fun getBusinessCategoryList(): List<BusinessCategoryEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM business_category WHERE id = :categoryId")
    suspend fun getBusinessCategoryDetail(categoryId: Long): BusinessCategoryEntity?

    @Query("DELETE FROM business_category")
    suspend fun nukeTable()
}
