/*
 * Serves quotations to the app by pairing network calls on quotationService with the local Room
 * tables and the PDF files kept in the quotation document folder. Nearly every public method
 * returns a cold Flow that emits loading, does its work and emits success, and its catch turns any
 * exception into an emitted result through handleException; flowOn(Dispatchers.IO) runs the body
 * and that catch off the main thread. Whenever a PDF is written, the name it was really saved
 * under is read back from the returned Uri and stored on the quotation, so later lookups by
 * pdfFileName find the file. The list methods report a row count through onFetchTotalPage and then
 * query the local database, and the remote variant first applies a delta sync keyed by a stored
 * timestamp. Creating or updating a quotation also refreshes usage counters, business stats and ad
 * state.
 */
package com.seldavik.quotationpro.data.repository.quotation

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.quotation.QuotationService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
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
import java.util.HashMap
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
import com.seldavik.quotationpro.utils.QuotationUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * The application context is used for the file operations, path resolution and the local broadcast
 * below.
 */
class QuotationRepositoryImpl @Inject constructor(
    private val quotationService: QuotationService,
    private val cacheManager: CacheManager,
    private val quotationDao : QuotationDao,
    private val customerDao: CustomerDao,
    private val businessStatsDao: BusinessStatsDao,
    private val sessionManager: SessionManager,
    @param:ApplicationContext private val appContext: Context,
    private val notificationTopicManager: NotificationTopicManager,
) : QuotationRepository {

    /**
     * Used only by the Log.i calls in the list error paths.
     */
    private val TAG = "QuotationRepositoryImpl"
    /**
     * The body is in fetchQuotationListFromRemote. If anything throws, including the remote sync,
     * the catch falls back to handleQuotationListFromRemoteError, which still emits the locally
     * cached rows together with the error.
     */
    override fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
        // Passes this FlowCollector so the helper can emit into the flow being built.
        fetchQuotationListFromRemote(
            this, isSyncRunning, shouldFetchFromRemote, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query
        )
    }.catch { e ->
        handleQuotationListFromRemoteError(e, shouldCountTotalPage, query, rowCountQuery, onFetchTotalPage)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads only from the local database and never calls the network.
     */
    override fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
        emit(Resource.loading())
        // The count is reported before the list is emitted. Because of flowOn, onFetchTotalPage is
        // invoked on an IO dispatcher thread, not on the collector's thread.
        if (shouldCountTotalPage) {
            // With no rowCountQuery the DAO's parameterless getRowCount is used.
            val totalCount = if (rowCountQuery != null) {
                quotationDao.getRowCount(rowCountQuery)
            } else {
                quotationDao.getRowCount()
            }
            onFetchTotalPage(totalCount)
        }
        // Null rows are dropped. If the DAO returns null, success is emitted with a null list.
        val quotationList = quotationDao.getQuotationListData(query)?.filterNotNull()
        emit(Resource.success(quotationList))
    }.catch { e ->
        Log.i(TAG, "getQuotationFromCache ${e.message}")
        // The catch repeats the same count and query. If the first failure came from the DAO and
        // it fails again, the inner catch emits handleException with no data.
        try {
            if (shouldCountTotalPage) {
                val totalCount = if (rowCountQuery != null) {
                    quotationDao.getRowCount(rowCountQuery)
                } else {
                    quotationDao.getRowCount()
                }
                onFetchTotalPage(totalCount)
            } else {
                // When no count is requested, the code waits 800 ms before reading, the same wait
                // used by the other list paths.
                delay(800)
            }
            val quotationList = quotationDao.getQuotationListData(query)?.filterNotNull()
            emit(handleException(e, quotationList))
        } catch (exp: Exception) {
            emit(handleException(exp, null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The four flags are not used for any decision here. They are copied onto the response so
     * whoever collects it knows which screen flow asked for the detail.
     */
    override fun getQuotationDetail(
        quotationId: Long,
        isForUpdateQuotation: Boolean,
        isForDuplicateQuotation: Boolean,
        isForConvertQuotationToInvoice: Boolean,
        isForConvertQuotationToProformaInvoice: Boolean
    ): Flow<Resource<BaseResponse<QuotationDetail>>> = flow {
        emit(Resource.loading())
        val response = quotationService.getQuotationDetail(quotationId)
        // A null success flag counts as failure. The whole response goes into ApiErrorException as
        // errorData so handleException can use it.
        if (response.success.nullAsFalse().not()) {
            throw ApiErrorException(
                message = response.message,
                code = response.code,
                errorData = response
            )
        }
        // Keep the pdf file name stored locally when it differs from the remote one
        val oldQuotationEntity = quotationDao.getQuotationDetailById(quotationId)
        // Example: the local row has "a.pdf" and the server says "b.pdf", so the response is
        // changed to "a.pdf" and the lookup below searches for the file already on disk. An empty
        // local name leaves the server's name in place.
        oldQuotationEntity?.pdfFileName?.let {
            if (it.isNotEmpty() && it != response.data?.quotation?.pdfFileName)
                response.data?.quotation?.pdfFileName = it
        }

        response.data?.isForUpdateQuotation = isForUpdateQuotation
        response.data?.isForDuplicateQuotation = isForDuplicateQuotation
        response.data?.isForConvertQuotationToInvoice = isForConvertQuotationToInvoice
        response.data?.isForConvertQuotationToProformaInvoice = isForConvertQuotationToProformaInvoice

        val quotationData = response.data?.quotation
        val pdfFileName = quotationData?.pdfFileName

        // Nothing is downloaded here. pdfAbsolutePath and tempPdfFile are set only when a file
        // with that name already exists in the folder; otherwise they stay as the service returned
        // them.
        if (quotationData != null && pdfFileName != null) {
            val folderPath = getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
            FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                ?.let { filePath ->
                    val customerEntity = quotationData.customerId?.let {
                        customerDao.getCustomerInfo(it)
                    }

                    val oldFile = File(filePath)
                    // The derived file is built from the stored PDF plus the quotation number, the
                    // customer's company and name (empty strings when the customer is not in the
                    // local table) and the .time of DateTimeUtils.formatDate applied to the
                    // quotation date.
                    val tempFile = FileOperations.createFileFromContentUri(
                        appContext,
                        oldFile,
                        quotationData.quotationNumber.toString(),
                        customerEntity?.companyName ?: "",
                        customerEntity?.name ?: "",
                        quotationData.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                        "quotation"
                    )
                    // The caller receives both the stored file's path and the derived file.
                    response.data?.pdfAbsolutePath = filePath
                    response.data?.tempPdfFile = tempFile
                }
        }
        emit(Resource.success(response))
    }.catch { e ->
        emit(handleException(e, null))
    }.flowOn(Dispatchers.IO)

    /**
     * Precondition: pdfFileName is non-null, because the !! below would throw otherwise;
     * getPdfFileFromCacheStorage checks this first. Returns null without any network call when
     * there is no pdfFileUrl.
     */
    private suspend fun downloadAndSavePdf(
        quotationEntity : QuotationEntity
    ) : String? {
        if (quotationEntity.pdfFileUrl.isNullOrEmpty()) {
            return null
        }

        // Download PDF from remote
        val responseBody = quotationService.downloadPdf(quotationEntity.pdfFileUrl!!)

        // Save to cache storage
        val tempUri = FileOperations.writeToFileSystem(
            appContext,
            responseBody,
            quotationEntity.pdfFileName!!,
            FileType.PDF.mimeType,
            getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
        )

        // Update database if file name changed during save
        if (tempUri != null) {
            // If the Uri cannot be resolved to a path, the entity keeps its old name and the final
            // lookup uses it.
            val path = FilePath.getPath(appContext, tempUri)
            if (path != null) {
                val fileName = File(path).name
                if (fileName != quotationEntity.pdfFileName) {
                    quotationEntity.pdfFileName = fileName
                    quotationDao.update(quotationEntity)
                }
            }
        }

        // Return the absolute path of the saved file
        val pdfFileName = quotationEntity.pdfFileName!!
        // The file is looked up again by the possibly updated name, so null can still come back if
        // the write did not produce a findable file.
        return FileOperations.checkFileAlreadyExist(appContext, pdfFileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
    }

    /**
     * The lookup uses the file name stored on the local entity for quotationId. A missing row or a
     * missing name throws, and the catch turns that into an emitted error.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        quotationId: Long
    ): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())
        val qoutationEntity = quotationDao.getQuotationDetailById(quotationId) ?: throw Exception()
        val pdfFileName = qoutationEntity.pdfFileName ?: throw Exception()
        var pdfAbsolutePath: String?
        
        // Try to get the file from cache
        var filepath = FileOperations.checkFileAlreadyExist(appContext, pdfFileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
        
        // A non-null path means the PDF is already in the quotation folder, so no download
        // happens.
        pdfAbsolutePath = filepath
        
        // If file is not found or path is null, download and save it
        if (pdfAbsolutePath == null) {
            // Download is the fallback only. It may rename the entity's file and update its row
            // before returning the path.
            pdfAbsolutePath = downloadAndSavePdf(qoutationEntity)
        }
        
        // If we still couldn't get the file, throw an exception
        if (pdfAbsolutePath == null) {
            throw Exception("File not found and could not be downloaded")
        }
        
        val customerEntity = qoutationEntity.customerId?.let {
            customerDao.getCustomerInfo(it)
        }
        
        // Unlike getQuotationDetail and generatePdf, the entity's quotationDate is passed as
        // stored, without going through DateTimeUtils.formatDate.
        val oldFile = File(pdfAbsolutePath)
        val tempFile = FileOperations.createFileFromContentUri(
            appContext,
            oldFile,
            qoutationEntity.quotationNumber.toString(),
            customerEntity?.companyName ?: "",
            customerEntity?.name ?: "",
            qoutationEntity.quotationDate,
            "quotation"
        )
        // The pair is (stored file path, derived file). A null derived file becomes an exception,
        // so success always carries both.
        emit(Resource.success(Pair(pdfAbsolutePath, tempFile ?: throw Exception())))
    }.catch { e ->
        emit(handleException(e, null))
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to build the PDF. It saves the base64 content if present, fixes the file
     * name to the one actually written, then attaches the paths as getQuotationDetail does and
     * writes the quotation back to the local table.
     */
    override fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.generateQuotationPdf(quotationId)
            // Failure throws a plain Exception carrying only the message, so handleException gets
            // no response data here.
            if (!response.success.nullAsFalse()) throw Exception(response.message)
            response.data?.pdfFileBase64?.let { base64PdfStr ->
                val quotationData = response.data
                if (quotationData != null) {
                    val pdfFileName = quotationData.quotation?.pdfFileName
                    // Nothing is written unless the response has both a quotation and a file name.
                    val tempUri = if (quotationData.quotation != null && pdfFileName != null) {
                        FileOperations.writeToFileSystem(
                            appContext, base64PdfStr,
                            fileName = pdfFileName,
                            mime = FileType.PDF.mimeType,
                            documentFolderPath = getDocumentFolderPath(
                                cacheManager,
                                DocumentType.QUOTATION
                            )
                        )
                    } else {
                        null
                    }

                    // Keep the file name the pdf was actually saved under
                    if (tempUri != null) {
                        val path = FilePath.getPath(appContext, tempUri)
                        if (path != null) {
                            val fileName = File(path).name
                            // Only the in-memory response is renamed here. The lookup below and
                            // the DB update then use the real saved name.
                            if (fileName != quotationData.quotation?.pdfFileName) {
                                quotationData.quotation?.pdfFileName = fileName
                            }
                        }
                    }
                }
            }

            val quotationData = response.data?.quotation
            val pdfFileName = quotationData?.pdfFileName

            // This step also runs when no base64 content came back, so a file saved earlier under
            // the same name is still found and attached.
            if (response.data != null && quotationData != null && pdfFileName != null) {
                val folderPath = getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
                FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                    ?.let { filePath ->
                        val customerEntity = quotationData.customerId?.let {
                            customerDao.getCustomerInfo(it)
                        }
                        val oldFile = File(filePath)
                        val tempFile = FileOperations.createFileFromContentUri(
                            appContext,
                            oldFile,
                            quotationData.quotationNumber.toString(),
                            customerEntity?.companyName ?: "",
                            customerEntity?.name ?: "",
                            quotationData.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                            "quotation"
                        )
                        response.data.pdfAbsolutePath = filePath
                        response.data.tempPdfFile = tempFile
                        
                        // Update the database with the new PDF file info
                        val quotationEntity = quotationData.toQuotationEntity()
                        // The local row is updated only inside this let, that is, only when the
                        // file was found on disk. Otherwise the table is left as it was.
                        quotationDao.update(quotationEntity)
                    }
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Public wrapper: the work is in the private createUpdateQuotation, and any exception it
     * throws is emitted through handleException.
     */
    override fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>> =
        flow {
            createUpdateQuotation(this, options)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * The server delete runs first. The local file and row are touched only after it reports
     * success.
     */
    override fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.deleteQuotation(quotationId)
            if (response.success.nullAsFalse().not()) throw Exception(response.message)

            // if quotation 'pdfFileName' exists inside local DB then
            quotationDao.getQuotationDetailById(quotationId)?.pdfFileName?.let { fileName->
                // delete quotation document from storage
                FileOperations.deleteFileIfExists(appContext, fileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
            }

            // The file was deleted above while the row still existed, because its name comes from
            // that row. The row is removed by the id the server returns; if data or that id is
            // null, the row stays.
            response.data?.quotationId?.let { quotationId->
                // Remove quotation from local DB
                quotationDao.deleteQuotationById(quotationId)
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends the status change and, on success, overwrites the local row with the quotation the
     * server returns.
     */
    override fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.updateStatus(options)
            if (!response.success.nullAsFalse()) {
                throw ApiErrorException(
                    code = response.code,
                    message = response.message,
                    errorData = response
                )
            }
            response.data?.quotation?.toQuotationEntity()?.let { quotationEntity ->
                quotationDao.update(quotationEntity)
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * Success can carry null when no local row has this id.
     */
    override fun getQuotationEntityFromLocal(quotationId: Long): Flow<Resource<QuotationEntity>> =
        flow {
            emit(Resource.loading())
            val quotationEntity = quotationDao.getQuotationDetailById(quotationId)
            emit(Resource.success(quotationEntity))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    /**
     * The map's "id" key decides the path. If it is absent or null, the quotation is created;
     * otherwise it is updated.
     */
    private suspend fun createUpdateQuotation(
        flowCollector: FlowCollector<Resource<BaseResponse<CreateQuotation>>>,
        map: HashMap<String, String>
    ) {
        flowCollector.emit(Resource.loading())
        val response =
            if (!map.containsKey("id") || map["id"] == null) quotationService.createQuotation(map)
            else quotationService.updateQuotation(map)

        // On success the steps run in this order: delete the old local PDF, write the new one,
        // persist the quotation, update the usage counters, cache otherInfo, and subscribe topics
        // for new quotations.
        if (response.success.nullAsFalse()) {
            // An id that does not parse as a Long skips the deletion. For example, "42" deletes
            // the file recorded for row 42.
            map["id"]?.toLongOrNull()?.apply {
                quotationDao.getQuotationDetailById(this)?.apply {
                    pdfFileName?.let { fileName ->
                        FileOperations.deleteFileIfExists(
                            appContext,
                            fileName = fileName,
                            documentFolderPath = getDocumentFolderPath(
                                cacheManager,
                                DocumentType.QUOTATION
                            )
                        )
                    }
                }
            }
            // Without base64 content no file is written, and the server's pdfFileName is kept.
            response.data?.pdfFileBase64?.let { pdfFileBase64 ->

                response.data?.quotation?.apply {
                    pdfFileName?.let { pdfFileName ->
                        FileOperations.writeToFileSystem(
                            appContext,
                            base64String = pdfFileBase64,
                            fileName = pdfFileName,
                            mime = FileType.PDF.mimeType,
                            documentFolderPath = getDocumentFolderPath(
                                cacheManager,
                                DocumentType.QUOTATION
                            )
                        )?.let { uri ->
                            FilePath.getPath(appContext, uri)?.let {
                                val file = File(it)
                                // Example: if the PDF ends up saved under a different name than
                                // the server gave, the quotation takes that name before it is
                                // stored below.
                                if (file.name != pdfFileName) this.pdfFileName = file.name
                            }
                        }
                    }
                }
            }

            // An update uses quotationDao.update and a create uses insertAndReplace. Both skip the
            // database when the quotation has no pdfFileName.
            if (map.containsKey("id") && map["id"] != null) {
                response.data?.quotation?.apply {
                    if (this.pdfFileName != null) {
                        quotationDao.update(this.toQuotationEntity())
                    }
                }
            } else {
                response.data?.quotation?.apply {
                    this.pdfFileName?.let {
                        quotationDao.insertAndReplace(this.toQuotationEntity())
                        FileOperations.checkFileAlreadyExist(
                            appContext,
                            it,
                            getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
                        )
                    }
                }
            }
            // Update QuotationFreeUsageCountThreshold and QuotationCount check here
            sessionManager.sessionState.value?.data?.businessId?.let {
                // Load Banner ads
                response.data?.quotationFreeUsageLimit?.let { quotationFreeUsageLimit ->
                    if (quotationFreeUsageLimit == 0 && QuotationUtils.freeUsageLimit() != 0) {
                        // Must run before setFreeUsageLimit below overwrites the stored value.
                        // With stored 3 and response 0, the broadcast is sent; with stored 0 and
                        // response 0, it is not.
                        LocalBroadcastManager.getInstance(appContext)
                            .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                    }
                }

                // Missing counts are stored as 0.
                QuotationUtils.setFreeUsageLimit(response.data?.quotationFreeUsageLimit ?: 0)
                QuotationUtils.setTotalGeneratedPdfCount(response.data?.quotationCount ?: 0)

                // Update usage counts in AdsUtils
                AdsUtils.setFreeUsageCount(
                    totalFreeUsageCount = response.data?.totalFreeUsageCount,
                    totalUsageCount = response.data?.totalUsageCount
                )

                // This whole block runs only when the session has a businessId, so the !! reads
                // the same non-null value.
                businessStatsDao.updateBusinessStats(
                    businessId = sessionManager.sessionState.value?.data?.businessId!!,
                    quotationFreeUsageLimit = response.data?.quotationFreeUsageLimit,
                    quotationCount = response.data?.quotationCount,
                    totalUsageCount = response.data?.totalUsageCount,
                    totalFreeUsageCount = response.data?.totalFreeUsageCount
                )
            }

            // Only a non-empty otherInfo is cached, so an empty submission keeps the previously
            // saved value.
            if (map.containsKey("otherInfo") && !map["otherInfo"].isNullOrEmpty()) {
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_QUOTATION_OTHER_INFO",
                    map["otherInfo"]
                )
            }

            // Runs only on the create path.
            if (!map.containsKey("id") || map["id"] == null) {
                // Subscribe this device to the FCM topics
                notificationTopicManager.fcmTopicSubscription()
            }
            flowCollector.emit(Resource.success(response))
        } else {
            // On failure nothing local has been changed. The response becomes errorData, and the
            // wrapper's catch emits it.
            throw ApiErrorException(
                message = response.message, code = response.code, errorData = response
            )
        }
    }

    /**
     * The loading state is skipped while a sync is running, so collectors do not see a loading
     * flash during background sync.
     */
    private suspend fun fetchQuotationListFromRemote(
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
            // A stored timestamp of 0L, the default when none is saved, is passed to the server as
            // the sync point.
            val timestamp = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
                0L
            )
            val response = quotationService.getQuotationList(timestamp)
            if (response.success.nullAsFalse()) {
                response.data?.let { responseData ->
                    responseData.add?.quotationList?.let { user ->
                        if (timestamp == 0L) {
                            // Only on a 0L timestamp is the table cleared before insertion, so a
                            // first sync replaces everything. Later syncs merge the returned rows.
                            quotationDao.nukeTable()
                        }
                        quotationDao.insertAll(
                            user.map { it.toQuotationEntity() }
                        )
                    }

                    // Removals are applied after additions.
                    responseData.remove?.quotationIds?.let { removeUserIds ->
                        quotationDao.deleteQuotationById(removeUserIds)
                    }
                }
                // The server's timestamp is saved only after the DB writes above succeed. If one
                // throws, the old timestamp stays and the next call asks for the same changes
                // again.
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
                    response.timestamp
                )
            } else {
                // Goes to the catch in getQuotationListFromRemote, which still serves local rows.
                throw ApiErrorException(
                    response.message,
                    response.code,
                    response
                )
            }
        }

        // When shouldFetchFromRemote is false, execution reaches this point directly and serves
        // only local data.
        if (shouldCountTotalPage) {
            val totalPageCount = if (rowCountQuery == null) {
                quotationDao.getRowCount()
            } else {
                quotationDao.getRowCount(rowCountQuery)
            }
            onFetchTotalPage(totalPageCount)
        } else {
            delay(800)
        }

        val data = quotationDao.getQuotationListData(query)?.filterNotNull()
        collector.emit(Resource.success(data))
    }

    /**
     * Runs as the flow's catch. The count and query are the same as on the success path, but the
     * rows are wrapped with the original error by e.handleException. If the local read also fails,
     * it logs and emits the new error with no data.
     */
    private suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.handleQuotationListFromRemoteError(
        e: Throwable,
        shouldCountTotalPage: Boolean,
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit
    ) {
        try {
            if (shouldCountTotalPage) {
                val totalQuotation = if (rowCountQuery != null) {
                    quotationDao.getRowCount(rowCountQuery)
                } else {
                    quotationDao.getRowCount()
                }
                onFetchTotalPage(totalQuotation)
            } else {
                delay(800)
            }
            val localData = quotationDao.getQuotationListData(query)?.filterNotNull()

            emit(e.handleException(localData))
        } catch (ex: Exception) {
            Log.i(TAG, "getQuotationListFromRemote " + ex.message)
            emit(ex.handleException<List<QuotationWithCustomer>>(null))
        }
    }
}
