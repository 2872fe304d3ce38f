/*
 * Declares Room queries for the invoice table: a caller-built list query that pairs invoices with
 * customer data, two row counts, lookup and delete by id, bulk delete, and a full wipe.
 */
package com.seldavik.quotationpro.data.local.dao.proforma_invoice

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface ProformaInvoiceDao : BaseDao<InvoiceEntity> {

    @Transaction
    @RawQuery(observedEntities = [InvoiceEntity::class])
    suspend fun getProformaInvoiceListData(query: SupportSQLiteQuery): List<ProformaInvoiceWithCustomer>

    /**
     * Returns the first column of the first row of the caller's query as an Int, so the SQL must
     * select a single count-like value.
     */
    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    @Query("SELECT COUNT(*) FROM invoice")
    suspend fun getRowCount(): Int

    /**
     * Returns null when no invoice has that id.
     */
    @Query("SELECT * FROM invoice WHERE id= :invoiceId")
    suspend fun getProformaInvoiceDetailById(invoiceId: Long): InvoiceEntity?

    @Query("DELETE FROM invoice WHERE id= :invoiceId")
    suspend fun deleteProformaInvoiceById(invoiceId: Long): Int

    @Query("DELETE FROM invoice where id in (:idList)")
    suspend fun deleteProformaInvoiceByIds(idList: List<Long>)

    @Query("DELETE FROM invoice")
    suspend fun nukeTable()
}
