/*
 * Room DAO that reads and patches the business_stats row kept for a business_id, which holds
 * counts and free-usage limits for each document type. Each update method loads the current row,
 * copies it with only the fields whose arguments are non-null replaced, and writes the copy back
 * through the inherited update. Because the methods are marked @Transaction, the read and the
 * write run in one Room transaction. When no row exists for the business, the update methods
 * return without inserting one.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity

@Dao
interface BusinessStatsDao : BaseDao<BusinessStatsEntity> {

    /**
     * LIMIT 1 without ORDER BY means that if several rows share a business_id, only one of them,
     * in no fixed order, is returned and therefore patched.
     */
    @Query("SELECT * FROM business_stats where business_id = :businessId LIMIT 1")
    suspend fun getBusinessStatsData(businessId: Long): BusinessStatsEntity?

    // Null arguments keep the stored values
    @Transaction
    suspend fun updateBusinessStats(
        businessId: Long,
        quotationFreeUsageLimit: Int? = null,
        quotationCount: Long? = null,
        invoiceFreeUsageLimit: Int? = null,
        invoiceCount: Long? = null,
        purchaseOrderFreeUsageLimit: Int? = null,
        purchaseOrderCount: Long? = null,
        proformaInvoiceFreeUsageLimit: Int? = null,
        proformaInvoiceCount: Long? = null,
        dnFreeUsageLimit: Int? = null,
        dnCount: Long? = null,
        totalUsageCount: Long? = null,
        totalFreeUsageCount: Long? = null,
        receiptFreeUsageLimit: Int? = null,
        receiptCount:Long? = null
    ) {
        // A missing stats row ends the call silently; the method returns Unit, so callers cannot
        // tell that nothing was written.
        val currentEntity = getBusinessStatsData(businessId)?: return
        // Example: with stored quotationCount 4 and quotationFreeUsageLimit 10, a call passing
        // only quotationCount = 5 writes count 5 and keeps limit 10. The purchaseOrder and
        // proformaInvoice arguments land in the po and pi fields. A value cannot be reset to null
        // through this method, since null means keep.
        val updatedEntity = currentEntity.copy(
            quotationFreeUsageLimit =  quotationFreeUsageLimit ?: currentEntity.quotationFreeUsageLimit,
            quotationCount = quotationCount ?: currentEntity.quotationCount,
            invoiceFreeUsageLimit =  invoiceFreeUsageLimit ?: currentEntity.invoiceFreeUsageLimit,
            invoiceCount = invoiceCount ?: currentEntity.invoiceCount,
            poFreeUsageLimit =  purchaseOrderFreeUsageLimit ?: currentEntity.poFreeUsageLimit,
            poCount = purchaseOrderCount ?: currentEntity.poCount,
            piFreeUsageLimit =  proformaInvoiceFreeUsageLimit ?: currentEntity.piFreeUsageLimit,
            piCount = proformaInvoiceCount ?: currentEntity.piCount,
            dnFreeUsageLimit =  dnFreeUsageLimit ?: currentEntity.dnFreeUsageLimit,
            dnCount = dnCount ?: currentEntity.dnCount,
            totalUsageCount =  totalUsageCount ?: currentEntity.totalUsageCount,
            totalFreeUsageCount = totalFreeUsageCount ?: currentEntity.totalFreeUsageCount,
            receiptFreeUsageLimit = receiptFreeUsageLimit ?: currentEntity.receiptFreeUsageLimit,
            receiptCount =  receiptCount ?: currentEntity.receiptCount
        )
        update(updatedEntity)
    }

    /**
     * Narrower form of updateBusinessStats touching only the quotation count and limit; both
     * arguments must be passed, but null still keeps the stored value.
     */
    @Transaction
    suspend fun updateQuotationCount(businessId: Long, freeUsageLimit: Int?, quotationCount: Long?) {
        val currentEntity = getBusinessStatsData(businessId) ?: return
        val updatedEntity = currentEntity.copy(
            quotationCount = quotationCount ?: currentEntity.quotationCount,
            quotationFreeUsageLimit = freeUsageLimit ?: currentEntity.quotationFreeUsageLimit,
        )
        update(updatedEntity)
    }

    /**
     * Same read-copy-write as above, limited to the invoice count and limit.
     */
    @Transaction
    suspend fun updateInvoiceCount(businessId: Long, freeUsageLimit: Int?, invoiceCount: Long?) {
        val currentEntity = getBusinessStatsData(businessId) ?: return
        val updatedEntity = currentEntity.copy(
            invoiceCount = invoiceCount ?: currentEntity.invoiceCount,
            invoiceFreeUsageLimit = freeUsageLimit ?: currentEntity.invoiceFreeUsageLimit
        )
        update(updatedEntity)
    }

    /**
     * Same pattern for the purchase order pair, stored in the po fields.
     */
    @Transaction
    suspend fun updatePurchaseOrderCount(businessId: Long, freeUsageLimit: Int?, purchaseOrderCount: Long?) {
        val currentEntity = getBusinessStatsData(businessId) ?: return
        val updatedEntity = currentEntity.copy(
            poCount = purchaseOrderCount ?: currentEntity.poCount,
            poFreeUsageLimit = freeUsageLimit ?: currentEntity.poFreeUsageLimit
        )
        update(updatedEntity)
    }

    /**
     * Same pattern for the proforma invoice pair, stored in the pi fields.
     */
    @Transaction
    suspend fun updateProformaInvoiceCount(businessId: Long, freeUsageLimit: Int?, proformaInvoiceCount: Long?) {
        val currentEntity = getBusinessStatsData(businessId) ?: return
        val updatedEntity = currentEntity.copy(
            piCount = proformaInvoiceCount ?: currentEntity.piCount,
            piFreeUsageLimit = freeUsageLimit ?: currentEntity.piFreeUsageLimit
        )
        update(updatedEntity)
    }

    /**
     * Same pattern for the dn count and limit.
     */
    @Transaction
    suspend fun updateDeliveryNoteCount(businessId: Long, freeUsageLimit: Int?, dnCount: Long?) {
        val currentEntity = getBusinessStatsData(businessId) ?: return
        val updatedEntity = currentEntity.copy(
            dnCount = dnCount ?: currentEntity.dnCount,
            dnFreeUsageLimit = freeUsageLimit ?: currentEntity.dnFreeUsageLimit
        )
        update(updatedEntity)
    }

    /**
     * Clears stats for every business, not only one business_id.
     */
    @Query("DELETE FROM business_stats")
    suspend fun nukeTable()
}
