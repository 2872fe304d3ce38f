/*
 * Keeps a local invoice table in step with the server and manages each invoice's PDF in the
 * invoice document folder. List reads can first pull a remote delta into the DAO, then always
 * serve the page from the local query, so the UI shows cached rows even when the network call
 * fails. Detail, PDF generation, create, update, remove and status calls first go to
 * InvoiceService, which must report success before anything is written locally. PDFs written to
 * disk may end up under a different name, and that name is copied back onto the model or entity so
 * later lookups by name find the file. Each public method returns a cold Flow run on
 * Dispatchers.IO whose catch turns any throwable into a Resource through handleException.
 */
package com.seldavik.quotationpro.data.repository.invoice

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.invoice.InvoiceService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Depends on injected DAOs, the remote service, CacheManager for the document folder path,
 * SessionManager for the current business, and the application Context for file and broadcast
 * work.
 */
class InvoiceRepositoryImpl @Inject constructor(
    private val invoiceService: InvoiceService,
    private val invoiceDao: InvoiceDao,
    private val customerDao: CustomerDao,
    private val cacheManager: CacheManager,
    private val businessStatsDao : BusinessStatsDao,
    private val sessionManager: SessionManager,
    private val appContext: Context,
    private val notificationTopicManager: NotificationTopicManager
) : InvoiceRepository {

    /**
     * Used only by the log call in getInvoiceFromCache's catch block.
     */
    private val TAG = "InvoiceRepositoryImpl"

    /**
     * Runs three steps in order: an optional remote delta sync, an optional row count, then the
     * page query. Because of flowOn, onFetchTotalPage is invoked on an IO thread, not the
     * collector's thread. No loading state is emitted. If any step throws, the catch repeats the
     * count and the local query, so the caller still gets cached rows together with the error.
     */
    override fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<InvoiceWithCustomer>>> = flow<Resource<List<InvoiceWithCustomer>>> {
        // It asks only for rows newer than the latest syncing date stored locally and upserts
        // them, so the local table stays the source for the list below.
        if (shouldFetchFromRemote) {
            val response = invoiceService.getInvoiceList(invoiceDao.getMaxSyncingDate())

            // A null success counts as failure. The ApiErrorException goes to the catch below,
            // which still serves local data.
            if (!response.success.nullAsFalse())
                throw ApiErrorException(response.message, response.code, response)

            response.data?.add?.invoiceList?.let { list ->
                invoiceDao.insertAll(list.map { it.toInvoiceEntity() })
            }
            // Removals run after inserts, so an id that appears in both the add and remove lists
            // ends up deleted.
            response.data?.remove?.invoiceIds?.let { invoiceDao.deleteInvoiceById(it) }
        }

        // When rowCountQuery is null, the count falls back to the unfiltered getRowCount(), so it
        // covers the whole table rather than the filtered set.
        if (shouldCountTotalPage) {
            val totalCount = rowCountQuery?.let {
                invoiceDao.getRowCount(it)
            } ?: invoiceDao.getRowCount()
            // Called before the list is emitted, so the caller knows the total before the page
            // data arrives.
            onFetchTotalPage(totalCount)
        } else
            delay(1000)

        val result = invoiceDao.getInvoiceListData(query)
        emit(Resource.success(data = result))
    }.catch {
        // The local count and query are retried here. The retry is skipped only if one of them
        // also throws, in which case the inner catch emits an error with no data.
        it.printStackTrace()
        try {
            if (shouldCountTotalPage) {
                val totalCount = rowCountQuery?.let {
                    invoiceDao.getRowCount(it)
                } ?: invoiceDao.getRowCount()
                onFetchTotalPage(totalCount)
            } else
                delay(800)

            val filteredList = invoiceDao.getInvoiceListData(query)
            // The error Resource carries the cached page. For example, an offline fetch still
            // lists the rows already in the table.
            emit(it.handleException(data = filteredList))
        } catch (e: Exception) {
            // Used when even the local fallback fails, so the caller receives an error with null
            // data.
            emit(e.handleException(data = null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The local-only half of getInvoiceListFromRemote: no service call, and an 800 ms wait instead
     * of 1000 ms when no count is requested. The catch retries the same local steps and logs the
     * failure instead of printing a stack trace.
     */
    override fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<InvoiceWithCustomer>>> = flow {

        if (shouldCountTotalPage) {
            val totalCount = rowCountQuery?.let {
                invoiceDao.getRowCount(it)
            } ?: invoiceDao.getRowCount()
            onFetchTotalPage(totalCount)
        } else
            delay(800)

        val result = invoiceDao.getInvoiceListData(query)
        emit(Resource.success(data = result))
    }.catch {
        Log.i(TAG, "getInvoiceFromCache ${it.message}")
        try {
            when {
                shouldCountTotalPage -> {
                    val totalCount = rowCountQuery?.let {
                        invoiceDao.getRowCount(it)
                    } ?: invoiceDao.getRowCount()
                    onFetchTotalPage(totalCount)
                }

                else -> {
                    delay(800)
                }
            }

            val filteredList = invoiceDao.getInvoiceListData(query)
            emit(it.handleException(data = filteredList))
        } catch (e: Exception) {
            emit(e.handleException(data = null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Downloads the invoice's remote PDF into the invoice folder and returns its resolved absolute
     * path. It returns null when pdfFileUrl is null or empty, or when the written file cannot be
     * found afterwards. pdfFileName must be non-null. The only caller checks this before calling,
     * and any exception propagates to that caller's catch.
     */
    private suspend fun downloadAndSavePdf(invoice: InvoiceEntity): String? {

        invoice.pdfFileUrl?.run {
            // Because run gives a non-null receiver, only the empty-string case actually returns
            // here.
            if (this.isNullOrEmpty()) return null
            else {
                val downloadUrl = this
                val response = invoiceService.downloadPdf(downloadUrl)
                val fileUrl = FileOperations.writeToFileSystem(
                    appContext,
                    response,
                    invoice.pdfFileName!!,
                    FileType.PDF.mimeType,
                    getDocumentFolderPath(cacheManager, DocumentType.INVOICE)
                )

                // The stored file may have been renamed on write; keep the entity in step
                fileUrl?.let { uri ->
                    FilePath.getPath(appContext, uri)?.let { path ->
                        File(path).name.takeIf { it != invoice.pdfFileName }?.let { newFile ->
                            invoice.pdfFileName = newFile
                            // Saving the new name keeps later checkFileAlreadyExist lookups, which
                            // go by the entity's pdfFileName, pointed at the real file.
                            invoiceDao.update(invoice)
                        }
                    }
                }

                // Resolves by the possibly updated name, so a rename made above is honoured.
                return FileOperations.checkFileAlreadyExist(
                    appContext,
                    invoice.pdfFileName!!,
                    getDocumentFolderPath(cacheManager, DocumentType.INVOICE)
                )

            }
        }
        // Reached when pdfFileUrl is null.
        return null
    }

    /**
     * Fetches invoice details remotely, attaches the caller's update, duplicate and type flags,
     * and, if the PDF is already on disk, fills pdfAbsolutePath and tempPdfFile. If the file is
     * missing, those two fields are left as the server sent them and nothing is downloaded.
     */
    override fun getInvoiceDetail(invoiceId: Long,isForUpdateInvoice:Boolean,isForDuplicateInvoice:Boolean,invoiceType: MakeInvoiceActivity.InvoiceType): Flow<Resource<BaseResponse<InvoiceDetail>>> = flow<Resource<BaseResponse<InvoiceDetail>>> {
        emit(Resource.loading())

        val response = invoiceService.getInvoiceDetail(invoiceId)

        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(message = response.message, code = response.code, errorData = response)
        }

        // A non-empty locally stored name wins over the server's. The local row holds the name the
        // file was actually written under, which may differ after a rename on write.
        invoiceDao.getInvoiceDetailById(invoiceId)?.let {
            if (!it.pdfFileName.isNullOrEmpty() && it.pdfFileName!= response.data?.invoice?.pdfFileName){
                response.data?.invoice?.pdfFileName = it.pdfFileName
            }
        }
        response.data?.isForUpdateInvoice = isForUpdateInvoice
        response.data?.isForDuplicateInvoice = isForDuplicateInvoice
        response.data?.invoiceType = invoiceType
        response.data?.apply {
            // The file check uses the name chosen above, so a renamed local file is still found.
            invoice?.pdfFileName?.let { pdfFileName ->
                FileOperations.checkFileAlreadyExist(
                    appContext, pdfFileName,
                    getDocumentFolderPath(cacheManager, DocumentType.INVOICE)
                ) ?.let { pdfAbsolutePath ->
                    val customerData = invoice?.customerId?.let {
                        customerDao.getCustomerInfo(it)
                    }
                    this.pdfAbsolutePath = pdfAbsolutePath
                    // Builds a separate file from the stored PDF, labelled with invoice number,
                    // customer company and name, and invoice date. A missing customer gives empty
                    // strings, and the date is passed as epoch milliseconds via
                    // formatDate(...).time.
                    this.tempPdfFile = FileOperations.createFileFromContentUri(appContext, File(pdfAbsolutePath),
                        invoice?.invoiceNumber.toString(),
                        customerData?.companyName ?: "",
                        customerData?.name ?: "",
                        invoice?.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                        "invoice"
                    )
                }
            }
        }

        emit(Resource.success(response))
    }.catch { throwable: Throwable ->
        throwable.printStackTrace()

        // No cached data is attached on failure. Unlike the list methods, the caller gets only the
        // error.
        emit(throwable.handleException())
    }.flowOn(Dispatchers.IO)

    /**
     * Finds the invoice's PDF by the name stored in the local row, downloading it if absent, and
     * emits the absolute path together with the labelled file.
     */
    override fun getPdfFileFromCacheStorage(pdfFileName: String, invoiceId: Long): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())

        // A missing row or a missing stored name ends the flow with a generic exception, which the
        // catch turns into an error Resource.
        val invoice = invoiceDao.getInvoiceDetailById(invoiceId) ?: throw Exception()
        val storedPdfFileName = invoice.pdfFileName ?: throw Exception()

        // Checks the local file first and downloads only if it is missing. If both fail, the flow
        // throws.
        val pdfAbsolutePath = FileOperations.checkFileAlreadyExist(
            appContext, storedPdfFileName,
            getDocumentFolderPath(cacheManager, DocumentType.INVOICE)
        ) ?: downloadAndSavePdf(invoice)
            ?: throw Exception("File not found and could not be downloaded")

        val customerdata = invoice.customerId?.let {
            customerDao.getCustomerInfo(it)
        }
        val file = FileOperations.createFileFromContentUri(appContext, File(pdfAbsolutePath), invoice.invoiceNumber.toString(),customerdata?.companyName ?: "",customerdata?.name ?: "",
            invoice.invoiceDate,"invoice")

        // A null labelled file is also treated as failure, so success always carries both values.
        emit(Resource.success(Pair(pdfAbsolutePath, file ?: throw Exception())))
    }.catch { throwable: Throwable ->
        throwable.printStackTrace()

        emit(throwable.handleException())
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to generate the invoice PDF, writes the returned base64 content to the
     * invoice folder, resolves the file and builds the labelled copy. It saves the invoice row
     * only if the file was found on disk.
     */
    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>> =
        flow<Resource<BaseResponse<GenerateInvoicePdf>>> {
            emit(Resource.loading())

            val response = invoiceService.generateInvoicePdf(invoiceId)

            if (!response.success.nullAsFalse())
                throw ApiErrorException(message = response.message, code = response.code, errorData = response as BaseResponse<*>)

            // Writing happens only when both the base64 content and a file name are present.
            // Otherwise the later lookup works only if a file with that name already exists.
            response.data?.let {
                (it.pdfFileBase64 to it.invoice?.pdfFileName).let {
                    it.first?.let { pdfFile ->
                        (it.second?.let { pdfFileName ->
                            FileOperations.writeToFileSystem(
                                appContext,
                                pdfFile,
                                pdfFileName,
                                FileType.PDF.mimeType,
                                getDocumentFolderPath(cacheManager, DocumentType.INVOICE)
                            )
                        })?.let { uri ->
                            FilePath.getPath(appContext, uri)?.let { path ->
                                File(path).name.takeIf { it != response.data?.invoice?.pdfFileName }
                                    ?.let {
                                        // Adopts the on-disk name so the lookup and DB update
                                        // below use it.
                                        response.data?.invoice?.pdfFileName = it
                                    }
                            }
                        }
                    }
                }
            }

            // Code for retrieving latest pdf file

            response.data?.apply {
                // Uses the possibly renamed name from the write step above.
                this.invoice?.pdfFileName?.let {
                    FileOperations.checkFileAlreadyExist(appContext, it, getDocumentFolderPath(cacheManager, DocumentType.INVOICE))?.let {
                        val customerData = invoice?.customerId?.let {
                            customerDao.getCustomerInfo(it)
                        }
                        this.pdfAbsolutePath = it
                        this.tempPdfFile = FileOperations.createFileFromContentUri(appContext, File(it),
                            invoice?.invoiceNumber.toString(),
                            customerData?.companyName ?: "",
                            customerData?.name ?: "",
                            invoice?.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                            "invoice"
                        )

                        // The row is updated only after the file is found, so the stored name
                        // matches a file on disk.
                        invoice?.toInvoiceEntity()?.let {
                            invoiceDao.update(it)
                        }
                    }
                }
            }

            emit(Resource.success(response))
        }.catch {
            it.printStackTrace()

            emit(it.handleException())
        }.flowOn(Dispatchers.IO)

    /**
     * All create and update logic lives in CreateUpdateInvoiceCollector, which emits loading and
     * success itself. This catch only maps failures.
     */
    override fun createUpdateInvoice(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<CreateInvoice>>> = flow<Resource<BaseResponse<CreateInvoice>>> {
        CreateUpdateInvoiceCollector(options, this@InvoiceRepositoryImpl).invoke(this)
    }.catch {
        emit(it.handleException())
    }.flowOn(Dispatchers.IO)

    /**
     * Deletes remotely first. Local cleanup runs only after the server reports success, so a
     * failed call leaves the file and row untouched.
     */
    override fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>> = flow<Resource<BaseResponse<RemoveInvoice>>> {
        emit(Resource.loading())
        // Perform actual delete operation
        val response = invoiceService.deleteInvoice(invoiceId)
        // Check if the operation was successful
        if (!response.success.nullAsFalse()) {
            // Thrown before any local change, so a failed delete leaves local state untouched.
            throw ApiErrorException(message = response.message, code = response.code, errorData = response)
        }

        // Get invoice details and delete associated PDF file
        invoiceDao.getInvoiceDetailById(invoiceId)?.let { invoiceData ->
            invoiceData.pdfFileName?.let { pdfFileName ->
                FileOperations.deleteFileIfExists(appContext, pdfFileName, getDocumentFolderPath(cacheManager, DocumentType.INVOICE))
            }
        }

        // Delete from local DB after successful remote delete
        response.data?.invoiceId?.let { id ->
            invoiceDao.deleteInvoiceById(id)
        }

        // The local row is removed using the id returned by the server, not the argument. If the
        // response has no data or no invoiceId, the row stays. The file lookup must come before
        // this deletion because the file name is read from the row.
        emit(Resource.success(response))
    }.catch {
        emit(it.handleException())
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the new status and overwrites the local row with the invoice the server returns. If
     * the response has no invoice, only the remote side changes.
     */
    override fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>> = flow<Resource<BaseResponse<UpdateInvoiceStatus>>> {
        emit(Resource.loading())

        val response = invoiceService.updateInvoiceStatus(options)

        // Check if the operation was successful
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(message = response.message, code = response.code, errorData = response)
        }

        response.data?.invoice?.toInvoiceEntity()?.let { invoiceEntity ->
            invoiceDao.update(invoiceEntity)
        }

        emit(Resource.success(response))
    }.catch {
        emit(it.handleException())
    }.flowOn(Dispatchers.IO)

    /**
     * Nested class, so it can read the repository's private fields through the passed instance. It
     * performs the whole create/update sequence against the flow collector it is given.
     */
    private class CreateUpdateInvoiceCollector(
        private val options: HashMap<String, String>,
        private val repository: InvoiceRepositoryImpl,
    ) {

        // Order matters: service call, removal of the old PDF, writing the new PDF, local DB
        // write, usage counters, cached otherInfo, topic subscription, and finally the success
        // emit.
        suspend fun invoke(collector: FlowCollector<Resource<BaseResponse<CreateInvoice>>>) {

            collector.emit(Resource.loading())

            // An "id" entry with a non-null value selects update, including an empty or
            // non-numeric id. For example, id "" calls updateInvoice but yields null at
            // toLongOrNull, so no old PDF is deleted.
            val response = if (options.containsKey("id") && options["id"] != null) {
                repository.invoiceService.updateInvoice(options)
            } else {
                repository.invoiceService.createInvoice(options)
            }
            // Every local side effect below runs only on success. Failure throws at the else
            // branch.
            if (response.success.nullAsFalse()) {

                val id = options["id"]?.toLongOrNull()
                if (id != null) {
                    // Delete the previously stored PDF of the invoice being updated
                    val invoiceDetail =
                        repository.invoiceDao.getInvoiceDetailById(id)
                    // The previous PDF, found by the name in the local row, is removed before the
                    // new one is written.
                    invoiceDetail?.pdfFileName?.let {
                        FileOperations.deleteFileIfExists(
                            context = repository.appContext,
                            fileName = it,
                            documentFolderPath = getDocumentFolderPath(
                                repository.cacheManager,
                                DocumentType.INVOICE
                            )
                        )
                    }
                }

                // A file is written only when base64 content, an invoice object and its file name
                // are all present.
                response.data?.let { invoiceData ->
                    invoiceData.pdfFileBase64?.let { pdfFileBase64 ->
                        invoiceData.invoice?.let { invoiceObject ->
                            val fileName =
                                invoiceObject.pdfFileName
                            if (fileName != null) {
                                val mimeType = FileType.PDF.mimeType
                                val filePath = FileOperations.writeToFileSystem(
                                    repository.appContext,
                                    base64String = pdfFileBase64,
                                    fileName,
                                    mimeType,
                                    getDocumentFolderPath(
                                        repository.cacheManager,
                                        DocumentType.INVOICE
                                    )
                                )

                                filePath?.let {
                                    val returnedFilePath = FilePath.getPath(repository.appContext, it)
                                    if (returnedFilePath != null) {

                                        // The file name actually written replaces the server's
                                        // name, so the entity saved below points at the real file.
                                        val newFileName = File(returnedFilePath).name
                                        if (newFileName != invoiceObject.pdfFileName) {
                                            invoiceObject.pdfFileName = newFileName
                                        }

                                    }
                                }

                            }
                        }

                    }
                }

                // Update uses update, create uses insertAndReplace. In both branches an invoice
                // with no pdfFileName is not written locally.
                if (options.containsKey("id") && options["id"] != null) {
                    response.data?.invoice?.let {
                        it.pdfFileName?.let { _ ->
                            repository.invoiceDao.update(it.toInvoiceEntity())
                        }
                    }
                } else {
                    response.data?.invoice?.let { invoiceObject ->
                        invoiceObject.pdfFileName?.let { pdfFileName ->
                            repository.invoiceDao.insertAndReplace(invoiceObject.toInvoiceEntity())
                            // check file in the directory.
                            val transferFilePath = getDocumentFolderPath(
                                repository.cacheManager,
                                DocumentType.INVOICE
                            )
                            FileOperations.checkFileAlreadyExist(
                                context = repository.appContext,
                                fileName = pdfFileName,
                                documentFolderPath = transferFilePath
                            )
                        }
                    }
                }

                // Usage counters are stored only when the session has a businessId.
                repository.sessionManager.sessionState.value?.data?.businessId?.let { _ ->
                    response.data?.let {
                        // Broadcasts when the server reports a limit of 0 while the stored limit
                        // is non-zero. For example, stored 3 and response 0 sends the broadcast,
                        // while stored 0 and response 0 does not. The check must run before
                        // setFreeUsageLimit overwrites the stored value.
                        if (it.invoiceFreeUsageLimit == 0 && InvoiceUtils.freeUsageLimit() != 0) {
                            LocalBroadcastManager.getInstance(repository.appContext)
                                .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                        }
                    }
                    // Missing values are stored as 0.
                    InvoiceUtils.setFreeUsageLimit(response.data?.invoiceFreeUsageLimit ?: 0)
                    InvoiceUtils.setTotalGeneratedPdfCount(response.data?.invoiceCount ?: 0)

                    AdsUtils.setFreeUsageCount(
                        response.data?.totalFreeUsageCount,
                        response.data?.totalUsageCount
                    )

                    // The same counters are also persisted per business in the database.
                    repository.businessStatsDao.updateBusinessStats(
                        businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                        invoiceFreeUsageLimit = response.data?.invoiceFreeUsageLimit,
                        invoiceCount = response.data?.invoiceCount,
                        totalUsageCount = response.data?.totalUsageCount,
                        totalFreeUsageCount = response.data?.totalFreeUsageCount,
                    )

                }

                // A non-empty otherInfo is cached under a preference key. An empty or absent value
                // leaves the existing entry as it is.
                if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty()) {
                    repository.cacheManager.storeValue(
                        key = "com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO",
                        value = options["otherInfo"]
                    )
                }
                // Subscribes to notification topics only on create, using the same id test as the
                // service call.
                if (!options.containsKey("id") || options["id"] == null) {
                    repository.notificationTopicManager.fcmTopicSubscription()
                }
                // Emitted only after all local writes, so observers see a consistent disk and
                // table.
                collector.emit(Resource.success(response))
            } else {
                // Routed to createUpdateInvoice's catch, which emits the error Resource.
                throw ApiErrorException(response.message, response.code, response)
            }
        }
    }
}
