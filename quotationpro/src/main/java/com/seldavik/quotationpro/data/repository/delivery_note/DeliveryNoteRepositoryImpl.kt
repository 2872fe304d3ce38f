/*
 * Implements the delivery-note repository: each public method returns a cold Flow of Resource
 * values that runs on Dispatchers.IO. Each flow calls DeliveryNoteService, mirrors the results
 * into the Room tables behind deliveryNoteDao, and keeps PDF copies in the delivery-note document
 * folder that getDocumentFolderPath resolves through CacheManager. The list path syncs
 * incrementally from a stored timestamp, then always reads the requested page from the local
 * database, so callers still get local rows when the remote call fails. The detail, generate and
 * create/update paths write or locate the PDF, then build a processed copy through
 * FileOperations.createFileFromContentUri using customer name details. Each flow catches its
 * exceptions and emits handleException's result, so collectors receive a Resource instead of a
 * thrown error.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.delivery_note.DeliveryNoteService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import com.seldavik.quotationpro.data.remote.ApiErrorException
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils

/**
 * Injected implementation that holds the service, the DAOs and the helpers. The nested
 * CreateUpdateInvoiceFlow reaches these private properties directly through its repository
 * reference.
 */
class DeliveryNoteRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val apiService: DeliveryNoteService,
    private val deliveryNoteDao: DeliveryNoteDao,
    private val customerDao: CustomerDao,
    private val cacheManager: CacheManager,
    private val authUserDao: AuthUserDao,
    private val businessStatsDao: BusinessStatsDao,
    private val sessionManager: SessionManager,
    private val notificationTopicManager: NotificationTopicManager,
) : DeliveryNoteRepository {

    /**
     * Log tag used by the Log.i calls in the cache and list fallback paths.
     */
    private val TAG = "DeliveryNoteRepositoryImpl"

    /**
     * Pages the local invoice list, optionally syncing from the server first. onFetchTotalPage
     * receives a row count, not a page count; it is called before the page is emitted and only
     * when shouldCountTotalPage is true.
     */
    override fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<InvoiceWithCustomer>>> =
        flow {
            // The emitting logic lives in a helper that takes this FlowCollector, so the helper
            // can emit loading and success into this flow.
            invoiceListFromRemoteFlow(
                this, isSyncRunning, shouldFetchFromRemote, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query
            )
        }.catch {
            // catch only sees exceptions from upstream, which includes any exception thrown inside
            // invoiceListFromRemoteFlow. The fallback helper can emit into the same collector, so
            // one failure still yields one final Resource.
            invoiceListFromRemoteCatch(this, it, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query)
        }.flowOn(Dispatchers.IO)

    /**
     * Reads a page straight from the local database without any network call or loading emission.
     */
    override fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<InvoiceWithCustomer>>> =
        flow {
            // The count is taken before the data is read, so the caller can size its pager before
            // the rows arrive. Because flowOn(Dispatchers.IO) applies to this upstream block, the
            // callback runs on an IO thread.
            if (shouldCountTotalPage) {
                // With a rowCountQuery the count follows the caller's filter; without one the
                // DAO's unfiltered count is used.
                val rowCount = if (rowCountQuery != null) {
                    deliveryNoteDao.getRowCount(rowCountQuery)
                } else {
                    deliveryNoteDao.getRowCount()
                }

                onFetchTotalPage(rowCount)
            }

            emit(Resource.success(deliveryNoteDao.getInvoiceListData(query)))
        }
            .catch { e ->
                Log.i(TAG, "getInvoiceFromCache ${e.message}")

                // Retries the same local reads once. If they throw again, the inner catch emits
                // handleException with null data instead of a page.
                try {
                    // When no count is requested, an 800 ms delay runs in its place, the same
                    // branch shape as the remote list path.
                    if (shouldCountTotalPage) {
                        val rowCount = if (rowCountQuery != null) {
                            deliveryNoteDao.getRowCount(rowCountQuery)
                        } else {
                            deliveryNoteDao.getRowCount()
                        }

                        onFetchTotalPage(rowCount)
                    } else delay(800L)

                    // resume results with pagination from local database
                    val paginationLocalData = deliveryNoteDao.getInvoiceListData(query)
                    // Pairs the original error with whatever local page could be read, so
                    // handleException gets both the failure and the fallback rows.
                    emit(handleException(e, paginationLocalData))
                } catch (e: Exception) { emit(handleException(e, null)) }
            }
            .flowOn(Dispatchers.IO)

    /**
     * Loads one invoice from the server. It tags the response with how the screen will use it and,
     * when the PDF is already on disk, attaches its path and a processed copy. This method does
     * not download anything.
     */
    override fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeDeliveryNoteActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>>> =
        flow {
            // a loading status
            emit(Resource.loading())

            // Goes to the server on every call; the local entity is only consulted for its file
            // name.
            val response = apiService.getInvoiceDetail(invoiceId)
            // Only a success flag that nullAsFalse reports as true proceeds. Otherwise the server
            // message is thrown and converted in catch.
            if (response.success.nullAsFalse()) {
                // Keep the locally known PDF file name if it differs from the remote one.
                val existingEntity = deliveryNoteDao.getInvoiceDetailById(invoiceId)
                // A non-empty local name wins when it differs. For example, local "dn_5 (1).pdf"
                // and remote "dn_5.pdf" leave the response carrying "dn_5 (1).pdf", so the disk
                // lookup below searches for the file actually saved. An empty local name is
                // ignored by takeIf.
                existingEntity?.pdfFileName?.takeIf { it.isNotEmpty() }?.let {
                    if (it != response.data?.invoice?.pdfFileName) {
                        response.data?.invoice?.pdfFileName = existingEntity.pdfFileName
                    }
                }

                // set option
                response.data?.isForUpdateInvoice = isForUpdateInvoice
                // These flags travel with the response so the collector can tell edit, duplicate
                // and plain view apart without another parameter.
                response.data?.isForDuplicateInvoice = isForDuplicateInvoice
                response.data?.invoiceType = invoiceType

                val pdfFileName = response.data?.invoice?.pdfFileName
                // Without an invoice or a file name, the response is emitted as is, with no path
                // or processed file.
                if (response.data?.invoice != null && pdfFileName != null) {
                    // invoice detail available and pdf has filename and checked on cache storage for existing PDF file.
                    val isFileExist =
                        FileOperations.checkFileAlreadyExist(
                            context = appContext,
                            fileName = pdfFileName,
                            documentFolderPath = getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
                        )

                    // A null result means the file is not in the folder. The response is then
                    // emitted without pdfAbsolutePath or tempPdfFile.
                    if (isFileExist != null) {
                        // process the pdf file
                        val customerDetail = response.data!!.invoice!!.customerId?.let {
                            // The customer lookup happens only when customerId is set. Otherwise
                            // empty strings are passed as company and contact name.
                            customerDao.getCustomerInfo(it)
                        }

                        val pdfFile = File(isFileExist)

                        // Builds the processed copy from the cached file, the invoice number, the
                        // customer names, the invoice date converted through
                        // DateTimeUtils.formatDate(...).time, and the "delivery-note" label.
                        val processedPdfFile = FileOperations.createFileFromContentUri(
                            appContext,
                            pdfFile,
                            response.data!!.invoice!!.invoiceNumber.toString(),
                            customerDetail?.companyName ?: "",
                            customerDetail?.name ?: "",
                            response.data!!.invoice!!.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                            "delivery-note"
                        )

                        // set to the response body
                        response.data?.apply {
                            // pdfAbsolutePath keeps the cached original, while tempPdfFile holds
                            // the processed copy.
                            this.pdfAbsolutePath = isFileExist
                            this.tempPdfFile = processedPdfFile
                        }
                    }

                    // response success
                    emit(Resource.success(response))
                } else {
                    // response success
                    emit(Resource.success(response))
                }
            } else throw Exception(response.message)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Helper function to download, save, and update an entity's PDF file.
     * Returns the local path of the saved file, or null on failure.
     */
    private suspend fun downloadAndSavePdf(entity: InvoiceEntity): String? {
        // Both the URL and the name come from the stored entity. The caller checks pdfFileName for
        // null before this runs, which the !! uses below rely on.
        val pdfUrl = entity.pdfFileUrl
        // No URL means nothing can be fetched; null tells the caller to fail.
        if (pdfUrl.isNullOrEmpty()) {
            return null
        }

        // The raw body is written to the document folder under the entity's current file name.
        val responseBody = apiService.downloadPdf(pdfUrl)
        val savedUri = FileOperations.writeToFileSystem(
            appContext,
            responseBody,
            entity.pdfFileName!!,
            FileType.PDF.mimeType,
            getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
        )
        // If the write produced a different file name, for example because of a name clash, the
        // entity row is updated. Later lookups by name then find the saved file.
        savedUri?.let {
            val filePath = FilePath.getPath(appContext, it)
            filePath?.let {
                val newFileName = File(it).name
                if (newFileName != entity.pdfFileName) {
                    entity.pdfFileName = newFileName
                    deliveryNoteDao.update(entity)
                }
            }
        }

        // Return the path of the saved file, if it exists
        return FileOperations.checkFileAlreadyExist(
            context = appContext,
            fileName = entity.pdfFileName!!,
            documentFolderPath = getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
        )
    }

    /**
     * Returns the cached PDF path and a processed copy for an invoice known locally. It downloads
     * the PDF first when the file is missing from the folder. The pair's first value is the stored
     * file path, and the second is the processed file.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File>>> =
        flow {
            // loading
            emit(Resource.loading())

            // Get entity by ID
            val entity = deliveryNoteDao.getInvoiceDetailById(invoiceId)
            // A missing row or missing file name ends the flow through catch, because no file can
            // be located or downloaded without a name.
            if (entity?.pdfFileName == null) {
                throw Exception()
            }

            // Try to get the local path, download if it's not found
            val finalPdfPath = FileOperations.checkFileAlreadyExist(
                context = appContext,
                fileName = entity.pdfFileName!!,
                documentFolderPath = getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
            ) ?: run {
                // File not found, proceed to download via helper function
                downloadAndSavePdf(entity) ?: throw Exception("File not found and could not be downloaded")
            }

            // process the PDF file
            val customerDetail = entity.customerId?.let {
                // Customer details come from the local customer table only.
                customerDao.getCustomerInfo(entity.customerId!!)
            }

            // Unlike the detail and generate paths, the entity's invoiceDate is passed as stored.
            // A null processed file throws below and becomes an error Resource.
            val processedPdfFile = FileOperations.createFileFromContentUri(
                appContext,
                File(finalPdfPath),
                entity.invoiceNumber.toString(),
                customerDetail?.companyName ?: "",
                customerDetail?.name ?: "",
                entity.invoiceDate,
                "delivery-note"
            )

            // success
            emit(Resource.success(Pair(finalPdfPath, processedPdfFile ?: throw Exception())))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to regenerate the PDF and receives it as base64. It writes the file to the
     * document folder, attaches the path and processed copy, and saves the refreshed invoice
     * locally.
     */
    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>> =
        flow {
            emit(Resource.loading())

            // Each call triggers server-side generation; nothing here checks whether a PDF already
            // exists.
            val response = apiService.generateInvoicePdf(invoiceId)
            if (response.success.nullAsFalse()) {

                // create file from the base64 string
                val fileUri = response.data?.pdfFileBase64?.let { base64File ->
                    val pdfFileName = response.data?.invoice?.pdfFileName
                    // Writing needs both the invoice and its file name. If either is missing,
                    // fileUri stays null and nothing is written.
                    if (response.data?.invoice == null || pdfFileName == null) null
                    else {
                        // The base64 payload is decoded and stored under the server's file name in
                        // the delivery-note folder.
                        FileOperations.writeToFileSystem(
                            appContext,
                            base64String = base64File,
                            pdfFileName,
                            FileType.PDF.mimeType,
                            getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
                        )
                    }
                }

                // The saved file's real name replaces the server's name when they differ. The
                // local lookup and the entity saved below then both use the name on disk.
                fileUri?.let {
                    val filePath = FilePath.getPath(appContext, fileUri)
                    filePath?.let {
                        val newFileName = File(filePath).name
                        if (newFileName != response.data!!.invoice!!.pdfFileName)
                            response.data!!.invoice!!.pdfFileName = newFileName
                    }
                }

                val pdfFileName = response.data?.invoice?.pdfFileName
                // Without invoice data there is no file to look up, so the response is returned
                // untouched.
                if (response.data == null || response.data?.invoice == null || pdfFileName == null) {
                    emit(Resource.success(response))
                } else {
                    // checked on cache storage for existing PDF file.
                    val isFileExist =
                        FileOperations.checkFileAlreadyExist(
                            context = appContext,
                            fileName = pdfFileName,
                            documentFolderPath = getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
                        )

                    // The entity is only refreshed when the file is found. A failed write
                    // therefore leaves the old local row as it was.
                    if (isFileExist != null) {
                        // process the pdf file
                        val customerDetail = response.data!!.invoice!!.customerId?.let {
                            customerDao.getCustomerInfo(it)
                        }

                        val pdfFile = File(isFileExist)

                        val processedPdfFile = FileOperations.createFileFromContentUri(
                            appContext,
                            pdfFile,
                            response.data!!.invoice!!.invoiceNumber.toString(),
                            customerDetail?.companyName ?: "",
                            customerDetail?.name ?: "",
                            response.data!!.invoice!!.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                            "delivery-note"
                        )

                        // set to the response body
                        response.data?.apply {
                            this.pdfAbsolutePath = isFileExist
                            this.tempPdfFile = processedPdfFile
                        }

                        // save the updated entity
                        val invoiceEntity = response.data!!.invoice!!.toInvoiceEntity()
                        // The row is rebuilt from the response invoice, so it carries the possibly
                        // renamed pdfFileName.
                        deliveryNoteDao.update(invoiceEntity)
                    }

                    emit(Resource.success(response))
                }
            } else throw Exception(response.message)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Create or update, chosen by the "id" option; the steps run in CreateUpdateInvoiceFlow.
     */
    override fun createUpdateInvoice(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<CreateInvoice>>> =
        flow {
            // Here this is the FlowCollector, handed to the helper so it can emit loading and the
            // final result.
            CreateUpdateInvoiceFlow(options, this@DeliveryNoteRepositoryImpl).invoke(this)
        }
            .catch { e -> emit(handleException(e, null)) }
            .flowOn(Dispatchers.IO)

    /**
     * Deletes on the server first. Only after success are the cached PDF and the local row
     * removed.
     */
    override fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>> =
        flow {
            // loading
            emit(Resource.loading())

            // A failed server delete throws before any local state changes, so the file and the
            // row stay in place.
            val response = apiService.deleteInvoice(invoiceId)
            if (response.success.nullAsFalse()) {

                // remove the cached pdf file on cache storage
                val existingEntity = deliveryNoteDao.getInvoiceDetailById(invoiceId)
                val pdfFileName = existingEntity?.pdfFileName
                if (existingEntity != null && pdfFileName != null) {
                    FileOperations.deleteFileIfExists(
                        context = appContext,
                        fileName = pdfFileName,
                        documentFolderPath = getDocumentFolderPath(cacheManager, DocumentType.DELIVERY_NOTE)
                    )
                }

                // The local delete uses the id echoed by the server. If the response carries no
                // data or no id, the local row stays.
                val invoiceId = response.data?.invoiceId
                if (response.data != null && invoiceId != null) {
                    // remove data from the local database
                    deliveryNoteDao.deleteInvoiceById(invoiceId)
                }

                // response success
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends a status change and, on success, overwrites the local row with the invoice the server
     * returns.
     */
    override fun updateInvoiceStatus(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>> =
        flow {
            // loading
            emit(Resource.loading())

            val response = apiService.updateInvoiceStatus(options)
            if (response.success.nullAsFalse()) {
                // get invoice response when successful
                response.data?.invoice?.let { invoice -> deliveryNoteDao.update(invoice.toInvoiceEntity()) }

                // response success
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Sync-then-read body of the list flow. It always finishes by emitting the requested page from
     * the local database, whether or not a remote fetch happened.
     */
    private suspend fun invoiceListFromRemoteFlow(collector: FlowCollector<Resource<List<InvoiceWithCustomer>>>,isSyncRunning: Boolean,shouldFetchFromRemote: Boolean,shouldCountTotalPage: Boolean,rowCountQuery: SimpleSQLiteQuery?,onFetchTotalPage: (Int) -> Unit,query: SimpleSQLiteQuery){
        // During a background sync the loading emission is skipped, so the UI does not show a
        // spinner for it.
        if (!isSyncRunning) {
            collector.emit(Resource.loading())
        }
        if (shouldFetchFromRemote) {
            // The stored server timestamp drives an incremental sync. With the default 0 the whole
            // list is requested.
            val timeStamp = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP",
                0L
            )
            val response = apiService.getInvoiceList(timeStamp)
            // Failures carry the code and response in ApiErrorException to the catch helper, and
            // the local page is still shown there.
            if (!response.success.nullAsFalse()) throw ApiErrorException(
                response.message,
                response.code, response
            )
            // Additions are applied before removals. For example, with timestamp 0 the table is
            // cleared and refilled, while with a non-zero timestamp the new rows go through
            // insertAll without clearing.
            response.data?.let { syncInvoice ->
                syncInvoice.add?.let { add ->
                    add.invoiceList?.let { data ->
                        // A zero timestamp means a full sync, so the local table is replaced
                        if (timeStamp == 0L) {
                            deliveryNoteDao.nukeTable()
                        }
                        data.map { it.toInvoiceEntity() }.also {
                            deliveryNoteDao.insertAll(it)
                        }
                    }
                }
                // Removals arrive as a list of ids and are deleted from the local table.
                syncInvoice.remove?.let { remove ->
                    remove.invoiceIds?.let { ids ->
                        deliveryNoteDao.deleteInvoiceById(ids)
                    }
                }
            }
            // The new timestamp is stored only after the database writes succeed. If anything
            // above throws, the next call repeats the sync from the old timestamp.
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", response.timestamp
            )
        }
        // Either the 800 ms delay or the row count runs, never both.
        if (!shouldCountTotalPage) {
            delay(800)
        } else {
            onFetchTotalPage.invoke(if (rowCountQuery == null) deliveryNoteDao.getRowCount() else deliveryNoteDao.getRowCount(rowCountQuery))
        }
        // Reads from the local table, so the page reflects the sync just applied or the existing
        // cache.
        collector.emit(Resource.success(deliveryNoteDao.getInvoiceListData(query)))
    }

    /**
     * Fallback for any list failure: it emits the error together with the local page. If the local
     * reads also throw, the error is emitted with null data.
     */
    private suspend fun invoiceListFromRemoteCatch(collector: FlowCollector<Resource<List<InvoiceWithCustomer>>>,e: Throwable,shouldCountTotalPage: Boolean,rowCountQuery: SimpleSQLiteQuery?,onFetchTotalPage: (Int) -> Unit,query: SimpleSQLiteQuery){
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
            // Only this second failure is logged; the emitted error carries the local exception,
            // not the original one.
            Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
            collector.emit(handleException(e, null))
        }
    }

    /**
     * Performs create-or-update for createUpdateInvoice. It calls the server, refreshes the cached
     * PDF and local row, then updates usage counters, ad state, preferences and topic
     * subscription.
     */
    private class CreateUpdateInvoiceFlow(
        private val options: HashMap<String, String>,
        private val repository: DeliveryNoteRepositoryImpl,
    ) {

        /**
         * The order matters: server call, delete of the old file, write of the new file, database
         * write, counters, then the success emission.
         */
        suspend operator fun invoke(collector: FlowCollector<Resource<BaseResponse<CreateInvoice>>>) {
            collector.emit(Resource.loading())

            // A missing or null "id" means create; any other value means update, even one that is
            // not numeric.
            val response = if (!options.containsKey("id") || options["id"] == null)
                repository.apiService.createInvoice(options)
            else
                repository.apiService.updateInvoice(options)

            if (response.success.nullAsFalse()) {

                // On a successful update, the previously cached PDF is removed before the new one
                // is written. A non-numeric id gives null from toLongOrNull and skips the
                // deletion.
                if (options.containsKey("id") && options["id"] != null) {
                    val invoiceId = options["id"]?.toLongOrNull()
                    if (invoiceId != null) {
                        val invoiceEntity = invoiceId.let {
                            repository.deliveryNoteDao.getInvoiceDetailById(
                                it
                            )
                        }

                        if (invoiceEntity?.pdfFileName != null) {
                            FileOperations.deleteFileIfExists(
                                repository.appContext,
                                fileName = invoiceEntity.pdfFileName!!,
                                documentFolderPath = getDocumentFolderPath(
                                    repository.cacheManager, DocumentType.DELIVERY_NOTE
                                )
                            )
                        }
                    }
                }

                // The file is written only when the base64 content, the invoice and the file name
                // are all present.
                if (
                    response.data?.pdfFileBase64 != null
                    && response.data?.invoice != null
                    && response.data?.invoice?.pdfFileName != null
                ) {
                    val homeDir = FileOperations.writeToFileSystem(
                        repository.appContext,
                        base64String = response.data.pdfFileBase64,
                        response.data.invoice?.pdfFileName.orEmpty(),
                        FileType.PDF.mimeType,
                        getDocumentFolderPath(
                            repository.cacheManager, DocumentType.DELIVERY_NOTE
                        )
                    )
                    // The saved URI is turned into a filesystem path so that the actual file name
                    // can be compared.
                    val absolutePath = homeDir?.let { FilePath.getPath(repository.appContext, it) }

                    if (absolutePath != null) {
                        val newFileName = File(absolutePath).name
                        // The invoice keeps the name on disk, so the row saved next points to the
                        // written file.
                        if (newFileName != response.data.invoice?.pdfFileName) {
                            response.data.invoice?.pdfFileName = newFileName
                        }
                    }
                }

                // An update overwrites the existing row, while a create uses insertAndReplace. In
                // both cases the row is written only when the invoice has a pdfFileName.
                if (options.containsKey("id") && options["id"] != null) {
                    response.data?.invoice?.let {
                        if (it.pdfFileName != null) {
                            repository.deliveryNoteDao.update(it.toInvoiceEntity())
                        }
                    }
                } else {
                    response.data?.invoice?.let {
                        val pdfFileName = it.pdfFileName
                        if (pdfFileName != null) {
                            repository.deliveryNoteDao.insertAndReplace(it.toInvoiceEntity())
                            FileOperations.checkFileAlreadyExist(
                                context = repository.appContext,
                                fileName = pdfFileName,
                                documentFolderPath = getDocumentFolderPath(
                                    repository.cacheManager,
                                    DocumentType.DELIVERY_NOTE
                                )
                            )
                        }
                    }
                }

                // The counter block runs only when the session has a businessId. Inside apply,
                // this is that id.
                repository.sessionManager.sessionState.value?.data?.businessId?.apply {
                    // Compares the server's new limit with the locally stored one before it is
                    // overwritten on the next lines. For example, local 3 with server 0 sends the
                    // banner broadcast, while local 0 with server 0 sends nothing.
                    if (
                        response.data?.dnFreeUsageLimit == 0 &&
                        DeliveryNoteUtils.freeUsageLimit() != 0
                    ) {
                        LocalBroadcastManager.getInstance(repository.appContext)
                            .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                    }

                    // Missing values fall back to 0, so a response without counters resets them
                    // locally.
                    DeliveryNoteUtils.setFreeUsageLimit(response.data?.dnFreeUsageLimit ?: 0)
                    DeliveryNoteUtils.setTotalGeneratedPdfCount(response.data?.dnCount ?: 0L)
                    AdsUtils.setFreeUsageCount(
                        response.data?.totalFreeUsageCount,
                        response.data?.totalUsageCount
                    )

                    // Mirrors the same counters into the business stats table under the session's
                    // businessId, read again from the session.
                    repository.businessStatsDao.updateBusinessStats(
                        businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                        dnFreeUsageLimit = response.data?.dnFreeUsageLimit,
                        dnCount = response.data?.dnCount,
                        totalUsageCount = response.data?.totalUsageCount,
                        totalFreeUsageCount = response.data?.totalFreeUsageCount,
                    )
                }

                // Only a non-empty otherInfo is stored, so an empty field does not overwrite the
                // saved preference.
                if (options.containsKey("otherInfo")) {
                    options["otherInfo"]?.run {
                        if (isNotEmpty())
                            repository.cacheManager.storeValue(
                                "com.seldavik.quotationpro.PREF_DELIVERY_NOTE_OTHER_INFO",
                                this
                            )
                    }
                }

                // Subscribing to the notification topic happens only after a create, not after an
                // update.
                if (!options.containsKey("id") || options["id"] == null) {
                    repository.notificationTopicManager.fcmTopicSubscription()
                }

                collector.emit(Resource.success(response))
            } else {
                // A failed create or update carries the code and response to the outer catch,
                // which emits it through handleException.
                throw ApiErrorException(response.message, response.code, response)
            }
        }
    }
}
