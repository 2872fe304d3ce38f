/*
 * Declares access to the terms table: an id-ordered read, two overloads of one name that delete by
 * a single id or by an id list, and a delete-all.
 */
package com.seldavik.quotationpro.data.local.dao.terms

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

@Dao
interface TermsDao : BaseDao<TermsEntity> {

    @Query("SELECT * FROM terms ORDER BY id ASC")
    suspend fun getTermsList(): List<TermsEntity>

    @Query("DELETE FROM terms WHERE id = :termId")
    suspend fun removeTermById(termId: Int)

    @Query("DELETE FROM terms WHERE id IN (:idList)")
    suspend fun removeTermById(idList: List<Int>)

    @Query("DELETE FROM terms")
    suspend fun nukeTable()
}
