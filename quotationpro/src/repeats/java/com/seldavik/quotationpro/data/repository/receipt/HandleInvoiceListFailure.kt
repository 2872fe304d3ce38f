/*
 * Recovers from a failed receipt list load by still reading the local page and passing it with the
 * original cause to handleException. If counting or reading locally fails too, that newer
 * exception is handled with no data.
 */
package com.seldavik.quotationpro.data.repository.receipt

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReceiptRepositoryImpl.handleInvoiceListFailure(
    collector: FlowCollector<Resource<List<ReceiptWithCustomer>>>,
    cause: Throwable,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery,
) {
    try {
        if (shouldCountTotalPage) {
            // Uses the custom count query when given, otherwise the table's total row count.
            val rowCount = if (rowCountQuery != null) receiptDao.getRowCount(rowCountQuery) else receiptDao.getRowCount()
            onFetchTotalPage(rowCount)
        } else {
            delay(800)
        }

        val list = receiptDao.getReceiptListData(query)
        collector.emit(cause.handleException(list))
    } catch (e: Exception) {
        // Only this second failure's message is logged, and only it reaches the collector.
        Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
        collector.emit(e.handleException(null))
    }
}
