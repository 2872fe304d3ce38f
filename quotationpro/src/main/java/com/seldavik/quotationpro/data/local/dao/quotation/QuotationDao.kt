/*
 * Room DAO for the quotation table. getQuotationListData maps a caller-built raw query into
 * QuotationWithCustomer inside a transaction, and a raw getRowCount overload runs a caller-built
 * count query. The other methods fetch or delete by id, by id list or by customer_id, or clear the
 * table.
 */
package com.seldavik.quotationpro.data.local.dao.quotation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

@Dao
interface QuotationDao : BaseDao<QuotationEntity> {

    /**
     * The transaction keeps the main query and the loading of its related rows consistent; the
     * list and its elements are both declared nullable.
     */
    @Transaction
    @RawQuery(observedEntities = [QuotationEntity::class])
    suspend fun getQuotationListData(query: SupportSQLiteQuery): List<QuotationWithCustomer?>?

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    @Query("select COUNT(id) from quotation")
    suspend fun getRowCount(): Int

    @Query("SELECT * FROM quotation where id = :quotationId")
    suspend fun getQuotationDetailById(quotationId: Long): QuotationEntity?

    @Query("DELETE FROM quotation where id = :quotationId")
    suspend fun deleteQuotationById(quotationId: Long): Int

    @Query("DELETE FROM quotation where id in (:idList)")
    suspend fun deleteQuotationById(idList: List<Long>)

    /**
     * Removes all quotations of one customer; InvoiceDao and ReceiptDao have matching
     * delete-by-customer queries.
     */
    @Query("DELETE FROM quotation where customer_id = :customerId")
    suspend fun deleteQuotationsByCustomerId(customerId: Long)

    @Query("DELETE FROM quotation")
    suspend fun nukeTable()
}
