/*
 * Syncs invoices from the API into the local delivery-note table, then emits the local list as a
 * success. Unless a sync is already running, it first emits loading. A remote fetch reads the last
 * sync timestamp, applies the added and removed invoices from the response, and stores the
 * response timestamp for the next incremental call.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DeliveryNoteRepositoryImpl.invoiceListFromRemoteFlow(collector: FlowCollector<Resource<List<InvoiceWithCustomer>>>,isSyncRunning: Boolean,shouldFetchFromRemote: Boolean,shouldCountTotalPage: Boolean,rowCountQuery: SimpleSQLiteQuery?,onFetchTotalPage: (Int) -> Unit,query: SimpleSQLiteQuery){
    if (!isSyncRunning) {
        collector.emit(Resource.loading())
    }
    if (shouldFetchFromRemote) {
        val timeStamp = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP",
            0L
        )
        val response = apiService.getInvoiceList(timeStamp)
        // An unsuccessful response throws here, before any local write or timestamp update.
        if (!response.success.nullAsFalse()) throw ApiErrorException(
            response.message,
            response.code, response
        )
        response.data?.let { syncInvoice ->
            syncInvoice.add?.let { add ->
                add.invoiceList?.let { data ->
                    // A zero timestamp means a full sync, so the local table is replaced
                    if (timeStamp == 0L) {
                        deliveryNoteDao.nukeTable()
                    }
                    data.map { it.toInvoiceEntity() }.also {
                        deliveryNoteDao.insertAll(it)
                    }
                }
            }
            syncInvoice.remove?.let { remove ->
                remove.invoiceIds?.let { ids ->
                    deliveryNoteDao.deleteInvoiceById(ids)
                }
            }
        }
        // This runs only after the table changes finish, so a failure keeps the old timestamp and
        // the next call fetches from it again.
        cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", response.timestamp
        )
    }
    // Without a page count, an 800 ms pause runs instead. With one, onFetchTotalPage gets the
    // count from rowCountQuery, or from the whole table when it is null, before the list is
    // emitted.
    if (!shouldCountTotalPage) {
        delay(800)
    } else {
        onFetchTotalPage.invoke(if (rowCountQuery == null) deliveryNoteDao.getRowCount() else deliveryNoteDao.getRowCount(rowCountQuery))
    }
    collector.emit(Resource.success(deliveryNoteDao.getInvoiceListData(query)))
}
