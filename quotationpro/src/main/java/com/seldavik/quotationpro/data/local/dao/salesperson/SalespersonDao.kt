/*
 * Reads and deletes salesperson rows. It returns a list sorted by sp_name ignoring case, or the
 * same rows keyed by sp_id, and deletes either one row by id or every row.
 */
package com.seldavik.quotationpro.data.local.dao.salesperson

import androidx.room.Dao
import androidx.room.MapColumn
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

@Dao
interface SalespersonDao : BaseDao<SalespersonEntity> {

    @Query("SELECT * FROM salesperson ORDER BY sp_name COLLATE NOCASE ASC")
    suspend fun getSalespersonList(): List<SalespersonEntity>

    /**
     * Map keys come from each row's sp_id column, giving one entry per row.
     */
    @Query("SELECT * FROM salesperson")
    suspend fun getSalespersonMap(): Map<@MapColumn(columnName = "sp_id") Long, SalespersonEntity>

    @Query("DELETE FROM salesperson WHERE sp_id = :id")
    suspend fun deleteSalespersonById(id: Long)

    @Query("DELETE FROM salesperson")
    suspend fun nukeTable()
}
