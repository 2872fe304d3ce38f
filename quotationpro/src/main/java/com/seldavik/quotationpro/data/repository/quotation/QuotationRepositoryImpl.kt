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

    private val TAG = "QuotationRepositoryImpl"
    override fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
        // The list and count are read only from the local database. onFetchTotalPage runs on the
        // IO dispatcher set by flowOn below, so callers must not touch UI state directly inside
        // it.
        emit(Resource.loading())
        // The count query runs before the list query, so the page total reaches the caller before
        // the list is emitted.
        if (shouldCountTotalPage) {
            val totalCount = if (rowCountQuery != null) {
                quotationDao.getRowCount(rowCountQuery)
            } else {
                quotationDao.getRowCount()
            }
            onFetchTotalPage(totalCount)
        }
        val quotationList = quotationDao.getQuotationListData(query)
        emit(Resource.success(quotationList))
    }.catch { e ->
        try {
            // The same local reads are retried so that the error carries whatever list can still
            // be read. If they fail too, the error is emitted with a null list.
            if (shouldCountTotalPage) {
                val totalCount = if (rowCountQuery != null) {
                    quotationDao.getRowCount(rowCountQuery)
                } else {
                    quotationDao.getRowCount()
                }
                onFetchTotalPage(totalCount)
            }
            val quotationList = quotationDao.getQuotationListData(query)
            emit(handleException(e, quotationList))
        } catch (exp: Exception) {
            emit(handleException(exp, null))
        }
    }.flowOn(Dispatchers.IO)

    override fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
        emit(Resource.loading())
        if (shouldCountTotalPage) {
            val totalCount = if (rowCountQuery != null) {
                quotationDao.getRowCount(rowCountQuery)
            } else {
                quotationDao.getRowCount()
            }
            onFetchTotalPage(totalCount)
        }
        val quotationList = quotationDao.getQuotationListData(query)
        emit(Resource.success(quotationList))
    }.catch { e ->
        Log.i(TAG, "getQuotationFromCache ${e.message}")
        try {
            if (shouldCountTotalPage) {
                val totalCount = if (rowCountQuery != null) {
                    quotationDao.getRowCount(rowCountQuery)
                } else {
                    quotationDao.getRowCount()
                }
                onFetchTotalPage(totalCount)
            } else {
                // The 800 ms wait happens only when no page count is requested, and it happens
                // before the local list is read again.
                delay(800)
            }
            val quotationList = quotationDao.getQuotationListData(query)
            emit(handleException(e, quotationList))
        } catch (exp: Exception) {
            emit(handleException(exp, null))
        }
    }.flowOn(Dispatchers.IO)

    override fun getQuotationDetail(
        quotationId: Long,
        isForUpdateQuotation: Boolean,
        isForDuplicateQuotation: Boolean,
        isForConvertQuotationToInvoice: Boolean,
        isForConvertQuotationToProformaInvoice: Boolean
    ): Flow<Resource<BaseResponse<QuotationDetail>>> = flow {
        emit(Resource.loading())
        val response = quotationService.getQuotationDetail(quotationId)
        // ApiErrorException carries the server code and the whole response to handleException. A
        // missing success flag counts as failure.
        if (response.success.nullAsFalse().not()) {
            throw ApiErrorException(
                message = response.message,
                code = response.code,
                errorData = response
            )
        }
        // Keep the pdf file name stored locally when it differs from the remote one
        val oldQuotationEntity = quotationDao.getQuotationDetailById(quotationId)
        // An empty local name is ignored, so the remote name stays. The local name wins only when
        // it is non-empty and differs from the remote one.
        oldQuotationEntity?.pdfFileName?.let {
            if (it.isNotEmpty() && it != response.data?.quotation?.pdfFileName)
                response.data?.quotation?.pdfFileName = it
        }

        // These flags are written onto the response only after a successful call. If data is null,
        // they are dropped without notice.
        response.data?.forUpdateQuotation = isForUpdateQuotation
        response.data?.forDuplicateQuotation = isForDuplicateQuotation
        response.data?.forConvertQuotationToInvoice = isForConvertQuotationToInvoice
        response.data?.forConvertQuotationToProformaInvoice = isForConvertQuotationToProformaInvoice

        val quotationData = response.data?.quotation
        val pdfFileName = quotationData?.pdfFileName

        // pdfAbsolutePath and tempPdfFile are filled only when the pdf already exists in the
        // quotation folder. Otherwise they stay as the server sent them.
        if (quotationData != null && pdfFileName != null) {
            val folderPath = getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
            FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                ?.let { filePath ->
                    val customerEntity = quotationData.customerId?.let {
                        customerDao.getCustomerInfo(it)
                    }

                    val oldFile = File(filePath)
                    val tempFile = FileOperations.createFileFromContentUri(
                        context = appContext,
                        sourceFile = oldFile,
                        docTypePerfix = quotationData.quotationNumber.toString(),
                        singleTableValue = customerEntity?.companyName ?: "",
                        secondTableValue = customerEntity?.name ?: "",
                        docDate = quotationData.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                        docType = "quotation"
                    )
                    response.data?.pdfAbsolutePath = filePath
                    response.data?.tempPdfFile = tempFile
                }
        }
        emit(Resource.success(response))
    }.catch { e ->
        emit(handleException(e, null))
    }.flowOn(Dispatchers.IO)

    private suspend fun downloadAndSavePdf(
        quotationEntity : QuotationEntity
    ) : String? {
        // A null return means there is no URL to download from. The caller then treats the file as
        // missing.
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
            // writeToFileSystem may save under a different name than requested. The row is updated
            // only when the saved name differs, so a later lookup by the stored name finds the
            // file.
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
        // This returns null if the file still can't be found under the stored name after saving.
        return FileOperations.checkFileAlreadyExist(appContext, pdfFileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
    }

    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        quotationId: Long
    ): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())
        // A missing row or a missing stored file name ends the flow as an error through catch.
        // Only the name stored in the row decides which file is looked up.
        val qoutationEntity = quotationDao.getQuotationDetailById(quotationId) ?: throw Exception()
        val pdfFileName = qoutationEntity.pdfFileName ?: throw Exception()
        var pdfAbsolutePath: String?
        
        // Try to get the file from cache
        var filepath = FileOperations.checkFileAlreadyExist(appContext, pdfFileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
        
        pdfAbsolutePath = filepath
        
        // If file is not found or path is null, download and save it
        if (pdfAbsolutePath == null) {
            // A download is tried only when no local copy exists. Any failure from the service or
            // from the forced names is handled by catch.
            pdfAbsolutePath = downloadAndSavePdf(qoutationEntity)
        }
        
        // If we still couldn't get the file, throw an exception
        if (pdfAbsolutePath == null) {
            throw Exception("File not found and could not be downloaded")
        }
        
        val customerEntity = qoutationEntity.customerId?.let {
            customerDao.getCustomerInfo(it)
        }
        
        val oldFile = File(pdfAbsolutePath)
        val tempFile = FileOperations.createFileFromContentUri(
            context = appContext,
            sourceFile = oldFile,
            docTypePerfix = qoutationEntity.quotationNumber.toString(),
            singleTableValue = customerEntity?.companyName ?: "",
            secondTableValue = customerEntity?.name ?: "",
            docDate = qoutationEntity.quotationDate,
            docType = "quotation"
        )
        emit(Resource.success(Pair(pdfAbsolutePath, tempFile)))
    }.catch { e ->
        emit(handleException(e, null))
    }.flowOn(Dispatchers.IO)

    override fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.generateQuotationPdf(quotationId)
            // A failed generate call is emitted as a plain Exception carrying only the server
            // message, not as ApiErrorException.
            if (!response.success.nullAsFalse()) throw Exception(response.message)
            // With no base64 content, nothing is written, but the existing-file lookup below still
            // runs on the remote name.
            response.data?.pdfFileBase64?.let { base64PdfStr ->
                val quotationData = response.data
                if (quotationData != null) {
                    val pdfFileName = quotationData.quotation?.pdfFileName
                    val tempUri = if (quotationData.quotation != null && pdfFileName != null) {
                        FileOperations.writeToFileSystem(
                            appContext, base64PdfStr,
                            fileName = pdfFileName,
                            mimeType = FileType.PDF.mimeType,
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
                            if (fileName != quotationData.quotation?.pdfFileName) {
                                // The in-memory name is corrected so that the lookup below and the
                                // row written at the end both use the name the file was actually
                                // saved under.
                                quotationData.quotation?.pdfFileName = fileName
                            }
                        }
                    }
                }
            }

            val quotationData = response.data?.quotation
            val pdfFileName = quotationData?.pdfFileName

            if (response.data != null && quotationData != null && pdfFileName != null) {
                val folderPath = getDocumentFolderPath(cacheManager, DocumentType.QUOTATION)
                FileOperations.checkFileAlreadyExist(appContext, pdfFileName, folderPath)
                    ?.let { filePath ->
                        val customerEntity = quotationData.customerId?.let {
                            customerDao.getCustomerInfo(it)
                        }
                        val oldFile = File(filePath)
                        val tempFile = FileOperations.createFileFromContentUri(
                            context = appContext,
                            sourceFile = oldFile,
                            docTypePerfix = quotationData.quotationNumber.toString(),
                            singleTableValue = customerEntity?.companyName ?: "",
                            secondTableValue = customerEntity?.name ?: "",
                            docDate = quotationData.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                            docType = "quotation"
                        )
                        response.data.pdfAbsolutePath = filePath
                        response.data.tempPdfFile = tempFile
                        
                        // Update the database with the new PDF file info
                        val quotationEntity = quotationData.toQuotationEntity()
                        // The local row is replaced from the server quotation only when the pdf is
                        // present locally. Otherwise the database is left untouched.
                        quotationDao.update(quotationEntity)
                    }
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    override fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.createUpdateQuotation(options)
            if (!response.success.nullAsFalse()) {
                throw ApiErrorException(
                    message = response.message,
                    code = response.code,
                    errorData = response
                )
            }
            // Nothing is written locally here. The local row changes only through the other calls.
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    override fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>> =
        flow {
            emit(Resource.loading())
            val response = quotationService.deleteQuotation(quotationId)
            // Local files and rows are removed only after the server confirms the delete.
            if (response.success.nullAsFalse().not()) throw Exception(response.message)

            // if quotation 'pdfFileName' exists inside local DB then
            quotationDao.getQuotationDetailById(quotationId)?.pdfFileName?.let { fileName->
                // delete quotation document from storage
                FileOperations.deleteFileIfExists(appContext, fileName, getDocumentFolderPath(cacheManager, DocumentType.QUOTATION))
            }

            // The row is deleted by the id the server returns, and only after the file is deleted.
            // The file name is read from that same row, so reversing the order would leave the pdf
            // on disk.
            response.data?.quotationId?.let { quotationId->
                // Remove quotation from local DB
                quotationDao.deleteQuotationById(quotationId)
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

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
            // The local row is overwritten with the server's copy, so fields changed by the server
            // besides status are also stored.
            response.data?.quotation?.toQuotationEntity()?.let { quotationEntity ->
                quotationDao.update(quotationEntity)
            }
            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

    override fun getQuotationEntityFromLocal(quotationId: Long): Flow<Resource<QuotationEntity>> =
        flow {
            emit(Resource.loading())
            val quotationEntity = quotationDao.getQuotationDetailById(quotationId)
            // When no row exists, this still emits success, carrying a null entity.
            emit(Resource.success(quotationEntity))
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)

}
