/*
 * Sends a quotation map to the remote service, creating a quotation when no "id" value is present
 * and updating it otherwise, and reports to the flow collector as loading and then success. On a
 * successful response it deletes the PDF stored for the edited quotation, writes the returned
 * base64 PDF into the quotation document folder and saves the quotation to the local database. It
 * then refreshes usage limits, counts and business stats when the session has a business id,
 * caches "otherInfo", and subscribes to notification topics after a create. A response that is not
 * successful is thrown as ApiErrorException, so the success emit is skipped.
 */
package com.seldavik.quotationpro.data.repository.quotation

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits into the given collector, so it must be called from the flow that owns it.
 */
private suspend fun QuotationRepositoryImpl.createUpdateQuotation(
    flowCollector: FlowCollector<Resource<BaseResponse<CreateQuotation>>>,
    map: HashMap<String, String>
) {
    flowCollector.emit(Resource.loading())
    // A null "id" value counts as a missing key, so a map holding "id" to null still goes to
    // createQuotation.
    val response =
        if (!map.containsKey("id") || map["id"] == null) quotationService.createQuotation(map)
        else quotationService.updateQuotation(map)

    if (response.success.nullAsFalse()) {
        // The old PDF is found through the request id, so an id that is not a number, such as
        // "abc", skips the deletion.
        map["id"]?.toLongOrNull()?.apply {
            quotationDao.getQuotationDetailById(this)?.apply {
                pdfFileName?.let { fileName ->
                    FileOperations.deleteFileIfExists(
                        appContext,
                        pdfFileName = fileName,
                        subfolder = getDocumentFolderPath(
                            cacheManager,
                            DocumentType.QUOTATION
                        )
                    )
                }
            }
        }
        response.data?.pdfFileBase64?.let { pdfFileBase64 ->

            response.data?.quotation?.apply {
                pdfFileName?.let { pdfFileName ->
                    FileOperations.writeToFileSystem(
                        appContext,
                        base64String = pdfFileBase64,
                        fileName = pdfFileName,
                        fileMimeType = FileType.PDF.mimeType,
                        subfolder = getDocumentFolderPath(
                            cacheManager,
                            DocumentType.QUOTATION
                        )
                    )?.let { uri ->
                        FilePath.getPath(appContext, uri)?.let {
                            val file = File(it)
                            // When the path resolved from the written URI ends in a different name
                            // than requested, the quotation takes that name, so the saved row
                            // points at the file on disk.
                            if (file.name != pdfFileName) this.pdfFileName = file.name
                        }
                    }
                }
            }
        }

        if (map.containsKey("id") && map["id"] != null) {
            response.data?.quotation?.apply {
                // An update is saved locally only when the response carries a PDF file name.
                if (this.pdfFileName != null) {
                    quotationDao.update(quotation = this.toQuotationEntity())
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
                    // This fires only when the server limit is 0 while the stored limit is not,
                    // for example stored 3 and returned 0, and it must be checked before the
                    // stored limit is overwritten below.
                    LocalBroadcastManager.getInstance(appContext)
                        .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                }
            }

            // Missing fields are stored as 0.
            QuotationUtils.setFreeUsageLimit(response.data?.quotationFreeUsageLimit ?: 0)
            QuotationUtils.setTotalGeneratedPdfCount(response.data?.quotationCount ?: 0)

            // Update usage counts in AdsUtils
            AdsUtils.setFreeUsageCount(
                freeUsageCount = response.data?.totalFreeUsageCount,
                totalUsageCount = response.data?.totalUsageCount
            )

            // Reads the business id again from the session state that the enclosing let found
            // non-null.
            businessStatsDao.updateBusinessStats(
                businessId = sessionManager.sessionState.value?.data?.businessId!!,
                quotationUsageLimit = response.data?.quotationFreeUsageLimit,
                doneQuotationCount = response.data?.quotationCount,
                totalUsageCount = response.data?.totalUsageCount,
                freeUsageCount = response.data?.totalFreeUsageCount
            )
        }

        // Only non-empty text is cached, so an empty "otherInfo" keeps the value stored earlier.
        if (map.containsKey("otherInfo") && !map["otherInfo"].isNullOrEmpty()) {
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_QUOTATION_OTHER_INFO",
                map["otherInfo"]
            )
        }

        if (!map.containsKey("id") || map["id"] == null) {
            // Subscribe this device to the FCM topics
            notificationTopicManager.fcmTopicSubscription()
        }
        // Emits the whole response, not only its data.
        flowCollector.emit(Resource.success(response))
    } else {
        throw ApiErrorException(
            message = response.message, errorCode = response.code, response = response
        )
    }
}
