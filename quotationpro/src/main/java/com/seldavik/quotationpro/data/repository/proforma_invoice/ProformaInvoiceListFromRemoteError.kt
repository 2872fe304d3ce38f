package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * After a remote failure, the error is still emitted together with the rows already stored
 * locally.
 */
private suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.handleProformaInvoiceListRemoteError(
    e: Throwable,
    impl: ProformaInvoiceRepositoryImpl, shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?, onFetchTotalPage: (Int) -> Unit, query: SimpleSQLiteQuery
) {
    try {
            if (shouldCountTotalPage) { // update total page count
            val totalRowCount = rowCountQuery?.run {
                impl.proformaInvoiceDao.getRowCount(this)
            } ?: impl.proformaInvoiceDao.getRowCount()
            onFetchTotalPage(totalRowCount)
        } else {
            // Same pause as the success path when no page count is needed.
            delay(800)
        }

        emit(
            handleException(
                e, data = impl.proformaInvoiceDao.getProformaInvoiceListData(query)
            )
        )

    } catch (e1: Exception) {
        // Reaching here means the local read also failed, so the error is emitted with no data.
        Log.i(impl.TAG, "getInvoiceListFromRemote " + e1.message)
        emit(
            handleException(
                e1, data = null
            )
        )
    }
}
