/*
 * Handles a failed remote purchase-order fetch by still serving local data. It repeats the
 * count-or-wait step and the database read from the fetch path. It then emits handleException's
 * result for the original error together with that list. If the local steps throw, it logs the
 * message and emits handleException for the new exception with null data instead.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PurchaseOrderRepositoryImpl.handlePurchaseOrderListFromRemoteError(
    collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
    e: Throwable,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    try {
        if (shouldCountTotalPage) {
            val count = rowCountQuery?.let {
                purchaseOrderDao.getRowCount(it)
            } ?: purchaseOrderDao.getRowCount()
            onFetchTotalPage(count)
        } else {
            delay(800)
        }
        // The page is read with the same query as the fetch path, so the caller receives the
        // cached rows alongside the error.
        val purchaseOrderList = purchaseOrderDao.getPurchaseOrderListData(query)
        collector.emit(handleException(e, purchaseOrderList))
    } catch (ex: Exception) {
        Log.i(TAG, "getPurchaseOrderListFromRemote ${ex.message}")
        collector.emit(handleException(ex, null))
    }
}
