/*
 * Declares the invoice operations used for delivery notes. Each returns a Flow of Resource. Lists
 * come back as InvoiceWithCustomer rows selected by a caller-built SimpleSQLiteQuery, either
 * through getInvoiceListFromRemote or from cache only. Other calls return BaseResponse wrappers
 * for detail, status, removal, PDF generation and create or update. getPdfFileFromCacheStorage
 * returns a name with a nullable File.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.HashMap

interface DeliveryNoteRepository {

    /**
     * rowCountQuery is nullable and is used together with shouldCountTotalPage. onFetchTotalPage
     * takes an Int and defaults to a no-op, so callers may skip it.
     */
    fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    /**
     * Matches getInvoiceListFromRemote but has no remote or sync flags.
     */
    fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {}
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    /**
     * The InvoiceType argument is a type nested in MakeDeliveryNoteActivity, so this interface
     * depends on that UI class.
     */
    fun getInvoiceDetail(invoiceId: Long, isForUpdateInvoice: Boolean, isForDuplicateInvoice: Boolean, invoiceType: MakeDeliveryNoteActivity.InvoiceType): Flow<Resource<BaseResponse<InvoiceDetail>>>

    fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>>

    fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>>

    /**
     * The File in the returned Pair is nullable, so callers must handle a missing file.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String, invoiceId: Long): Flow<Resource<Pair<String, File?>>>

    /**
     * A single call covers both create and update, and it takes its fields as a String map.
     */
    fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateInvoice>>>
}
