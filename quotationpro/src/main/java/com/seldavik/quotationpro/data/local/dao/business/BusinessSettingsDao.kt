package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity

@Dao
interface BusinessSettingsDao: BaseDao<BusinessSettingEntity> {

    // Replaces all stored settings with the given list
    @Transaction
    suspend fun updateBusinessSettings(list: List<BusinessSettingEntity>): List<Long> {
        // The delete runs first inside the same transaction, so old and new settings are never
        // mixed; an empty list leaves the table empty.
        nukeTable()
        return insertBatch(list)
    }

    @Transaction
    suspend fun getBusinessSettingsMap(): Map<String, List<BusinessSettingEntity>> {
        // Settings with a null group are grouped under "Others"; each group keeps the row order of
        // the query.
        return getBusinessSettings().groupBy { it.group?:"Others" }
    }

    @Query("SELECT * FROM business_settings")
    suspend fun getBusinessSettings(): List<BusinessSettingEntity>

    @Query("DELETE FROM business_settings")
    suspend fun nukeTable()
}
