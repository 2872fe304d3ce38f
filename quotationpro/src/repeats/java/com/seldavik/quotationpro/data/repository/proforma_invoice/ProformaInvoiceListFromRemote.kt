/*
 * Fetches a list of proforma invoices with customers as a stream of loading and success states,
 * reading the list from the local database. When asked, it first applies incremental add and
 * remove changes from the remote service since the stored sync timestamp. It then stores the new
 * timestamp. A failed response throws ApiErrorException, so no success is emitted.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.fetchProformaInvoiceListFromRemote(
    isSyncRunning: Boolean, shouldFetchFromRemote: Boolean, impl: ProformaInvoiceRepositoryImpl,
    shouldCountTotalPage: Boolean, rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit, query: SimpleSQLiteQuery
) {

        if (!isSyncRunning) emit(Resource.loading()) // no loading bar for sync

        // syncing
        if (shouldFetchFromRemote) {

            // A missing stored value yields 0L, which the remote call treats as the starting point
            // for a full fetch.
            val timestamp = impl.cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)

            // fetch invoice add & remove data
            val apiResponse = impl.proformaInvoiceService.getProformaInvoiceList(timestamp)

            if (apiResponse.success.nullAsFalse()) {

                // insert new data
                apiResponse.data?.run {

                    // A zero timestamp marks a full fetch, so the table is cleared before
                    // inserting to drop stale rows.
                    add?.invoiceList?.apply {
                        // cleanup data
                        if (timestamp == 0L) impl.proformaInvoiceDao.nukeTable()

                        impl.proformaInvoiceDao.insertAll(map { item -> item.toInvoiceEntity() })
                    }

                    remove?.invoiceIds?.apply {
                        // Removals run after inserts, so an id present in both lists ends up
                        // deleted.
                        impl.proformaInvoiceDao.deleteProformaInvoiceByIds(this)
                    }
                }

                // save timestamp
                impl.cacheManager.storeValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", apiResponse.timestamp)

            } else {
                throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
            }
        }

        if (shouldCountTotalPage) { // update total page count
            // A caller-supplied count query wins, and otherwise the DAO's default count is used.
            val totalRowCount = rowCountQuery?.run {
                impl.proformaInvoiceDao.getRowCount(this)
            } ?: impl.proformaInvoiceDao.getRowCount()
            // The callback receives the raw row count, not a page count.
            onFetchTotalPage(totalRowCount)
        } else {
            delay(800)
        }

        // The rows always come from the local query, so remote changes only show through the
        // database.
        val invoiceItems = impl.proformaInvoiceDao.getProformaInvoiceListData(query)
        emit(Resource.success(invoiceItems))
}
