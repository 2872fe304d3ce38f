/*
 * Reads and deletes rows of the invoice table, including caller-built raw queries for filtered
 * listings joined with customer data and their matching counts.
 */
package com.seldavik.quotationpro.data.local.dao.delivery_note

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface DeliveryNoteDao : BaseDao<InvoiceEntity> {

    @Transaction
    @RawQuery(observedEntities = [InvoiceEntity::class])
    suspend fun getInvoiceListData(query: SupportSQLiteQuery): List<InvoiceWithCustomer>

    /**
     * The caller's query must yield a single integer, such as a COUNT(*) that uses the same filter
     * as the listing query.
     */
    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    /**
     * Counts every invoice, with no filter.
     */
    @Query("SELECT COUNT(*) FROM invoice")
    suspend fun getRowCount(): Int

    @Query("SELECT * FROM invoice WHERE id= :invoiceId")
    suspend fun getInvoiceDetailById(invoiceId: Long): InvoiceEntity?

    @Query("DELETE FROM invoice WHERE id= :invoiceId")
    suspend fun deleteInvoiceById(invoiceId: Long): Int

    /**
     * Unlike the single-id overload, this returns nothing, so the number of deleted rows is not
     * reported.
     */
    @Query("DELETE FROM invoice where id in (:idList)")
    suspend fun deleteInvoiceById(idList: List<Long>)

    @Query("DELETE FROM invoice")
    suspend fun nukeTable()
}
