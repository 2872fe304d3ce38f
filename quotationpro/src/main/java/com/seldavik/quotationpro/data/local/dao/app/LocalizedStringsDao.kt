/*
 * Room DAO for the localized_strings table that loads all of its rows or deletes them all,
 * extending BaseDao.
 */
package com.seldavik.quotationpro.data.local.dao.app

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity

@Dao
interface LocalizedStringsDao : BaseDao<LocalizedStringsEntity> {

    /**
     * With no ORDER BY, rows come back in whatever order SQLite returns.
     */
    @Query("SELECT * FROM localized_strings")
    suspend fun getLocalizedStringList(): List<LocalizedStringsEntity>

    @Query("DELETE FROM localized_strings")
    suspend fun nukeTable()
}
