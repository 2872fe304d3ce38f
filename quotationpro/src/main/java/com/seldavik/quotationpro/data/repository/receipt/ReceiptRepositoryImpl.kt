/*
 * Keeps a local receipt table in step with a remote receipt service and manages the receipt PDF
 * files kept in the receipt document folder. Each public method returns a cold Flow that runs on
 * Dispatchers.IO. Most of them emit loading, call the service, update the DAO or files on success
 * and emit success; an unsuccessful response is thrown as ApiErrorException, which the trailing
 * catch turns into an emitted Resource. List loading syncs changes since a stored timestamp and
 * then always reads the page from the local database. When a PDF is written, the name it was
 * actually saved under is read back and stored, because later lookups in the folder go by that
 * name.
 */
package com.seldavik.quotationpro.data.repository.receipt

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.receipt.ReceiptDao
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.receipt.CreateReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.GenerateReceiptPdf
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.data.model.remote.receipt.RemoveReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.UpdateReceiptStatus
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.receipt.ReceiptService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.ReceiptUtils

/**
 * Implements ReceiptRepository. Errors inside each flow are caught and emitted as Resource values,
 * so collectors receive failures as items rather than as exceptions.
 */
class ReceiptRepositoryImpl @Inject constructor(
    private val receiptService: ReceiptService,
    private val receiptDao: ReceiptDao,
    private val customerDao: CustomerDao,
    private val cacheManager: CacheManager,
    private val businessStatsDao: BusinessStatsDao,
    private val sessionManager: SessionManager,
    @ApplicationContext private val appContext: Context,
    private val notificationTopicManager: NotificationTopicManager
) : ReceiptRepository {

    private val TAG: String = "ReceiptRepositoryImpl"

    override fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<ReceiptWithCustomer>>> =
        flow {
            // The arguments are positional and follow fetchInvoiceListFromRemote's parameter
            // order, not this method's. Swapping the two Boolean flags would still compile but
            // would change behaviour.
            fetchInvoiceListFromRemote(
                this, isSyncRunning, shouldFetchFromRemote, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query
            )
        }.catch {
            // Any upstream failure (network, API error or DAO) lands here while the collector is
            // still open, so the caller gets the locally stored page together with the error.
            handleInvoiceListFailure(this, it, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query)
        }.flowOn(Dispatchers.IO)

    /**
     * Reads only the local database and emits no loading state. The page count, when requested, is
     * reported through the callback before the list is emitted.
     */
    override fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<ReceiptWithCustomer>>> =
        flow {
            if (shouldCountTotalPage) {
                // A null rowCountQuery counts the whole table, without the filter used by query.
                val rowCount = if (rowCountQuery != null) {
                    receiptDao.getRowCount(rowCountQuery)
                } else {
                    receiptDao.getRowCount()
                }
                onFetchTotalPage(rowCount)
            }
            // Null rows are dropped. A null list from the DAO is passed on as null data.
            emit(Resource.success(receiptDao.getReceiptListData(query)?.filterNotNull()))
        }.catch {
            Log.i(TAG, "getInvoiceFromCache ${it.message}")
            // On failure, retry reading the cached list and report it with the error
            try {
                if (shouldCountTotalPage) {
                    val rowCount = if (rowCountQuery != null) {
                        receiptDao.getRowCount(rowCountQuery)
                    } else {
                        receiptDao.getRowCount()
                    }
                    onFetchTotalPage(rowCount)
                } else {
                    // When no page count is requested, this waits 800 ms before reading, matching
                    // the delay on the remote list paths.
                    delay(800)
                }
                val invoiceList = receiptDao.getReceiptListData(query)?.filterNotNull()
                emit(handleException(it, invoiceList))
            } catch (ex: Exception) {
                // If the retry read fails as well, the second exception is emitted with no list.
                emit(handleException(ex, null))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Treats the remote detail as the source of truth, apart from the PDF file name. A local
     * entity with a non-empty name overrides the remote one, because the local row records the
     * name the file was actually saved under, which can differ from the server's.
     */
    override fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        receiptType: MakeReceiptActivity.ReceiptType
    ): Flow<Resource<BaseResponse<ReceiptDetail>>> = flow {
        emit(Resource.loading())
        val remoteInvoiceResponse = receiptService.getReceiptDetail(invoiceId)

        if (remoteInvoiceResponse.success.nullAsFalse()) {
            val localInvoice = receiptDao.getReceiptDetailById(invoiceId)
            if (localInvoice != null && !localInvoice.pdfFileName.isNullOrEmpty()) {

                if (localInvoice.pdfFileName != remoteInvoiceResponse.data?.receipt?.pdfFileName) {
                    remoteInvoiceResponse.data?.receipt?.pdfFileName = localInvoice.pdfFileName
                }
            }

            // These caller flags ride along on the response data so the consumer gets them with
            // the detail. If data is null, they are dropped.
            remoteInvoiceResponse.data?.isForUpdateInvoice = isForUpdateInvoice
            remoteInvoiceResponse.data?.isForDuplicateInvoice = isForDuplicateInvoice
            remoteInvoiceResponse.data?.receiptType = receiptType

            // Extract invoice-specific data

            val pdfFileName = remoteInvoiceResponse.data?.receipt?.pdfFileName
            if (pdfFileName != null) {
                // The non-null assertions hold here because a non-null pdfFileName could only be
                // read through non-null data and receipt.
                val remoteInvoice = remoteInvoiceResponse.data!!.receipt!!
                val alreadyExistPdfFilePath = FileOperations.checkFileAlreadyExist(
                    appContext, pdfFileName, getDocumentFolderPath(
                        cacheManager, DocumentType.RECEIPT
                    )
                )
                // The path and temp file are filled in only when the PDF is already on disk;
                // otherwise the detail is emitted without them. The invoice date is parsed by
                // DateTimeUtils.formatDate, and its time value is passed on.
                if (alreadyExistPdfFilePath != null) {
                    val customerInfo =
                        remoteInvoice.customerId?.let { customerDao.getCustomerInfo(it) }
                    remoteInvoiceResponse.data!!.pdfAbsolutePath = alreadyExistPdfFilePath
                    remoteInvoiceResponse.data!!.tempPdfFile = FileOperations.createFileFromContentUri(
                        appContext, File(alreadyExistPdfFilePath),
                        remoteInvoice.receiptNumber.toString(), customerInfo?.companyName ?: "",
                        customerInfo?.name ?: "",
                        remoteInvoice.invoiceDate?.let { DateTimeUtils.formatDate(it).time }, "receipt"
                    )
                }
            }

            emit(Resource.success(remoteInvoiceResponse))
        } else {
            // Carries the server message, code and full response; the catch below converts it into
            // an emitted error Resource.
            throw ApiErrorException(
                remoteInvoiceResponse.message, remoteInvoiceResponse.code,
                remoteInvoiceResponse
            )
        }
    }.catch { emit(handleException(it, null)) }
        .flowOn(Dispatchers.IO)

    /**
     * Returns null when the entity has no PDF URL. Otherwise it downloads the file, writes it to
     * the receipt folder and returns the path found by name lookup. That path can still be null if
     * writing failed.
     */
    private suspend fun downloadAndSavePdf(localInvoice: ReceiptEntity): String? {
        val pdfUrl = localInvoice.pdfFileUrl
        if (pdfUrl.isNullOrEmpty()) return null

        val response = receiptService.downloadPdf(pdfUrl)

        val localFileUri = FileOperations.writeToFileSystem(
            appContext, response, localInvoice.pdfFileName!!, FileType.PDF.mimeType,
            getDocumentFolderPath(
                cacheManager, DocumentType.RECEIPT
            )
        )

        if (localFileUri != null) {
            val pdfFilePath = FilePath.getPath(appContext, localFileUri)
            if (pdfFilePath != null) {
                val generatedPdfFileName = File(pdfFilePath).name
                // When the writer saved the file under a different name, the entity is updated so
                // that later checkFileAlreadyExist calls by name find the file.
                if (generatedPdfFileName != localInvoice.pdfFileName) {
                    localInvoice.pdfFileName = generatedPdfFileName
                    receiptDao.update(localInvoice)
                }
            }
        }
        // The lookup uses the name that may have just been updated, not the one the method started
        // with.
        return FileOperations.checkFileAlreadyExist(
            appContext, localInvoice.pdfFileName!!,
            getDocumentFolderPath(cacheManager, DocumentType.RECEIPT)
        )
    }

    /**
     * The file name is taken from the stored entity. A missing entity, a missing name or a failed
     * temp-file copy each throw, and the catch turns that into an error emission.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String, invoiceId: Long
    ): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())

        val invoice = receiptDao.getReceiptDetailById(invoiceId) ?: throw Exception()
        val targetPdfFileName = invoice.pdfFileName ?: throw Exception()
        // Looks for the local file first and downloads only when it is absent. If both fail, the
        // flow ends with an error.
        val alreadyExistPdfFilePath = FileOperations.checkFileAlreadyExist(
            appContext, targetPdfFileName, getDocumentFolderPath(
                cacheManager, DocumentType.RECEIPT
            )
        ) ?: downloadAndSavePdf(invoice) ?: throw Exception("File not found and could not be downloaded")

        // Without a customer, empty strings are passed for the company and customer names.
        val customerInfo = invoice.customerId?.let { customerDao.getCustomerInfo(it) }

        emit(
            Resource.success(
                Pair(
                    alreadyExistPdfFilePath, FileOperations.createFileFromContentUri(
                        appContext, File(alreadyExistPdfFilePath),
                        invoice.receiptNumber.toString(), customerInfo?.companyName ?: "",
                        customerInfo?.name ?: "", invoice.receiptDate, "receipt"
                    ) ?: throw Exception()
                )
            )
        )

    }.catch { emit(handleException(it, null)) }
        .flowOn(Dispatchers.IO)

    /**
     * Asks the server to generate the PDF and writes the returned base64 content into the receipt
     * folder. When the file exists, it attaches the path and a temp file to the response and
     * stores the returned receipt locally.
     */
    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateReceiptPdf>>> =
        flow {
            emit(Resource.loading())

            val generatePdfResponse = receiptService.generateReceiptPdf(invoiceId)

            if (generatePdfResponse.success.nullAsFalse()) {

                if (generatePdfResponse.data?.pdfFileBase64 != null) {
                    val targetPdfFileName = generatePdfResponse.data!!.invoice?.pdfFileName
                    // With no target name in the response, nothing is written and localFileUri
                    // stays null.
                    val localFileUri = targetPdfFileName?.let {
                        FileOperations.writeToFileSystem(
                            appContext,
                            generatePdfResponse.data!!.pdfFileBase64!!,
                            it,
                            FileType.PDF.mimeType,
                            getDocumentFolderPath(cacheManager, DocumentType.RECEIPT)
                        )
                    }

                    if (localFileUri != null) {
                        val pdfFilePath = FilePath.getPath(appContext, localFileUri)
                        if (pdfFilePath != null) {
                            val generatedPdfFileName = File(pdfFilePath).name
                            if (generatedPdfFileName != generatePdfResponse.data!!.invoice?.pdfFileName) {
                                // The reconciled name is set only on the response object here; it
                                // reaches the database through the update below.
                                generatePdfResponse.data!!.invoice?.pdfFileName = generatedPdfFileName
                            }
                        }
                    }
                }

                // Read after the possible rename, so the lookup and the stored entity use the
                // actual file name.
                val pdfFileName = generatePdfResponse.data?.invoice?.pdfFileName

                if (generatePdfResponse.data != null
                    && generatePdfResponse.data!!.invoice != null && pdfFileName != null
                ) {

                    val alreadyExistPdfFilePath = FileOperations.checkFileAlreadyExist(
                        appContext, pdfFileName, getDocumentFolderPath(
                            cacheManager, DocumentType.RECEIPT
                        )
                    )
                    val remoteInvoice = generatePdfResponse.data!!.invoice!!

                    if (alreadyExistPdfFilePath != null) {
                        val customerInfo =
                            remoteInvoice.customerId?.let { customerDao.getCustomerInfo(it) }
                        generatePdfResponse.data!!.pdfAbsolutePath = alreadyExistPdfFilePath
                        generatePdfResponse.data!!.tempPdfFile = FileOperations.createFileFromContentUri(
                            appContext, File(alreadyExistPdfFilePath),
                            remoteInvoice.receiptNumber.toString(), customerInfo?.companyName ?: "",
                            customerInfo?.name ?: "",
                            remoteInvoice.receiptDate?.let { DateTimeUtils.formatDate(it).time }, "receipt"
                        )
                        // The local row is updated only when the file is found on disk, so the
                        // stored name matches a file that exists.
                        receiptDao.update(remoteInvoice.toInvoiceEntity())
                    }
                }

                emit(Resource.success(generatePdfResponse))
            } else {
                throw ApiErrorException(
                    generatePdfResponse.message, generatePdfResponse.code,
                    generatePdfResponse
                )
            }
        }.catch { emit(handleException(it, null)) }
            .flowOn(Dispatchers.IO)

    override fun createUpdateInvoice(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<CreateReceipt>>> =
        flow {
            // The whole create/update sequence runs in the nested collector class, and this flow
            // serves as its emitter.
            CreateUpdateInvoiceCollector(options, this@ReceiptRepositoryImpl).invoke(this)
        }.catch { emit(handleException(it, null)) }
            .flowOn(Dispatchers.IO)

    /**
     * Deletes on the server first; only on success are the local PDF and row removed. The entity
     * is read before its row is deleted because its file name is needed to find the PDF.
     */
    override fun removeInvoice(
        invoiceId: Long
    ): Flow<Resource<BaseResponse<RemoveReceipt>>> = flow {
        emit(Resource.loading())

        val removeInvoiceOResponse = receiptService.deleteReceipt(invoiceId)

        if (removeInvoiceOResponse.success.nullAsFalse()) {
            val invoice = receiptDao.getReceiptDetailById(invoiceId)
            if (invoice != null) {
                invoice.pdfFileName?.let {
                    FileOperations.deleteFileIfExists(
                        appContext, it, getDocumentFolderPath(
                            cacheManager, DocumentType.RECEIPT
                        )
                    )
                }
            }
            // The row removed is the one whose id the server returns. If the response has no
            // receiptId, the local row stays.
            removeInvoiceOResponse.data?.receiptId?.let { receiptDao.deleteReceiptById(it) }
            emit(Resource.success(removeInvoiceOResponse))
        } else {
            throw ApiErrorException(
                removeInvoiceOResponse.message, removeInvoiceOResponse.code,
                removeInvoiceOResponse
            )
        }
    }.catch { emit(handleException(it, null)) }
        .flowOn(Dispatchers.IO)

    override fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateReceiptStatus>>> =
        flow {
            emit(Resource.loading())

            val updateInvoiceStatusResponse =
                receiptService.updateReceiptStatus(options)

            if (updateInvoiceStatusResponse.success.nullAsFalse()) {
                // The receipt returned by the server overwrites the local row. No PDF file is
                // touched by a status change.
                updateInvoiceStatusResponse.data?.receipt?.toInvoiceEntity()
                    ?.let {
                        receiptDao.update(
                            it
                        )
                    }
                emit(Resource.success(updateInvoiceStatusResponse))
            } else {
                throw ApiErrorException(
                    updateInvoiceStatusResponse.message,
                    updateInvoiceStatusResponse.code, updateInvoiceStatusResponse
                )
            }
        }.catch { emit(handleException(it, null)) }
            .flowOn(Dispatchers.IO)

    /**
     * Optionally applies remote changes, then reports the page count or waits, and finally emits
     * the requested page read from the local database. For example, on first use readValue returns
     * the 0L default, so the server sends the full list and the table is cleared before inserting.
     * Later calls send the stored timestamp and apply only the add and remove lists.
     */
    private suspend fun fetchInvoiceListFromRemote(
        collector: FlowCollector<Resource<List<ReceiptWithCustomer>>>,
        isSyncRunning: Boolean,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit,
        query: SimpleSQLiteQuery,
    ) {
        // While a sync is running, no loading state is emitted and the collector receives only the
        // final result.
        if (!isSyncRunning) {
            collector.emit(Resource.loading())
        }
        if (shouldFetchFromRemote) {
            val lastSyncTimeInMillis = cacheManager.readValue("com.seldavik.quotationpro.PREF_RECEIPT_SYNC_TIMESTAMP", 0L)

            val response = receiptService.getReceiptList(lastSyncTimeInMillis)
            if (response.success.nullAsFalse()) {
                response.data?.let { data ->
                    data.add?.receiptList?.let { list ->
                        // Without a previous sync the remote list replaces all local receipts
                        if (lastSyncTimeInMillis == 0L) {
                            receiptDao.nukeTable()
                        }
                        receiptDao.insertAll(list.map { it.toInvoiceEntity() })
                    }
                    data.remove?.invoiceIds?.let {
                        // Receipts the server reports as removed since the last sync are deleted
                        // locally by id.
                        receiptDao.deleteReceiptById(it)
                    }
                }
                // Stored only after the changes are applied. If any DAO call throws, the old
                // timestamp is kept and the next call asks for the same changes again.
                cacheManager.storeValue("com.seldavik.quotationpro.PREF_RECEIPT_SYNC_TIMESTAMP", response.timestamp)
            } else {
                // Caught by the catch in getInvoiceListFromRemote, which routes it to
                // handleInvoiceListFailure.
                throw ApiErrorException(response.message, response.code, response)
            }
        }
        // When counting is skipped, the 800 ms delay takes its place, as in the cache path.
        if (!shouldCountTotalPage) {
            delay(800)
        } else {
            onFetchTotalPage(
                if (rowCountQuery != null) receiptDao.getRowCount(rowCountQuery) else receiptDao.getRowCount()
            )
        }
        val list = receiptDao.getReceiptListData(query)?.filterNotNull()
        collector.emit(Resource.success(list))
    }

    /**
     * Emits the original failure together with whatever page the local database still returns. If
     * that read or the count fails too, it emits the newer exception with a null list instead.
     */
    private suspend fun handleInvoiceListFailure(
        collector: FlowCollector<Resource<List<ReceiptWithCustomer>>>,
        cause: Throwable,
        shouldCountTotalPage: Boolean,
        rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit,
        query: SimpleSQLiteQuery,
    ) {
        try {
            if (shouldCountTotalPage) {
                val rowCount = if (rowCountQuery != null) receiptDao.getRowCount(rowCountQuery) else receiptDao.getRowCount()
                onFetchTotalPage(rowCount)
            } else {
                delay(800)
            }

            val list = receiptDao.getReceiptListData(query)?.filterNotNull()
            collector.emit(cause.handleException(list))
        } catch (e: Exception) {
            Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
            collector.emit(e.handleException(null))
        }
    }

    /**
     * A nested class, so it can reach the repository's private service, DAOs, context and managers
     * through the reference it holds.
     */
    private class CreateUpdateInvoiceCollector(
        private val options: HashMap<String, String>,
        private val repository: ReceiptRepositoryImpl
    ) {

        suspend operator fun invoke(
            collector: FlowCollector<Resource<BaseResponse<CreateReceipt>>>
        ) {
            collector.emit(
                value = Resource.loading()
            )

            // A present, non-null "id" option selects updateReceipt; otherwise a new receipt is
            // created. The same test later decides between updating and inserting the row and
            // whether topics are subscribed.
            val response = if (options.containsKey("id") && options["id"] != null)
                repository.receiptService.updateReceipt(options = options)
            else repository.receiptService.createReceipt(options = options)
            if (!response.success.nullAsFalse()) {
                throw ApiErrorException(
                    message = response.message,
                    code = response.code,
                    errorData = response
                )
            }

            // Remove the previously stored PDF of an existing receipt
            options["id"]?.toLongOrNull()?.let { id ->
                repository.receiptDao.getReceiptDetailById(id)
                    ?.let { invoiceDetailsEntity ->
                        invoiceDetailsEntity.pdfFileName?.let { pdfFileName ->
                            FileOperations.deleteFileIfExists(
                                context = repository.appContext,
                                fileName = pdfFileName,
                                documentFolderPath = repository.cacheManager.getDocumentFolderPath(
                                    documentStorage = DocumentType.RECEIPT
                                )
                            )
                        }
                    }
            }

            // Runs after the old PDF was deleted, so the new file can be written under the same
            // name without the deletion removing it. If the writer saved the file under another
            // name, the response receipt takes that name before it is stored.
            if (response.data?.pdfFileBase64 != null && response.data.receipt?.pdfFileName != null) {
                FileOperations.writeToFileSystem(
                    repository.appContext,
                    base64String = response.data.pdfFileBase64,
                    response.data.receipt.pdfFileName!!,
                    FileType.PDF.mimeType,
                    repository.cacheManager.getDocumentFolderPath(
                        DocumentType.RECEIPT
                    )
                )?.let { result ->
                    FilePath.getPath(
                        context = repository.appContext,
                        uri = result
                    )?.also { RealPath ->
                        val fileName = File(RealPath).name
                        if (fileName != response.data.receipt.pdfFileName)
                            response.data.receipt.pdfFileName = fileName
                    }
                }
            }

            // For an update, the row is written only when the receipt has a PDF name, and the
            // existing row is overwritten with update.
            if (options.containsKey("id") && options["id"] != null) {
                response.data?.receipt?.let {
                    if (it.pdfFileName != null) {
                        val updateInvoice = it.toInvoiceEntity()
                        repository.receiptDao.update(updateInvoice)
                    }
                }
            } else {
                // For a new receipt, insertAndReplace writes the row, provided the receipt has a
                // PDF name.
                response.data?.receipt?.let {
                    it.pdfFileName?.let { pdfFileName ->
                        val updateInvoice = it.toInvoiceEntity()
                        repository.receiptDao.insertAndReplace(updateInvoice)
                        FileOperations.checkFileAlreadyExist(
                            context = repository.appContext,
                            fileName = pdfFileName,
                            documentFolderPath = repository.cacheManager.getDocumentFolderPath(
                                documentStorage = DocumentType.RECEIPT
                            )
                        )
                    }
                }
            }

            // Usage counters are refreshed only while the session holds a business id.
            repository.sessionManager.sessionState.value?.data?.businessId?.let {
                // Compares the server's new limit with the value stored before setFreeUsageLimit
                // below runs. The broadcast therefore fires only when the limit reaches 0 from a
                // non-zero value, and moving this check after the setter would suppress it.
                if (response.data?.receiptFreeUsageLimit == 0 && ReceiptUtils.freeUsageLimit() != 0) {
                    repository.appContext.run {
                        val intent = Intent("load_banner_ads_in_home_screen")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    }
                }

                // Missing counts from the response are stored as 0.
                ReceiptUtils.setFreeUsageLimit(
                    count = response.data?.receiptFreeUsageLimit ?: 0
                )
                ReceiptUtils.setTotalGeneratedPdfCount(
                    count = response.data?.receiptCount ?: 0L
                )
                AdsUtils.setFreeUsageCount(
                    totalFreeUsageCount = response.data?.totalFreeUsageCount,
                    totalUsageCount = response.data?.totalUsageCount
                )
                // The same counters go to the stats row for this business, with missing values
                // passed on as null.
                repository.businessStatsDao.updateBusinessStats(
                    repository.sessionManager.sessionState.value?.data?.businessId!!,
                    totalUsageCount = response.data?.totalUsageCount,
                    totalFreeUsageCount = response.data?.totalFreeUsageCount,
                    receiptFreeUsageLimit = response.data?.receiptFreeUsageLimit,
                    receiptCount = response.data?.receiptCount
                )
            }

            // Topic subscription runs only after creating a receipt, not after updating one.
            if (!(options.containsKey("id") && options["id"] != null))
                repository.notificationTopicManager.fcmTopicSubscription()

            // Emitted last, after the file and database writes, so a collector that reacts to
            // success reads the updated local state.
            collector.emit(
                value = Resource.success(data = response)
            )
        }
    }
}
