/*
 * Declares receipt operations: create or update, status change, detail, PDF generation, cached PDF
 * lookup, listing from remote or cache, and removal. Every method returns a Flow of Resource, so
 * callers collect results as emissions. Both list methods take a Room query for rows, an optional
 * count query and a flag for counting total pages, which is reported through a callback.
 */
package com.seldavik.quotationpro.data.repository.receipt

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.receipt.CreateReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.GenerateReceiptPdf
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.data.model.remote.receipt.RemoveReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.UpdateReceiptStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity

import java.io.File
import java.util.HashMap

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface ReceiptRepository {
    fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateReceipt>>>

    fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateReceiptStatus>>>

    /**
     * Two flags tell whether the detail is for an update or a duplicate; the types let both be
     * false.
     */
    fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        receiptType: MakeReceiptActivity.ReceiptType
    ): Flow<Resource<BaseResponse<ReceiptDetail>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateReceiptPdf>>>

    fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File>>>

    /**
     * The callback defaults to a no-op and isSyncRunning to false, so callers may omit both.
     */
    fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<ReceiptWithCustomer>>>

    fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveReceipt>>>

    /**
     * Like the remote list, but with no remote-fetch or sync flag.
     */
    fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {}
    ): Flow<Resource<List<ReceiptWithCustomer>>>
}
