/*
 * Keeps proforma invoices in step between the remote proforma invoice service, the local DAOs and
 * PDF files in the proforma invoice document folder. Every public method returns a cold Flow built
 * with flow {}, runs on Dispatchers.IO, and its catch turns any thrown exception into an error
 * Resource through handleException. List reads apply a timestamp-based delta of added and removed
 * invoices to the DAO, then always read the requested page back from the DAO, so the UI only ever
 * sees local rows. Detail, generate, create/update, delete and status calls first require
 * response.success to be true. They then reconcile the PDF file name the server reports with the
 * name the file actually got on disk, and write the invoice row back. Create/update also refreshes
 * the usage counters kept in ProformaInvoiceUtils, AdsUtils and the business stats table.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.content.Context
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.proforma_invoice.ProformaInvoiceService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath

import java.io.File
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceSync
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils

/**
 * All state lives in the injected DAOs, cache manager, session and files. The private helpers
 * below take this instance as a parameter to reach those same dependencies.
 */
class ProformaInvoiceRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val proformaInvoiceService: ProformaInvoiceService,
    private val proformaInvoiceDao: ProformaInvoiceDao,
    private val customerDao: CustomerDao,
    private val businessStatsDao: BusinessStatsDao,
    private val cacheManager: CacheManager,
    private val sessionManager: SessionManager,
    private val notificationTopicManager: NotificationTopicManager
) : ProformaInvoiceRepository {

    /**
     * Log tag used when cache or remote-error reads fail.
     */
    private val TAG = "ProformaInvoiceRepositoryImpl"

    /**
     * The happy path goes to fetchProformaInvoiceListFromRemote. Any exception from it, including
     * an API error after the loading emission, goes to handleProformaInvoiceListRemoteError, which
     * still tries to emit cached rows. Since catch sits upstream of flowOn, both run on the IO
     * dispatcher.
     */
    override fun getProformaInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>> =
        flow {
            // The repository is passed in explicitly because the helper is an extension on
            // FlowCollector, where this refers to the collector.
            fetchProformaInvoiceListFromRemote(
                isSyncRunning, shouldFetchFromRemote, this@ProformaInvoiceRepositoryImpl, shouldCountTotalPage,
                rowCountQuery, onFetchTotalPage, query
            )
        }.catch {
            handleProformaInvoiceListRemoteError(
                it, this@ProformaInvoiceRepositoryImpl, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Reads only the local DAO. When requested, the total row count goes to onFetchTotalPage
     * before the list is emitted, so the caller has the page count before the data arrives.
     */
    override fun getProformaInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalRowCount: Int) -> Unit
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>> {
        return flow {
            if (shouldCountTotalPage)
                // A null rowCountQuery falls back to the unfiltered getRowCount().
                onFetchTotalPage(
                    if (rowCountQuery != null) proformaInvoiceDao.getRowCount(
                        rowCountQuery
                    ) else proformaInvoiceDao.getRowCount()
                )

            emit(Resource.success(proformaInvoiceDao.getProformaInvoiceListData(query)))
        }.catch { ex ->
            Log.i(TAG, "getInvoiceFromCache ${ex.message}")
            try {
                if (shouldCountTotalPage)
                    onFetchTotalPage(
                        if (rowCountQuery != null) proformaInvoiceDao.getRowCount(
                            rowCountQuery
                        ) else proformaInvoiceDao.getRowCount()
                    )
                else
                    delay(800)

                emit(handleException(ex, data = proformaInvoiceDao.getProformaInvoiceListData(query)))
            } catch (ex: Exception) {
                // The explicit type argument is needed because data = null gives the compiler
                // nothing to infer the list type from.
                emit(handleException<List<ProformaInvoiceWithCustomer>>(ex, data = null))
            }
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one invoice from the server and copies the caller's purpose flags and
     * proformaInvoiceType into the response. If the PDF is on disk, it also attaches the file's
     * absolute path and a second file built from it.
     */
    override fun getProformaInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        isForConvertProformaToInvoice: Boolean,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType
    ): Flow<Resource<BaseResponse<ProformaInvoiceDetail>>> {
        return flow {
            emit(Resource.loading(data = null))

            val response = proformaInvoiceService.getProformaInvoiceDetail(invoiceId = invoiceId)

            // A null success counts as failure. The server message becomes the exception message,
            // which the catch converts into an error Resource.
            if (response.success != true)
                throw Exception(response.message)


            // Fetch cached record (if exists)
            val cachedProformaInvoiceDetail = proformaInvoiceDao.getProformaInvoiceDetailById(invoiceId)
            // A non-empty cached name wins over the server's name. For example, server "PI-7.pdf"
            // and cache "PI-7(1).pdf" leave the response pointing at "PI-7(1).pdf", the name the
            // local file lookup below then uses.
            val cachedPdfFileName = cachedProformaInvoiceDetail?.pdfFileName

            // If cache has a pdf name and it's different from remote, override
            if (!cachedPdfFileName.isNullOrEmpty() && cachedPdfFileName != response.data?.proformaInvoice?.pdfFileName) {
                response.data?.proformaInvoice?.pdfFileName = cachedPdfFileName
            }

            // Set flags related to invoice type
            response.data?.isForUpdateInvoice = isForUpdateInvoice
            // These flags are not sent to the server; they only ride along in the response for the
            // collector.
            response.data?.isForDuplicateInvoice = isForDuplicateInvoice
            response.data?.isForConvertProformaToInvoice = isForConvertProformaToInvoice
            response.data?.proformaInvoiceType = proformaInvoiceType

            // Try loading PDF from local storage
            val proformaInvoice = response.data?.proformaInvoice
            val pdfFileName = proformaInvoice?.pdfFileName

            // When the invoice or its file name is missing, or no file is found in the folder,
            // pdfAbsolutePath and tempPdfFile are left untouched.
            if (proformaInvoice != null && pdfFileName != null) {
                val folderPath =
                    getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)

                FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                    ?.let { pdfAbsolutePath ->

                        // Rename/copy file if needed
                        val customer = proformaInvoice.customerId
                            ?.let { customerDao.getCustomerInfo(it) }

                        // The customer is looked up only when customerId is set. A missing id or
                        // row passes empty strings for company and name. The invoice date goes
                        // through DateTimeUtils.formatDate(...).time, and a null date passes null.
                        val renamedPdfFile = FileOperations.createFileFromContentUri(
                            appContext,
                            File(pdfAbsolutePath),
                            proformaInvoice.invoiceNumber.toString(),
                            customer?.companyName ?: "",
                            customer?.name ?: "",
                            proformaInvoice.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                            "proforma-invoice"
                        )

                        // pdfAbsolutePath keeps the stored file's location, while tempPdfFile
                        // holds whatever createFileFromContentUri produced.
                        response.data?.pdfAbsolutePath = pdfAbsolutePath
                        response.data?.tempPdfFile = renamedPdfFile
                    }
            }

            emit(Resource.success(response))
        }.catch { ex ->
            emit(handleException(ex, data = null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fallback used by getPdfFileFromCacheStorage when the stored file is not on disk. Returns
     * null without any network call when pdfFileUrl is null or empty; otherwise it downloads the
     * body and writes it into the proforma invoice folder.
     */
    private suspend fun downloadAndSavePdf(invoice: InvoiceEntity): String? {
        val pdfUrl = invoice.pdfFileUrl ?: return null
        if (pdfUrl.isEmpty()) return null

        val responseBody = proformaInvoiceService.downloadPdf(pdfUrl)

        val newFileResponse = FileOperations.writeToFileSystem(
            appContext,
            responseBody,
            invoice.pdfFileName!!,
            FileType.PDF.mimeType,
            getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)
        )

        newFileResponse?.let {
            // The path is resolved from the Uri returned by the write; a null Uri or path skips
            // the name check.
            val filePath = FilePath.getPath(appContext, it)
            filePath?.let { file ->
                val fileName = File(file).name
                // The row is updated only when the written file ended up with a different name.
                // That way later lookups by pdfFileName find it, and unchanged names cost no
                // database write.
                if (fileName != invoice.pdfFileName) {
                    invoice.apply { this.pdfFileName = fileName }
                    proformaInvoiceDao.update(invoice)
                }
            }
        }

        // Looks up the file again using the possibly updated name. Returns its absolute path, or
        // null when it still cannot be found.
        return FileOperations.checkFileAlreadyExist(
            appContext,
            invoice.pdfFileName!!,
            getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)
        )
    }

    override fun getPdfFileFromCacheStorage(
        pdfFileName: String, invoiceId: Long
    ): Flow<Resource<Pair<String, File>>> {
        return flow {
            emit(Resource.loading(data = null))

            // A missing row or missing stored file name throws a bare Exception, which the catch
            // turns into an error Resource.
            val invoice = proformaInvoiceDao.getProformaInvoiceDetailById(invoiceId)
                ?: throw Exception()
            val fileName = invoice.pdfFileName ?: throw Exception()
            val folderPath =
                getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)

            // Lookup order is the local folder first, then a download, then an error. A download
            // also corrects the row's file name through downloadAndSavePdf.
            val localPath = FileOperations.checkFileAlreadyExist(
                appContext, fileName, folderPath
            ) ?: downloadAndSavePdf(invoice) ?: throw Exception("File not found and could not be downloaded")

            val customer = invoice.customerId
                ?.let { customerDao.getCustomerInfo(it) }

            val pdfFile = FileOperations.createFileFromContentUri(
                appContext,
                File(localPath),
                invoice.invoiceNumber.toString(),
                customer?.companyName ?: "",
                customer?.name ?: "",
                invoice.invoiceDate,
                "proforma-invoice"
            )

            // The first element is the absolute path of the stored PDF, the second the file built
            // from it; a null built file fails the whole call.
            emit(Resource.success(Pair(localPath, pdfFile ?: throw Exception())))
        }.catch { ex ->
            emit(handleException(ex, data = null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to generate the PDF. When the response carries base64 content, it is written
     * to disk first. The local lookup and copy then run as in getProformaInvoiceDetail, and
     * finally the row is saved with the final file name.
     */
    override fun generatePdf(invoiceId: Long):
            Flow<Resource<BaseResponse<GenerateProformaInvoicePdf>>> =
        flow {
            emit(Resource.loading(data = null))

            val response = proformaInvoiceService.generateProformaInvoicePdf(invoiceId = invoiceId)

            if (response.success != true)
                throw Exception(response.message)


            val pdfFileBase64 = response.data?.pdfFileBase64
            // Without base64 content nothing is written, and the lookup below uses the server's
            // file name as is.
            if (pdfFileBase64 != null) {
                response.data?.proformaInvoice?.pdfFileName?.let { fileName ->
                    FileOperations.writeToFileSystem(
                        appContext,
                        pdfFileBase64,
                        fileName,
                        FileType.PDF.mimeType,
                        getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)
                    )
                }?.let { newFileResponse ->
                    FilePath.getPath(
                        appContext,
                        newFileResponse
                    )?.let { oldFileName ->
                        val newFileName = File(oldFileName).name
                        // For example, if the server says "PI-9.pdf" but the write stored "PI-9
                        // (1).pdf", the response invoice is renamed so the lookup and the DAO
                        // update use the real name.
                        if (newFileName != response.data?.proformaInvoice?.pdfFileName)
                            response.data?.proformaInvoice?.apply {
                                pdfFileName = newFileName
                            }
                    }
                }
            }

            // Try loading PDF from local storage
            val proformaInvoice = response.data?.proformaInvoice
            val pdfFileName = proformaInvoice?.pdfFileName

            if (proformaInvoice != null && pdfFileName != null) {
                val folderPath =
                    getDocumentFolderPath(cacheManager, DocumentType.PROFORMA_INVOICE)

                FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                    ?.let { pdfAbsolutePath ->

                        // Rename/copy file if needed
                        val customer = proformaInvoice.customerId
                            ?.let { customerDao.getCustomerInfo(it) }

                        val renamedPdfFile = FileOperations.createFileFromContentUri(
                            appContext,
                            File(pdfAbsolutePath),
                            proformaInvoice.invoiceNumber.toString(),
                            customer?.companyName ?: "",
                            customer?.name ?: "",
                            proformaInvoice.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                            "proforma-invoice"
                        )

                        response.data?.pdfAbsolutePath = pdfAbsolutePath
                        response.data?.tempPdfFile = renamedPdfFile

                        // The row is updated only inside this block, that is, only when the PDF
                        // was found locally.
                        proformaInvoiceDao.update(proformaInvoice.toInvoiceEntity())
                    }
            }

            emit(Resource.success(response))
        }.catch { ex ->
            emit(handleException(ex, data = null))
        }.flowOn(Dispatchers.IO)

    override fun createUpdateProformaInvoice(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<CreateProformaInvoice>>> = flow {
        // The flow itself is passed as the collector, so loading and success are emitted from the
        // helper.
        collectCreateUpdateProformaInvoice(this, options, this@ProformaInvoiceRepositoryImpl)
    }.catch { ex ->
        emit(handleException(ex, data = null))
    }.flowOn(Dispatchers.IO)

    /**
     * The server delete must succeed before anything local changes, so a failed call leaves the
     * file and row in place.
     */
    override fun removeProformaInvoice(invoiceId: Long):
            Flow<Resource<BaseResponse<RemoveProformaInvoice>>> = flow {
        emit(Resource.loading(data = null))

        val response = proformaInvoiceService.deleteProformaInvoice(invoiceId = invoiceId)

        if (response.success != true)
            throw Exception(response.message)

        // The row is read before deletion because it is the only source of the stored PDF file
        // name.
        val proformaInvoice = proformaInvoiceDao.getProformaInvoiceDetailById(invoiceId)

        proformaInvoice?.pdfFileName?.let { fileName ->
            FileOperations.deleteFileIfExists(
                appContext, fileName, getDocumentFolderPath(
                    cacheManager, DocumentType.PROFORMA_INVOICE
                )
            )
        }

        // The row is deleted by the id the server returns, not by the argument. A response without
        // invoiceId leaves the local row in place.
        response.data?.invoiceId?.let { proformaInvoiceId ->
            proformaInvoiceDao.deleteProformaInvoiceById(proformaInvoiceId)
        }

        emit(Resource.success(response))

    }.catch { ex ->
        emit(handleException(ex, data = null))
    }.flowOn(Dispatchers.IO)

    /**
     * Forwards the options to the server. On success, the returned invoice replaces the local row
     * through update; a response without an invoice leaves the database unchanged.
     */
    override fun updateProformaInvoiceStatus(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<UpdateProformaInvoiceStatus>>> = flow {

        emit(Resource.loading(data = null))

        val response = proformaInvoiceService.updateProformaInvoiceStatus(options = options)

        if (response.success != true)
            throw Exception(response.message)

        response.data?.proformaInvoice?.toInvoiceEntity()?.let { proformaInvoiceDao.update(it) }

        emit(Resource.success(response))
    }.catch { ex ->
        emit(handleException(ex, data = null))
    }.flowOn(Dispatchers.IO)

    /**
     * Incremental sync. The stored timestamp is sent to the server, added invoices are inserted,
     * then removed ids are deleted, and the new server timestamp is saved. The requested page is
     * then read from the DAO, whether or not a remote fetch happened.
     */
    private suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.fetchProformaInvoiceListFromRemote(
        isSyncRunning: Boolean, shouldFetchFromRemote: Boolean, impl: ProformaInvoiceRepositoryImpl,
        shouldCountTotalPage: Boolean, rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit, query: SimpleSQLiteQuery
    ) {

            // Sync runs emit no loading state, so only the final success or error reaches the
            // collector.
            if (!isSyncRunning) emit(Resource.loading()) // no loading bar for sync

            // syncing
            if (shouldFetchFromRemote) {

                // A missing timestamp reads as 0, which the server call and the cleanup below
                // treat as a first, full fetch.
                val timestamp = impl.cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)

                // fetch invoice add & remove data
                val apiResponse = impl.proformaInvoiceService.getProformaInvoiceList(timestamp)

                // The timestamp is stored only on success, so a failed sync retries from the same
                // point next time.
                if (apiResponse.success.nullAsFalse()) {

                    // insert new data
                    apiResponse.data?.run {

                        add?.invoiceList?.apply {
                            // cleanup data
                            if (timestamp == 0L) impl.proformaInvoiceDao.nukeTable()

                            // Null entries are dropped before converting to entities.
                            impl.proformaInvoiceDao.insertAll(filterNotNull().map { item -> item.toInvoiceEntity() })
                        }

                        remove?.invoiceIds?.apply {
                            // Null ids are dropped; deletion runs after insertion, so an id
                            // present in both lists ends up removed.
                            impl.proformaInvoiceDao.deleteProformaInvoiceByIds(filterNotNull())
                        }
                    }

                    // save timestamp
                    impl.cacheManager.storeValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", apiResponse.timestamp)

                } else {
                    // The exception carries the message, code and full response into
                    // handleProformaInvoiceListRemoteError.
                    throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
                }
            }

            // The count uses rowCountQuery when given, otherwise the whole table, and is reported
            // before the list is emitted.
            if (shouldCountTotalPage) { // update total page count
                val totalRowCount = rowCountQuery?.run {
                    impl.proformaInvoiceDao.getRowCount(this)
                } ?: impl.proformaInvoiceDao.getRowCount()
                onFetchTotalPage(totalRowCount)
            } else {
                delay(800)
            }

            // The list always comes from the DAO, so it reflects the table after the sync above.
            val invoiceItems = impl.proformaInvoiceDao.getProformaInvoiceListData(query)
            emit(Resource.success(invoiceItems))
    }

    /**
     * Turns a failed remote list load into an error Resource that still carries the cached page
     * when it can be read.
     */
    private suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.handleProformaInvoiceListRemoteError(
        e: Throwable,
        impl: ProformaInvoiceRepositoryImpl, shouldCountTotalPage: Boolean,
        rowCountQuery: SimpleSQLiteQuery?, onFetchTotalPage: (Int) -> Unit, query: SimpleSQLiteQuery
    ) {
        try {
                // Same count-or-wait step as the success path, so the caller sees the same
                // ordering on failure.
                if (shouldCountTotalPage) { // update total page count
                val totalRowCount = rowCountQuery?.run {
                    impl.proformaInvoiceDao.getRowCount(this)
                } ?: impl.proformaInvoiceDao.getRowCount()
                onFetchTotalPage(totalRowCount)
            } else {
                delay(800)
            }

            // The error keeps the original exception e and attaches the cached rows as data.
            emit(
                handleException(
                    e, data = impl.proformaInvoiceDao.getProformaInvoiceListData(query)
                )
            )

        } catch (e1: Exception) {
            Log.i(impl.TAG, "getInvoiceListFromRemote " + e1.message)
            // If the local reads fail too, the emitted error is built from that second exception,
            // with null data.
            emit(
                handleException(
                    e1, data = null
                )
            )
        }
    }

    /**
     * Creates a new proforma invoice (no "id" option) or updates an existing one, keeps the local
     * PDF file, database row and usage statistics in sync, and emits loading and then success.
     */
    private suspend fun collectCreateUpdateProformaInvoice(
    	collector: FlowCollector<Resource<BaseResponse<CreateProformaInvoice>>>,
    	options: HashMap<String, String>,
    	proformaInvoiceRepositoryImpl: ProformaInvoiceRepositoryImpl
    ) {
    	collector.emit(Resource.Companion.loading())
    	val createUpdateBaseResponse: BaseResponse<CreateProformaInvoice>
    	// A non-null "id" entry selects update; without it the service create call is used. For
    	// example, {"id" to "42"} updates invoice 42.
    	if (options.containsKey("id") && options["id"] != null) {
    		createUpdateBaseResponse = proformaInvoiceRepositoryImpl.proformaInvoiceService.updateProformaInvoice(options)
    	} else {
    		createUpdateBaseResponse = proformaInvoiceRepositoryImpl.proformaInvoiceService.createProformaInvoice(options)
    	}

    	// A null success counts as failure, and the full response travels in the
    	// ApiErrorException.
    	if (!createUpdateBaseResponse.success.nullAsFalse()) {
    		throw ApiErrorException(
    			createUpdateBaseResponse.message,
    			createUpdateBaseResponse.code,
    			createUpdateBaseResponse
    		)
    	}

    	// On update, remove the previously stored PDF before the new one is written
    	if (options["id"] != null && options["id"]!!.toLongOrNull() != null) {
    		// Runs only when "id" parses as a Long: "42" reads row 42, while "abc" skips the
    		// cleanup.
    		val proformaInvoiceEntity =
    			proformaInvoiceRepositoryImpl.proformaInvoiceDao.getProformaInvoiceDetailById(options["id"]!!.toLong())
    		val oldPdfFileName = proformaInvoiceEntity?.pdfFileName
    		if (oldPdfFileName != null) {
    			val folderPath =
    				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
    			FileOperations.deleteFileIfExists(
    				proformaInvoiceRepositoryImpl.appContext,
    				oldPdfFileName,
    				folderPath
    			)
    		}
    	}

    	// Base64 content is written under the server's file name, and the invoice is renamed to
    	// whatever name the stored file actually got.
    	val pdfFileBase64 = createUpdateBaseResponse.data?.pdfFileBase64
    	if (pdfFileBase64 != null) {
    		val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData? = createUpdateBaseResponse.data!!.proformaInvoice
    		val pdfFileName = proformaInvoice?.pdfFileName
    		if (proformaInvoice != null && pdfFileName != null) {
    			val mimeType = FileType.PDF.mimeType
    			val folderPath =
    				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
    			val writeToFileSystemUri = FileOperations.writeToFileSystem(
    				proformaInvoiceRepositoryImpl.appContext,
    				pdfFileBase64,
    				pdfFileName,
    				mimeType,
    				folderPath
    			)
    			if (writeToFileSystemUri != null) {
    				val path = FilePath.getPath(
    					proformaInvoiceRepositoryImpl.appContext,
    					writeToFileSystemUri
    				)
    				if (path != null) {
    					// The stored file may have been renamed to avoid a clash; keep the actual name
    					val fileName = File(path).name
    					if (fileName != proformaInvoice.pdfFileName) {
    						proformaInvoice.pdfFileName = fileName
    					}
    				}
    			}
    		}
    	}

    	// On update, the row is replaced through update only when the response has an invoice with
    	// a file name. On create, the invoice is inserted with insertAndReplace under the same
    	// file-name condition.
    	if (options.containsKey("id") && options["id"] != null) {
    		if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.proformaInvoice != null && createUpdateBaseResponse.data!!.proformaInvoice!!.pdfFileName != null) {
    			val invoiceEntity =
    				createUpdateBaseResponse.data!!.proformaInvoice!!.toInvoiceEntity()
    			proformaInvoiceRepositoryImpl.proformaInvoiceDao.update(invoiceEntity)
    		}
    	} else {
    		val pdfFileName = createUpdateBaseResponse.data?.proformaInvoice?.pdfFileName
    		if (pdfFileName != null) {
    			val invoiceEntity =
    				createUpdateBaseResponse.data!!.proformaInvoice!!.toInvoiceEntity()
    			proformaInvoiceRepositoryImpl.proformaInvoiceDao.insertAndReplace(invoiceEntity)
    			val folderPath =
    				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
    			FileOperations.checkFileAlreadyExist(
    				proformaInvoiceRepositoryImpl.appContext,
    				pdfFileName,
    				folderPath
    			)
    		}
    	}
    	// Usage counters are refreshed only while the session holds a user id.
    	val authToken = proformaInvoiceRepositoryImpl.sessionManager.sessionState.value?.data
    	val userId = authToken?.userId
    	if (userId != null) {
    		App.authUserInstance
    		// The broadcast fires only when the server reports a free limit of 0 while the locally
    		// stored limit is not 0. For example, local 1 and server 0 broadcast once; once local
    		// is 0 it does not repeat.
    		if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piFreeUsageLimit == 0 && ProformaInvoiceUtils.freeUsageLimit() != 0) {
    			LocalBroadcastManager.getInstance(proformaInvoiceRepositoryImpl.appContext)
    				.sendBroadcast(Intent("load_banner_ads_in_home_screen"))
    		}
    		// A missing piFreeUsageLimit or piCount is stored as 0.
    		ProformaInvoiceUtils.setFreeUsageLimit(
    			if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piFreeUsageLimit != null) createUpdateBaseResponse.data!!.piFreeUsageLimit!!
    				.toInt() else 0
    		)
    		ProformaInvoiceUtils.setTotalGeneratedPdfCount(if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piCount != null) createUpdateBaseResponse.data!!.piCount!!.toLong() else 0)
    		AdsUtils.setFreeUsageCount(
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalFreeUsageCount else null,
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalUsageCount else null
    		)
    		val businessStatsDao = proformaInvoiceRepositoryImpl.businessStatsDao
    		val businessId = proformaInvoiceRepositoryImpl.sessionManager.sessionState.value?.data?.businessId
    		val piFreeUsageLimit =
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.piFreeUsageLimit else null
    		val piCount =
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.piCount else null
    		val totalUsageCount =
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalUsageCount else null
    		val totalFreeUsageCount =
    			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalFreeUsageCount else null
    		// businessId is required here. A null value throws, and the outer catch then reports
    		// an error even though the server call had already succeeded.
    		businessStatsDao.updateBusinessStats(
    			businessId!!,
    			proformaInvoiceFreeUsageLimit = piFreeUsageLimit,
    			proformaInvoiceCount = piCount,
    			totalUsageCount = totalUsageCount,
    			totalFreeUsageCount = totalFreeUsageCount
    		)
    	}
    	// Only a non-empty otherInfo value is written to the cache manager; an empty one keeps the
    	// previously stored value.
    	if (options.containsKey("otherInfo") && options["otherInfo"] != null && !options["otherInfo"]
    			.isNullOrEmpty()
    	) {
    		proformaInvoiceRepositoryImpl.cacheManager.storeValue(
    			"com.seldavik.quotationpro.PREF_PROFORMA_INVOICE_OTHER_INFO",
    			options["otherInfo"]
    		)
    	}
    	// The topic subscription runs only for creates, never for updates.
    	if (!options.containsKey("id") || options["id"] == null) {
    		proformaInvoiceRepositoryImpl.notificationTopicManager.fcmTopicSubscription()
    	}
    	// Success is emitted last, after the file, database and counter updates, so a collector
    	// reacting to it sees the updated local state.
    	collector.emit(Resource.Companion.success(createUpdateBaseResponse))
    }
}
