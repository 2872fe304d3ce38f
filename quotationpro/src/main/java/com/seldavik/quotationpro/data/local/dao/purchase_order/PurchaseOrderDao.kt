/*
 * Room DAO that serves purchase orders from the quotation table, reading and deleting
 * QuotationEntity rows. Its counts, lookups and deletes therefore reach the same rows as
 * QuotationDao. The list method runs a caller-built raw query inside a transaction and maps the
 * rows into PurchaseOrderWithCustomer.
 */
package com.seldavik.quotationpro.data.local.dao.purchase_order

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

@Dao
interface PurchaseOrderDao : BaseDao<QuotationEntity> {

    /**
     * Reads quotation into QuotationEntity-based results; both the list and its
     * elements are declared nullable.
     */
    @Transaction
    @RawQuery(observedEntities = [QuotationEntity::class])
    suspend fun getPurchaseOrderListData(query: SupportSQLiteQuery):
            List<PurchaseOrderWithCustomer?>?

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    /**
     * No WHERE clause, so this counts every non-null id in quotation.
     */
    @Query("select COUNT(id) from quotation")
    suspend fun getRowCount(): Int

    /**
     * Looks up any quotation row with this id.
     */
    @Query("SELECT * FROM quotation where id = :quotationId")
    suspend fun getPurchaseOrderDetailById(quotationId: Long): QuotationEntity?

    @Query("DELETE FROM quotation where id = :quotationId")
    suspend fun deletePurchaseOrderById(quotationId: Long): Int

    @Query("DELETE FROM quotation where id in (:idList)")
    suspend fun deletePurchaseOrderById(idList: List<Long>)

    /**
     * Deletes every quotation row, the same table that QuotationDao.nukeTable clears.
     */
    @Query("DELETE FROM quotation")
    suspend fun nukeTable()
}
