/*
 * Error path for the invoice list: after a failed fetch it still reports the total row count (or
 * waits briefly) and emits handleException built from the original error and the locally stored
 * invoices. If this local read or count throws in turn, it emits handleException with that new
 * exception and null data.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DeliveryNoteRepositoryImpl.invoiceListFromRemoteCatch(collector: FlowCollector<Resource<List<InvoiceWithCustomer>>>,e: Throwable,shouldCountTotalPage: Boolean,rowCountQuery: SimpleSQLiteQuery?,onFetchTotalPage: (Int) -> Unit,query: SimpleSQLiteQuery){
    try {
        if (!shouldCountTotalPage) {
            delay(800)
        } else {
            onFetchTotalPage.invoke(if (rowCountQuery == null) deliveryNoteDao.getRowCount() else deliveryNoteDao.getRowCount(rowCountQuery))
        }
        collector.emit(
            handleException(
                e,
                deliveryNoteDao.getInvoiceListData(query)
            )
        )
    } catch (e: Exception) {
        Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
        // The catch parameter shadows the outer e, so only the newer exception is passed on here.
        collector.emit(handleException(e, null))
    }
}
