/*
 * Room DAO for the invoice table. getInvoiceListData runs a caller-built SupportSQLiteQuery and
 * maps the rows into InvoiceWithCustomer. It is marked @Transaction, so the main rows and their
 * related rows are read in one transaction. One getRowCount overload runs a caller-built count
 * query, and the other counts every invoice. The remaining methods fetch or delete by id, by id
 * list or by customer_id, or clear the table.
 */
package com.seldavik.quotationpro.data.local.dao.invoice

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface InvoiceDao : BaseDao<InvoiceEntity> {

    @Transaction
    @RawQuery(observedEntities = [InvoiceEntity::class])
    suspend fun getInvoiceListData(query: SupportSQLiteQuery): List<InvoiceWithCustomer>

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    /**
     * COUNT(id) skips null ids, so it equals the number of rows only when id is never null.
     */
    @Query("select COUNT(id) from invoice")
    suspend fun getRowCount(): Int

    /**
     * The latest updated_at stored, or 0 for an empty table, so the next sync asks only for newer
     * invoices.
     */
    @Query("SELECT MAX(updated_at) FROM invoice")
    suspend fun getMaxSyncingDate(): Long

    @Query("SELECT * FROM invoice where id = :invoiceId")
    suspend fun getInvoiceDetailById(invoiceId: Long): InvoiceEntity?

    @Query("DELETE FROM invoice where id = :invoiceId")
    suspend fun deleteInvoiceById(invoiceId: Long): Int

    @Query("DELETE FROM invoice where id in (:idList)")
    suspend fun deleteInvoiceById(idList: List<Long>)

    /**
     * Deletes every invoice of the given customer in one statement.
     */
    @Query("DELETE FROM invoice where customer_id = :customerId")
    suspend fun deleteInvoicesByCustomerId(customerId: Long)

    @Query("DELETE FROM invoice")
    suspend fun nukeTable()
}
