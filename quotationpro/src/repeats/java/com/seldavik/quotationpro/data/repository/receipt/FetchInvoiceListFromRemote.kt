/*
 * Pulls receipt changes from the remote service into the local database, then emits the locally
 * queried page to the flow collector. The stored sync timestamp drives an incremental fetch of
 * added and removed receipts. The response timestamp is saved only after those changes are
 * applied. Any result emitted here is read from the local table, even after a remote fetch.
 */
package com.seldavik.quotationpro.data.repository.receipt

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReceiptRepositoryImpl.fetchInvoiceListFromRemote(
    collector: FlowCollector<Resource<List<ReceiptWithCustomer>>>,
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery,
) {
    // Loading is skipped while a sync is running, so the collector gets only the final result.
    if (!isSyncRunning) {
        collector.emit(Resource.loading())
    }
    if (shouldFetchFromRemote) {
        // A missing timestamp reads as 0L, which marks a first sync.
        val lastSyncTimeInMillis = cacheManager.readValue("com.seldavik.quotationpro.PREF_RECEIPT_SYNC_TIMESTAMP", 0L)

        val response = receiptService.getReceiptList(lastSyncTimeInMillis)
        // A null success flag counts as failure.
        if (response.success.nullAsFalse()) {
            response.data?.let { data ->
                data.add?.receiptList?.let { list ->
                    // Without a previous sync the remote list replaces all local receipts
                    if (lastSyncTimeInMillis == 0L) {
                        receiptDao.nukeTable()
                    }
                    receiptDao.insertAll(list.map { it.toInvoiceEntity() })
                }
                data.remove?.invoiceIds?.let {
                    receiptDao.deleteReceiptById(it)
                }
            }
            // If applying adds or removes throws, this line is never reached, so the next call
            // requests the same changes again.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_RECEIPT_SYNC_TIMESTAMP", response.timestamp)
        } else {
            // The saved timestamp stays unchanged on an API failure.
            throw ApiErrorException(response.message, response.code, response)
        }
    }
    if (!shouldCountTotalPage) {
        delay(800)
    } else {
        onFetchTotalPage(
            if (rowCountQuery != null) receiptDao.getRowCount(rowCountQuery) else receiptDao.getRowCount()
        )
    }
    // Read from the local table whether or not the remote fetch ran.
    val list = receiptDao.getReceiptListData(query)
    collector.emit(Resource.success(list))
}
