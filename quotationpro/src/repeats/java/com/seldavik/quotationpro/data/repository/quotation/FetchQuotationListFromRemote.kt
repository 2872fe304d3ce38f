/*
 * Optionally syncs quotations from the remote service into the local table, then reads the
 * requested page from the database and emits it as success. Loading is emitted first unless a sync
 * is running. A failed response throws before any success is emitted.
 */
package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun QuotationRepositoryImpl.fetchQuotationListFromRemote(
    collector: FlowCollector<Resource<List<QuotationWithCustomer>>>,
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    if (!isSyncRunning) {
        collector.emit(Resource.loading())
    }

    if (shouldFetchFromRemote) {
        // A stored timestamp of 0, also the default when none is saved, asks the service for a
        // full list.
        val timestamp = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
            0L
        )
        val response = quotationService.getQuotationList(timestamp)
        if (response.success.nullAsFalse()) {
            response.data?.let { responseData ->
                responseData.add?.quotationList?.let { user ->
                    if (timestamp == 0L) {
                        // On a full sync the table is cleared before inserting, so stale rows are
                        // dropped, but only when an add list arrives.
                        quotationDao.nukeTable()
                    }
                    quotationDao.insertAll(
                        user.map { it.toQuotationEntity() }
                    )
                }

                responseData.remove?.quotationIds?.let { removeUserIds ->
                    quotationDao.deleteQuotationById(removeUserIds)
                }
            }
            // The response timestamp is saved after adds and removes are applied, and becomes the
            // next request's starting point.
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
                response.timestamp
            )
        } else {
            throw ApiErrorException(
                response.message,
                response.code,
                response
            )
        }
    }

    if (shouldCountTotalPage) {
        // With no count query the whole table's row count is used, and the callback receives it
        // unchanged.
        val totalPageCount = if (rowCountQuery == null) {
            quotationDao.getRowCount()
        } else {
            quotationDao.getRowCount(rowCountQuery)
        }
        onFetchTotalPage(totalPageCount)
    } else {
        delay(800)
    }

    val data = quotationDao.getQuotationListData(query)
    collector.emit(Resource.success(data))
}
