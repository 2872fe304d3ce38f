/*
 * Room DAO for the receipt table. getReceiptListData maps a caller-built raw query into
 * ReceiptWithCustomer inside a transaction, and a raw getRowCount overload runs a caller-built
 * count query. The other methods fetch or delete by id, by id list or by customer_id, or clear the
 * table.
 */
package com.seldavik.quotationpro.data.local.dao.receipt

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity

@Dao
interface ReceiptDao : BaseDao<ReceiptEntity> {

    @Transaction
    @RawQuery(observedEntities = [ReceiptEntity::class])
    suspend fun getReceiptListData(query: SupportSQLiteQuery): List<ReceiptWithCustomer?>?

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    /**
     * Counts non-null ids across the whole receipt table.
     */
    @Query("select COUNT(id) from receipt")
    suspend fun getRowCount(): Int

    @Query("SELECT * FROM receipt where id = :invoiceId")
    suspend fun getReceiptDetailById(invoiceId: Long): ReceiptEntity?

    @Query("DELETE FROM receipt where id = :invoiceId")
    suspend fun deleteReceiptById(invoiceId: Long): Int

    @Query("DELETE FROM receipt where id in (:idList)")
    suspend fun deleteReceiptById(idList: List<Long>)

    /**
     * Deletes every receipt of the given customer in one statement.
     */
    @Query("DELETE FROM receipt where customer_id = :customerId")
    suspend fun deleteReceiptByCustomerId(customerId: Long)

    @Query("DELETE FROM receipt")
    suspend fun nukeTable()
}
