/*
 * Keeps purchase orders in sync between the remote PurchaseOrderService, the local
 * PurchaseOrderDao table and PDF files kept in the purchase-order document folder chosen through
 * CacheManager. Every public method returns a cold Flow that runs on Dispatchers.IO. Most of them
 * emit loading, then success, and a catch stage turns any thrown error into a Resource through
 * handleException. The list methods always serve rows from the local database, after an optional
 * delta sync keyed by a timestamp stored in CacheManager. The PDF methods write or find the file
 * on disk and build a temporary copy named from the order number, the date and customer data from
 * CustomerDao. Create and update go through a nested helper that also updates usage limits,
 * business stats and stored preferences.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import android.content.Context
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.purchase_order.PurchaseOrderService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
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
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils

class PurchaseOrderRepositoryImpl @Inject constructor(
    private val appContext:Context,
    private val purchaseOrderService: PurchaseOrderService,
    private val purchaseOrderDao: PurchaseOrderDao,
    private val customerDao: CustomerDao,
    private val businessStatsDao: BusinessStatsDao,
    private val cacheManager: CacheManager,
    private val sessionManager: SessionManager,
    private val notificationTopicManager: NotificationTopicManager
): PurchaseOrderRepository {
    /**
     * Used only by the Log.i calls in the cache and list error paths.
     */
    private val TAG = PurchaseOrderRepositoryImpl::class.java.simpleName

    /**
     * Passes its own collector to fetchPurchaseOrderListFromRemote. Any exception from it goes to
     * handlePurchaseOrderListFromRemoteError, which still reads the local table, so a failed sync
     * can still deliver cached rows.
     */
    override fun getPurchaseOrderListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean,
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>> = flow {
        // Passing `this`, the FlowCollector, lets the helper emit both loading and success into
        // this same flow.
        fetchPurchaseOrderListFromRemote(
            this, isSyncRunning, shouldFetchFromRemote, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query
        )
    }.catch {
        // Inside catch, `this` is still the collector and `it` is the upstream error. Because the
        // stage sits before flowOn, the fallback database reads also run on IO.
        handlePurchaseOrderListFromRemoteError(this, it, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads only the local table and emits no loading state. Before the data, it either reports
     * the row count or waits, following the same pattern as the remote list path.
     */
    override fun getPurchaseOrderFromCache(query: SimpleSQLiteQuery, rowCountQuery: SimpleSQLiteQuery?, shouldCountTotalPage: Boolean, onFetchTotalPage: (Int) -> Unit): Flow<Resource<List<PurchaseOrderWithCustomer>>> {
        return  flow {
            if(shouldCountTotalPage){
                // Uses rowCountQuery when one is given and otherwise the plain getRowCount(). The
                // callback fires before the list is emitted, so the page total is known when the
                // rows arrive.
                onFetchTotalPage( rowCountQuery?.let {
                    purchaseOrderDao.getRowCount(it)
                }?:purchaseOrderDao.getRowCount())
            }else{
                // When no page count is wanted, the flow pauses 800 ms before reading.
                delay(800)
            }
            // filterNotNull drops null rows. If the DAO returns null, success carries null rather
            // than an empty list.
            emit(Resource.success( purchaseOrderDao.getPurchaseOrderListData(query)?.filterNotNull()))

        }.catch { th ->
            Log.i(TAG, "getPurchaseOrderFromCache "+th.message)
            // Repeats the same count and read after an error. If the retry also throws, that new
            // exception is emitted with no data.
            try {

                if(shouldCountTotalPage){
                    onFetchTotalPage( rowCountQuery?.let {
                        purchaseOrderDao.getRowCount(it)
                    }?:purchaseOrderDao.getRowCount())
                }else{
                    delay(800)
                }
                val res = purchaseOrderDao.getPurchaseOrderListData(query)?.filterNotNull()
                // The original error goes to handleException together with whatever rows the retry
                // read.
                emit(handleException(th, res))
            }catch (e : Exception){
                emit(handleException(e, null))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one order from the server, then adds local knowledge to the response: the stored PDF
     * name, the caller's responseFor tag and, when the file is already on disk, its path and a
     * temporary named copy.
     */
    override fun getPurchaseOrderDetail(
        purchaseOrderId: Long,
        responseFor: PurchaseOrderDetailActivity.ResponseFor,
    ): Flow<Resource<BaseResponse<PurchaseOrderDetail>>> {
        return flow {
            emit(Resource.loading())

            val response = purchaseOrderService .getPurchaseOrderDetail(purchaseOrderId)
            // nullAsFalse makes a missing success flag count as failure. The thrown
            // ApiErrorException carries the message, the code and the whole response, so the catch
            // stage's handleException receives them.
            if(!response.success.nullAsFalse()){
                throw ApiErrorException(
                    message = response.message,
                    code = response.code,
                    errorData = response
                )
            }

            // Keep the locally stored pdfFileName when it differs from the one in the response
            val existingPdfName = purchaseOrderDao.getPurchaseOrderDetailById(purchaseOrderId)
            // For example, if the local name is "po_7 (1).pdf" and the server sends "po_7.pdf",
            // the response takes the local name. An empty or missing local name leaves the
            // server's name in place.
            if (!existingPdfName?.pdfFileName.isNullOrEmpty() && existingPdfName?.pdfFileName != response.data?.purchaseOrder?.pdfFileName) {
                response.data?.purchaseOrder?.pdfFileName = existingPdfName?.pdfFileName
            }


            // The caller's tag is copied into the response so the emitted result carries it back.
            response.data?.responseFor = responseFor


            // Get  file
            val fileName = response.data?.purchaseOrder?.pdfFileName
            fileName?.let {
                // checkFileAlreadyExist gives the absolute path or null. On null the block ends
                // early, pdfAbsolutePath and tempPdfFile stay unset, and nothing is downloaded
                // here.
                val existFilePath = FileOperations.checkFileAlreadyExist(appContext, it, cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER))
                    ?: return@let

                // Get customer name from CustomerDao for file naming
                val purchaseOrder = response.data?.purchaseOrder
                // Without a customerId or a stored customer, both the company and the customer
                // name become empty strings in the copy's name.
                val customer = purchaseOrder?.customerId?.let { customerId -> customerDao.getCustomerInfo(customerId) }

                // Builds the temporary copy from the stored file. A null order number passes
                // through toString() as the text "null".
                val tempPdfFile = FileOperations.createFileFromContentUri(
                    appContext,
                    File(existFilePath),
                    purchaseOrder?.purchaseOrderNumber.toString(),
                    customer?.companyName?:"",
                    customer?.name?:"",
                    purchaseOrder?.purchaseOrderDate?.let { date -> DateTimeUtils.formatDate(date).time },
                    "purchase-order"
                )
                response.data?.pdfAbsolutePath = existFilePath
                response.data?.tempPdfFile = tempPdfFile
            }

            // Success is emitted even when no local file was found, so callers must check
            // pdfAbsolutePath before using it.
            emit(Resource.success(response))


        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to render the PDF, writes the returned Base64 data to the document folder,
     * then fills in the path and the temporary copy. The local row is saved only when the written
     * file is found again.
     */
    override fun generatePdf(purchaseOrderId: Long): Flow<Resource<BaseResponse<GeneratePurchaseOrderPdf>>> {
        return flow {
            emit(Resource.loading())

            val response = purchaseOrderService.generatePurchaseOrderPdf(purchaseOrderId)
            if(!response.success.nullAsFalse()){
                // A plain Exception carrying just the message, unlike the ApiErrorException thrown
                // in getPurchaseOrderDetail.
                throw Exception(response.message)
            }

            // If the response has no pdfFileName, `return@let null` ends this block before any
            // write happens, so nothing is saved.
            response.data?.pdfFileBase64?.let {
                FileOperations.writeToFileSystem(
                    context = this@PurchaseOrderRepositoryImpl.appContext,
                    base64String = it,
                    fileName = response.data?.purchaseOrder?.pdfFileName?:return@let null,
                    mime = FileType.PDF.mimeType,
                    documentFolderPath = cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER)
                )?.let { uri ->
                    FilePath.getPath(this@PurchaseOrderRepositoryImpl.appContext, uri)?.let { path ->
                        val dowPdfFileName = File(path).name
                        val orderPdfFileName = response.data?.purchaseOrder?.pdfFileName
                        // The file can be stored under a different name from the one requested.
                        // Taking the on-disk name means the lookup below and the saved row point
                        // at the real file.
                        if(dowPdfFileName != orderPdfFileName){
                            response.data?.purchaseOrder?.pdfFileName = dowPdfFileName
                        }
                    }
                }

            }

            // Get  file
            val fileName = response.data?.purchaseOrder?.pdfFileName
            fileName?.let {
                // Stops here when the file cannot be found or the response has no purchaseOrder.
                // Either way the local row is not updated.
                val existFilePath = FileOperations.checkFileAlreadyExist(appContext, it, cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER))
                    ?: return@let

                // Get customer information for proper file naming
                val purchaseOrder = response.data?.purchaseOrder ?: return@let
                val customer = purchaseOrder.customerId?.let { customerId -> customerDao.getCustomerInfo(customerId) }

                val tempPdfFile = FileOperations.createFileFromContentUri(
                    appContext,
                    File(existFilePath),
                    purchaseOrder.purchaseOrderNumber.toString(),
                    customer?.companyName?:"",
                    customer?.name?:"",
                    purchaseOrder.purchaseOrderDate?.let { date -> DateTimeUtils.formatDate(date).time },
                    "purchase-order"
                )
                response.data?.pdfAbsolutePath = existFilePath
                response.data?.tempPdfFile = tempPdfFile

                // Saves the possibly renamed pdfFileName to the local row, so later cache lookups
                // find this file.
                purchaseOrderDao.update(purchaseOrder.toPurchaseOrderEntity())
            }

            emit(Resource.success(response))

        }.catch {
            emit(handleException(it, null))
        }.flowOn(Dispatchers.IO)
        
    }

    /**
     * All create and update logic lives in CreateUpdatePurchaseOrderFlow. Errors it throws,
     * including ApiErrorException, are caught here.
     */
    override fun createUpdatePurchaseOrder(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreatePurchaseOrder>>> {
        return flow<Resource<BaseResponse<CreatePurchaseOrder>>> {
            CreateUpdatePurchaseOrderFlow(options, this@PurchaseOrderRepositoryImpl).invoke(this)
        }.catch {
            emit(handleException(it, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes the order on the server first. Local cleanup of the file and the row happens only
     * after the server reports success.
     */
    override fun removePurchaseOrder(purchaseOrderId: Long): Flow<Resource<BaseResponse<RemovePurchaseOrder>>> {
        return flow<Resource<BaseResponse<RemovePurchaseOrder>>> {
            emit(Resource.loading())

            val response = purchaseOrderService.deletePurchaseOrder(purchaseOrderId)
            if(!response.success.nullAsFalse()){
                throw Exception(response.message)
            }
            // The row is read before it is deleted below, because its pdfFileName is needed to
            // find the file to remove.
            val poLocal = purchaseOrderDao.getPurchaseOrderDetailById(purchaseOrderId)
            poLocal?.pdfFileName?.let {
                FileOperations.deleteFileIfExists(
                    context = appContext,
                    fileName = it,
                    documentFolderPath = cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER)
                )
            }


            // Deletes the local row by the id the response returns in quotationId. If that field
            // is null, the row stays.
            response.data?.quotationId?.let {
                purchaseOrderDao.deletePurchaseOrderById(it)
            }

            emit(Resource.success(response))
        }.catch {
            emit(handleException(it, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the options as they are. The order the server returns overwrites the local row, and
     * when data is missing the local table is left unchanged.
     */
    override fun updatePurchaseOrderStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>> {
        return flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>> {
            emit(Resource.loading())

            val response = purchaseOrderService.updatePurchaseOrderStatus(options)
            if(!response.success.nullAsFalse()){
                throw Exception(response.message)
            }
            response.data?.purchaseOrder?.let {
                purchaseOrderDao.update(it.toPurchaseOrderEntity())
            }
            emit(Resource.success(response))

        }.catch {
            emit(handleException(it, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up the stored row by id and throws a bare Exception if the row or its file name is
     * missing. It then uses the file on disk or downloads it, and emits the absolute path paired
     * with a temporary named copy.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        purchaseOrderId: Long
    ): Flow<Resource<Pair<String, File>>> {
        return flow{
            emit(Resource.loading())
            val quotation = purchaseOrderDao.getPurchaseOrderDetailById(
                quotationId = purchaseOrderId
            ) ?: throw Exception()
            val quotationFileName = quotation.pdfFileName ?: throw Exception()

            val absolutePath = FileOperations.checkFileAlreadyExist(
                context = appContext,
                fileName = quotationFileName,
                documentFolderPath = cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER)
            ) ?: downloadAndSavePdf(quotation)

            // downloadAndSavePdf returns null when there is no URL or the file still cannot be
            // found after writing.
            val filePath = absolutePath ?: throw Exception("File not found and could not be downloaded")
            // Get customer information for proper file naming
            val customer = quotation.customerId?.let { customerDao.getCustomerInfo(it) }
            
            val tempPdfFile = FileOperations.createFileFromContentUri(
                appContext,
                File(filePath),
                quotation.quotationNumber.toString(),
                customer?.companyName?:"",
                customer?.name?:"",
                quotation.quotationDate,
                "purchase-order"
            )
            // A null temporary file also becomes an error, so success always carries a non-null
            // File.
            emit(Resource.success(Pair(filePath, tempPdfFile ?: throw Exception())))
        }.catch {
            emit(handleException(it, null))
        }.flowOn(Dispatchers.IO)
    }

    
    /**
     * Returns null without any network call when the row has no URL. pdfFileName must be non-null,
     * which the only caller ensures by throwing first.
     */
    private suspend fun downloadAndSavePdf(quotation: QuotationEntity): String? {
        val url = quotation.pdfFileUrl
        if(url.isNullOrEmpty()) return null
        val response = purchaseOrderService.downloadPdf(url)
        val filename = quotation.pdfFileName!!
        val mimeType = FileType.PDF.mimeType
        val documentFolderPath = cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER)
        val uri = FileOperations.writeToFileSystem(
            context = appContext,
            responseBody = response,
            fileName = filename,
            mime = mimeType,
            documentFolderPath = documentFolderPath
        )
        uri?.let {
            FilePath.getPath(appContext, it)?.let {
                val dowPdfFileName = File(it).name
                val orderPdfFileName = quotation.pdfFileName
                // When the file was saved under a different name, the new name is written back to
                // the row, so the next lookup finds the file directly.
                if(dowPdfFileName != orderPdfFileName){
                    quotation.pdfFileName = dowPdfFileName
                    purchaseOrderDao.update(quotation)
                }
            }
        }
        // Re-checks using the possibly updated name. A failed write leads to null here.
        val absolutePath = FileOperations.checkFileAlreadyExist(
            context = appContext,
            fileName = quotation.pdfFileName!!,
            documentFolderPath = cacheManager.getDocumentFolderPath(DocumentType.PURCHASE_ORDER)
        )
        return absolutePath
    }

    /**
     * Runs these steps in order: loading, optional delta sync into the table, row count or delay,
     * then a local query. The emitted list always comes from the database, never from the response
     * itself.
     */
    private suspend fun fetchPurchaseOrderListFromRemote(
        collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
        isSyncRunning: Boolean,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit,
        query: SimpleSQLiteQuery
    ) {
        if (!isSyncRunning) {
            // Loading is not emitted while isSyncRunning is true.
            collector.emit(Resource.loading())
        }

        if (shouldFetchFromRemote) {
            // 0L means no sync timestamp has been stored yet.
            val recentSyncedAt =
                cacheManager.readValue<Long>("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)
            val response = purchaseOrderService.getPurchaseOrderList(recentSyncedAt)
            if (response.success.nullAsFalse()) {
                val purchaseOrderSync = response.data
                purchaseOrderSync?.add?.let { add ->
                    add.purchaseOrderList?.let {
                        // A first sync (no stored timestamp) replaces the whole table
                        if (recentSyncedAt == 0L) {
                            // The table is cleared only when the response carries an add list. A
                            // first sync with no add list leaves the old rows in place.
                            purchaseOrderDao.nukeTable()
                        }
                        val purchaseOrderList =
                            it.map { purchaseOrderInfo -> purchaseOrderInfo.toPurchaseOrderEntity() }
                        purchaseOrderDao.insertAll(purchaseOrderList)
                    }
                }
                purchaseOrderSync?.remove?.let { remove ->
                    remove.purchaseOrderIds?.let {
                        // Removals run after inserts, so an id found in both the add and remove
                        // lists ends up deleted.
                        purchaseOrderDao.deletePurchaseOrderById(it)
                    }
                }
                // The timestamp is stored only after a successful sync. On failure the exception
                // is thrown first, so the next call asks again from the old timestamp.
                cacheManager.storeValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", response.timestamp)
            } else {
                // This goes to the flow's catch stage, which still emits local rows along with the
                // error.
                throw ApiErrorException(response.message, response.code, response)
            }
        }

        if (!shouldCountTotalPage) {
            delay(800)
        } else {
            // Example: a rowCountQuery for one customer's orders returns that filtered count;
            // without one, the whole table is counted.
            val pageCount = rowCountQuery?.let {
                purchaseOrderDao.getRowCount(it)
            } ?: purchaseOrderDao.getRowCount()
            onFetchTotalPage(pageCount)
        }
        val data = purchaseOrderDao.getPurchaseOrderListData(query)?.filterNotNull()
        collector.emit(Resource.success(data))
    }

    /**
     * The fallback for the remote list: it counts or waits, then reads local rows so the error
     * result still carries data.
     */
    private suspend fun handlePurchaseOrderListFromRemoteError(
        collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
        e: Throwable,
        shouldCountTotalPage: Boolean,
        rowCountQuery: SimpleSQLiteQuery?,
        onFetchTotalPage: (Int) -> Unit,
        query: SimpleSQLiteQuery
    ) {
        try {
            if (shouldCountTotalPage) {
                val count = rowCountQuery?.let {
                    purchaseOrderDao.getRowCount(it)
                } ?: purchaseOrderDao.getRowCount()
                onFetchTotalPage(count)
            } else {
                delay(800)
            }
            val purchaseOrderList = purchaseOrderDao.getPurchaseOrderListData(query)?.filterNotNull()
            collector.emit(handleException(e, purchaseOrderList))
        } catch (ex: Exception) {
            Log.i(TAG, "getPurchaseOrderListFromRemote ${ex.message}")
            // If the local reads also fail, this second exception replaces the first and no rows
            // are sent.
            collector.emit(handleException(ex, null))
        }
    }

    /**
     * Runs one create or update request. It reaches the service, the DAOs, the CacheManager and
     * the session through the repository reference.
     */
    private class CreateUpdatePurchaseOrderFlow(
        private val options: HashMap<String, String>,
        private val repository: PurchaseOrderRepositoryImpl,
    ) {
        suspend operator fun invoke(collector: FlowCollector<Resource<BaseResponse<CreatePurchaseOrder>>>) {
            collector.emit(Resource.loading())

            // Example: options with "id" = "42" call updatePurchaseOrder, while options without an
            // "id" key call createPurchaseOrder.
            val response = if (!options.containsKey("id") || options["id"] == null) {
                repository.purchaseOrderService.createPurchaseOrder(options) // Create
            } else {
                repository.purchaseOrderService.updatePurchaseOrder(options)  // Update
            }

            if (response.success.nullAsFalse()) {
                // Clean up the previously saved PDF of the purchase order being updated
                val id = options["id"]?.toLongOrNull()
                // An "id" that does not parse as a Long skips the cleanup. The old file is deleted
                // before the new one is written, so a new file that reuses the old name is not
                // removed by this step.
                if (id != null) {
                    repository.purchaseOrderDao.getPurchaseOrderDetailById(id)?.pdfFileName?.let { oldFileName ->
                        val folderPath = getDocumentFolderPath(repository.cacheManager, DocumentType.PURCHASE_ORDER)
                        FileOperations.deleteFileIfExists(repository.appContext, oldFileName, folderPath)
                    }
                }
                // Save new file and update pdfFileName only if Base64 data and file name are available
                response.data?.pdfFileBase64?.let { base64Data ->
                    response.data?.purchaseOrder?.pdfFileName?.let { fileName ->
                        response.data?.purchaseOrder?.let { purchaseOrder ->
                            FileOperations.writeToFileSystem(
                                repository.appContext,
                                base64Data,
                                fileName,
                                FileType.PDF.mimeType,
                                getDocumentFolderPath(repository.cacheManager, DocumentType.PURCHASE_ORDER)
                            )?.let { uri ->
                                // Get the updated file name from the returned Uri
                                FilePath.getPath(repository.appContext, uri)?.let { filePath ->
                                    val updatedFileName = File(filePath).name
                                    // The name returned by the writer is stored on the order, so
                                    // the row saved below points at the actual file.
                                    if (updatedFileName != purchaseOrder.pdfFileName) {
                                        purchaseOrder.pdfFileName = updatedFileName
                                    }
                                }
                            }
                        }
                    }
                }

                // Update or insert into database conditionally
                if (options.containsKey("id") && options["id"] != null) {
                    // If updating, only update if pdfFileName is available
                    response.data?.purchaseOrder?.let { purchaseOrder ->
                        purchaseOrder.pdfFileName?.let {
                            // Without a pdfFileName the update is skipped and the local row keeps
                            // its old values.
                            repository.purchaseOrderDao.update(purchaseOrder.toPurchaseOrderEntity())
                        }
                    }
                } else {
                    // If creating, only insert if pdfFileName is available
                    response.data?.purchaseOrder?.let { purchaseOrder ->
                        purchaseOrder.pdfFileName?.let { pdfFileName ->
                            repository.purchaseOrderDao.insertAndReplace(purchaseOrder.toPurchaseOrderEntity())

                            // Check if the file exists
                            val folderPath = getDocumentFolderPath(repository.cacheManager, DocumentType.PURCHASE_ORDER)
                            FileOperations.checkFileAlreadyExist(repository.appContext, pdfFileName, folderPath)
                        }
                    }
                }

                // Update business stats if 'businessId' exists in the session
                repository.sessionManager.sessionState.value?.data?.businessId?.let { businessId ->
                    response.data?.poFreeUsageLimit?.let { freeUsageLimit ->
                        if (freeUsageLimit == 0) {
                            // This check reads the previous limit before setFreeUsageLimit changes
                            // it. With a stored limit of 3 and a new limit of 0 the broadcast is
                            // sent; with 0 and 0 it is not.
                            if (PurchaseOrderUtils.freeUsageLimit() != 0) {
                                LocalBroadcastManager.getInstance(repository.appContext)
                                    .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                            }
                        }
                    }
                    // A missing limit or count is stored as 0.
                    PurchaseOrderUtils.setFreeUsageLimit(response.data?.poFreeUsageLimit ?: 0)
                    PurchaseOrderUtils.setTotalGeneratedPdfCount(response.data?.poCount ?: 0)

                    AdsUtils.setFreeUsageCount(response.data?.totalFreeUsageCount, response.data?.totalUsageCount)

                    // businessId is read from the session again here; the enclosing let has
                    // already found it non-null.
                    repository.businessStatsDao.updateBusinessStats(
                        businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                        purchaseOrderFreeUsageLimit = response.data?.poFreeUsageLimit,
                        purchaseOrderCount = response.data?.poCount,
                        totalUsageCount = response.data?.totalUsageCount,
                        totalFreeUsageCount = response.data?.totalFreeUsageCount
                    )
                }

                // Store value in preference
                if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty()) {
                    // The text is stored only when it is present and non-empty, so an empty value
                    // keeps the previously stored text.
                    repository.cacheManager.storeValue(
                        "com.seldavik.quotationpro.PREF_PURCHASE_ORDER_OTHER_INFO",
                        options["otherInfo"]
                    )
                }

                if (!options.containsKey("id") || options["id"] == null) {
                    // Topic subscription runs only after a create, not after an update.
                    repository.notificationTopicManager.fcmTopicSubscription()
                }

                collector.emit(Resource.success(response))
            } else {
                // Caught by createUpdatePurchaseOrder's catch stage, which emits it through
                // handleException.
                throw ApiErrorException(
                    response.message,
                    response.code,
                    response
                )
            }
        }
    }
}
