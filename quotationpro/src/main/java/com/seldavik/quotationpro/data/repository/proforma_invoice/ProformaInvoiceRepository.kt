/*
 * Declares the proforma invoice operations, each returning a Flow of Resource. They cover list
 * reads driven by caller-built SQLite queries, fetching details, creating or updating from string
 * form fields, generating a PDF and finding it in cache storage, removal, and status updates. When
 * paging is requested, the page total is reported through a callback rather than in the emitted
 * list.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.HashMap

interface ProformaInvoiceRepository {

    /**
     * query selects the rows, and rowCountQuery, which may be null, is passed alongside
     * shouldCountTotalPage. onFetchTotalPage defaults to a no-op, so callers that ignore paging
     * can omit it.
     */
    fun getProformaInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>>

    fun getProformaInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {}
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>>

    /**
     * The three Boolean flags name the purpose of the fetch: updating, duplicating, or converting
     * a proforma into an invoice. They are passed together with the invoice type declared in
     * MakeProformaInvoiceActivity.
     */
    fun getProformaInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        isForConvertProformaToInvoice: Boolean,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType
    ): Flow<Resource<BaseResponse<ProformaInvoiceDetail>>>

    fun createUpdateProformaInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateProformaInvoice>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateProformaInvoicePdf>>>

    /**
     * Takes both the PDF file name and the invoice id, and emits the File paired with a String.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String, invoiceId: Long): Flow<Resource<Pair<String, File>>>

    fun removeProformaInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveProformaInvoice>>>

    fun updateProformaInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>

}
