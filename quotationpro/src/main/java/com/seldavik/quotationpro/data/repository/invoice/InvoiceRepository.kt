/*
 * Defines the contract for invoice operations: create or update, detail lookup, cached and remote
 * listing, removal, status changes, and PDF generation and lookup. Every method returns a Flow of
 * Resource, so callers collect results asynchronously.
 */
package com.seldavik.quotationpro.data.repository.invoice

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface InvoiceRepository {

    /**
     * One method serves both create and update; request fields travel as string key-value pairs,
     * and the emitted response may be null.
     */
    fun createUpdateInvoice(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<CreateInvoice>?>>

    fun getInvoiceDetail(
        invoiceId: Long, isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean, invoiceType: MakeInvoiceActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>?>>

    /**
     * The row-count query is nullable, and onFetchTotalPage defaults to a no-op, so callers that
     * skip page counting can omit it.
     */
    fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = { }
    ): Flow<Resource<List<InvoiceWithCustomer>?>>

    /**
     * Unlike the cache method, this emits a non-null list; isSyncRunning defaults to false.
     */
    fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = { },
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>?>>

    /**
     * The emitted pair holds a String alongside the File and may itself be null.
     */
    fun getPdfFileFromCacheStorage(
        pdfFileName: String, invoiceId: Long
    ): Flow<Resource<Pair<String, File>?>>

    fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>?>>

    fun updateInvoiceStatus(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<UpdateInvoiceStatus>?>>
}
