/*
 * Declares the operations for listing, fetching, changing, removing and printing quotations. Each
 * one returns a Flow of Resource, so callers collect the results asynchronously. List reads take a
 * prebuilt SQLite query, an optional row-count query and a callback for page totals. Lookups and
 * writes by id return replies wrapped in BaseResponse.
 */
package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import java.io.File
import kotlinx.coroutines.flow.Flow

interface QuotationRepository {
    /**
     * The total-page callback defaults to a no-op, so callers can omit it, and rowCountQuery may
     * be null.
     */
    fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {  },
    ): Flow<Resource<List<QuotationWithCustomer>>>

    /**
     * Shares its return type with getQuotationFromCache, so a caller collects either list the same
     * way; isSyncRunning defaults to false.
     */
    fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false,
    ): Flow<Resource<List<QuotationWithCustomer>>>

    /**
     * Every request value must already be converted to a String, since options maps String keys to
     * String values.
     */
    fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>>
    /**
     * These four flags are independent Booleans, so nothing in the signature stops more than one
     * from being true at once.
     */
    fun getQuotationDetail(
        quotationId: Long,
        isForUpdateQuotation: Boolean,
        isForDuplicateQuotation: Boolean,
        isForConvertQuotationToInvoice: Boolean,
        isForConvertQuotationToProformaInvoice: Boolean,
    ): Flow<Resource<BaseResponse<QuotationDetail>>>
    /**
     * Takes String-valued options, like createUpdateQuotation.
     */
    fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>>
    fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>>

    /**
     * Unlike the other lookups, this yields a bare QuotationEntity rather than a BaseResponse.
     */
    fun getQuotationEntityFromLocal(quotationId: Long): Flow<Resource<QuotationEntity>>
    fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>>
    /**
     * The result pairs a String with the File.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String, quotationId: Long): Flow<Resource<Pair<String, File>>>
}
