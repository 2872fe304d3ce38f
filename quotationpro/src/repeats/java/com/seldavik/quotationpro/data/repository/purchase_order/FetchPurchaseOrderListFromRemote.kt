/*
 * Keeps the local purchase-order table in step with the remote service, then emits one page of
 * rows read from the database. The stored sync timestamp drives an incremental sync: its added
 * orders are inserted, its removed ids are deleted, and the response's timestamp is saved for the
 * next call. After that, the code either reports a row count or waits, then queries the database
 * and emits success. A response without success throws ApiErrorException and leaves the stored
 * timestamp unchanged.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PurchaseOrderRepositoryImpl.fetchPurchaseOrderListFromRemote(
    collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    // Loading is skipped while a sync is running.
    if (!isSyncRunning) {
        collector.emit(Resource.loading())
    }

    if (shouldFetchFromRemote) {
        // Defaults to 0 when no timestamp is stored yet, and is sent to the service as the last
        // sync point.
        val recentSyncedAt =
            cacheManager.readValue<Long>("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)
        val response = purchaseOrderService.getPurchaseOrderList(recentSyncedAt)
        if (response.success.nullAsFalse()) {
            val purchaseOrderSync = response.data
            // Adds are applied before removes, so an id in both lists ends up deleted.
            purchaseOrderSync?.add?.let { add ->
                add.purchaseOrderList?.let {
                    // A first sync (no stored timestamp) replaces the whole table
                    if (recentSyncedAt == 0L) {
                        purchaseOrderDao.nukeTable()
                    }
                    val purchaseOrderList =
                        it.map { purchaseOrderInfo -> purchaseOrderInfo.toPurchaseOrderEntity() }
                    purchaseOrderDao.insertAll(purchaseOrderList)
                }
            }
            purchaseOrderSync?.remove?.let { remove ->
                remove.purchaseOrderIds?.let {
                    purchaseOrderDao.deletePurchaseOrderById(it)
                }
            }
            // Saved only after both adds and removes succeed; if a DAO call throws first, the old
            // timestamp stays and the next fetch repeats the sync.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", response.timestamp)
        } else {
            throw ApiErrorException(response.message, response.code, response)
        }
    }

    if (!shouldCountTotalPage) {
        // When no count is wanted, the code waits 800 ms instead.
        delay(800)
    } else {
        // The custom count query is used when given, otherwise the DAO's default count; the raw
        // row count is passed on.
        val pageCount = rowCountQuery?.let {
            purchaseOrderDao.getRowCount(it)
        } ?: purchaseOrderDao.getRowCount()
        onFetchTotalPage(pageCount)
    }
    // Rows always come from the local database, even when the remote fetch is skipped.
    val data = purchaseOrderDao.getPurchaseOrderListData(query)
    collector.emit(Resource.success(data))
}
