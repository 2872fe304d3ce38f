/*
 * Reads and clears the region table: all regions sorted by name ignoring case, or one region
 * looked up by its code.
 */
package com.seldavik.quotationpro.data.local.dao.region

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.region.RegionEntity

@Dao
interface RegionDao : BaseDao<RegionEntity> {

    @Query("SELECT * FROM region ORDER BY name COLLATE NOCASE ASC")
    suspend fun getRegionData(): List<RegionEntity>

    /**
     * A null regionCode matches no row, since code = NULL is never true in SQL.
     */
    @Query("SELECT * FROM region WHERE code = :regionCode")
    suspend fun getRegionByRegionCode(regionCode: String?): RegionEntity?

    @Query("DELETE FROM region")
    suspend fun nukeTable()
}
