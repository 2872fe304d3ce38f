package com.seldavik.quotationpro.data.local.dao.settings

import androidx.room.Dao
import androidx.room.MapColumn
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity

@Dao
interface SettingsDao : BaseDao<SettingsEntity> {

    @Query("SELECT * FROM app_settings")
    suspend fun getAppSettingsList(): List<SettingsEntity>?

    /**
     * App settings as key to value; the first row of a repeated key wins.
     */
    @Query("SELECT `key`, `value` FROM app_settings")
    suspend fun getAppSettingsMap(): Map<@MapColumn(columnName = "key") String, @MapColumn(columnName = "value") String>?

    @Query("DELETE FROM app_settings")
    suspend fun nukeTable()
}
