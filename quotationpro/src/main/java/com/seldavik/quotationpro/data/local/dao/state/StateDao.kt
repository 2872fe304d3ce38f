/*
 * Declares access to the state table: the shared BaseDao writes, a case-insensitive name-sorted
 * read, and a delete-all.
 */
package com.seldavik.quotationpro.data.local.dao.state

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.state.StateEntity

@Dao
interface StateDao : BaseDao<StateEntity> {

    @Query("SELECT * FROM state ORDER BY name COLLATE NOCASE ASC")
    suspend fun getStateList(): List<StateEntity>?

    @Query("DELETE FROM state")
    suspend fun nukeTable()
}
