/*
 * Provides a fallback for when loading the quotation list from the remote fails: it optionally
 * reports the total row count, reads the local list with the given query, and emits the original
 * error handled together with that local data. If any of these local steps throws, it logs the
 * message and emits the new exception handled with null data.
 */
package com.seldavik.quotationpro.data.repository.quotation

import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.handleQuotationListFromRemoteError(
    e: Throwable,
    shouldCountTotalPage: Boolean,
    query: SimpleSQLiteQuery,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    repository: QuotationRepositoryImpl
) {
    try {
        if (shouldCountTotalPage) {
            val totalQuotation = if (rowCountQuery != null) {
                repository.quotationDao.getRowCount(rowCountQuery)
            } else {
                repository.quotationDao.getRowCount()
            }
            onFetchTotalPage(totalQuotation)
        } else {
            // Pauses 800 ms only on the path that skips counting.
            delay(800)
        }
        val localData = repository.quotationDao.getQuotationListData(query)

        emit(e.handleException(localData))
    } catch (ex: Exception) {
        Log.i(repository.TAG, "getQuotationListFromRemote " + ex.message)
        emit(ex.handleException<List<QuotationWithCustomer>>(null))
    }
}
