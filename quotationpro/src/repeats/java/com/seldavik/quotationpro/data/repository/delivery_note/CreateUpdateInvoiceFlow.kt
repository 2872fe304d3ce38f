/*
 * Runs one create-or-update request for a delivery-note invoice and reports its progress to a flow
 * collector. A non-null "id" in the options picks the update endpoint over the create endpoint,
 * and the same check later picks a DAO update over an insert. On success it replaces the cached
 * PDF on disk, saves the invoice row, refreshes usage counters and business stats, and emits
 * success. On failure it throws instead of emitting an error.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the request fields and the repository whose API service, DAOs, context, cache manager and
 * session manager every step below uses.
 */
internal class CreateUpdateInvoiceFlow(
    private val options: HashMap<String, String>,
    private val repository: DeliveryNoteRepositoryImpl,
) {

    /**
     * Emits loading first. After that it either emits a success wrapping the raw response or
     * throws ApiErrorException for the caller to handle.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<BaseResponse<CreateInvoice>>>) {
        collector.emit(Resource.loading())

        // A missing key and a key mapped to null both count as a create. Any present id, even an
        // empty or non-numeric one, goes to update.
        val response = if (!options.containsKey("id") || options["id"] == null)
            repository.apiService.createInvoice(options)
        else
            repository.apiService.updateInvoice(options)

        if (response.success.nullAsFalse()) {

            if (options.containsKey("id") && options["id"] != null) {
                // A non-numeric id still counts as an update, but toLongOrNull yields null, so
                // deleting the old PDF is skipped.
                val invoiceId = options["id"]?.toLongOrNull()
                if (invoiceId != null) {
                    val invoiceEntity = invoiceId.let {
                        repository.deliveryNoteDao.getInvoiceDetailById(
                            it
                        )
                    }

                    // The stored row's old PDF is deleted before the new file is written. With
                    // this order, an old and new file sharing a name cannot lose the fresh copy.
                    if (invoiceEntity?.pdfFileName != null) {
                        FileOperations.deleteFileIfExists(
                            repository.appContext,
                            fileName = invoiceEntity.pdfFileName,
                            parentFolderPath = getDocumentFolderPath(
                                repository.cacheManager, DocumentType.DELIVERY_NOTE
                            )
                        )
                    }
                }
            }

            if (
                response.data?.pdfFileBase64 != null
                && response.data?.invoice != null
                && response.data?.invoice?.pdfFileName != null
            ) {
                val homeDir = FileOperations.writeToFileSystem(
                    repository.appContext,
                    base64String = response.data.pdfFileBase64,
                    fileName = response.data.invoice?.pdfFileName.orEmpty(),
                    contentType = FileType.PDF.mimeType,
                    fileLoc = getDocumentFolderPath(
                        repository.cacheManager, DocumentType.DELIVERY_NOTE
                    )
                )
                val absolutePath = homeDir?.let { FilePath.getPath(repository.appContext, it) }

                if (absolutePath != null) {
                    // The written file's real name can differ from the name the server sent. The
                    // invoice takes the real name so the saved row matches the disk. For example,
                    // if the path resolves to b.pdf while the server said a.pdf, b.pdf is stored.
                    val newFileName = File(absolutePath).name
                    if (newFileName != response.data.invoice?.pdfFileName) {
                        response.data.invoice?.pdfFileName = newFileName
                    }
                }
            }

            if (options.containsKey("id") && options["id"] != null) {
                response.data?.invoice?.let {
                    // On update, the row is written only when a file name is known. A response
                    // without a PDF name leaves the local row unchanged.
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
                            parentFolderPath = getDocumentFolderPath(
                                repository.cacheManager,
                                DocumentType.DELIVERY_NOTE
                            )
                        )
                    }
                }
            }

            // Counters are refreshed only while the session has a business id. The !! below
            // re-reads the same session value that apply already found non-null.
            repository.sessionManager.sessionState.value?.data?.businessId?.apply {
                // The banner broadcast fires only when the limit first runs out: the server
                // reports 0 while the stored limit is still nonzero. For example, stored 1 and
                // response 0 fires once; the stored value then becomes 0, so later zeros do not
                // fire.
                if (
                    response.data?.dnFreeUsageLimit == 0 &&
                    DeliveryNoteUtils.freeUsageLimit() != 0
                ) {
                    LocalBroadcastManager.getInstance(repository.appContext)
                        .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                }

                // Missing counts are stored locally as 0, while the stats table gets the nullable
                // values as they are.
                DeliveryNoteUtils.setFreeUsageLimit(response.data?.dnFreeUsageLimit ?: 0)
                DeliveryNoteUtils.setTotalGeneratedPdfCount(response.data?.dnCount ?: 0L)
                AdsUtils.setFreeUsageCount(
                    response.data?.totalFreeUsageCount,
                    response.data?.totalUsageCount
                )

                repository.businessStatsDao.updateBusinessStats(
                    businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                    dnFreeUsageLimit = response.data?.dnFreeUsageLimit,
                    dnCount = response.data?.dnCount,
                    totalUsageCount = response.data?.totalUsageCount,
                    totalFreeUsageCount = response.data?.totalFreeUsageCount,
                )
            }

            if (options.containsKey("otherInfo")) {
                options["otherInfo"]?.run {
                    // Only a non-empty otherInfo is cached under the preference key. An empty
                    // string keeps whatever was stored before.
                    if (isNotEmpty())
                        repository.cacheManager.storeValue(
                            "com.seldavik.quotationpro.PREF_DELIVERY_NOTE_OTHER_INFO",
                            this
                        )
                }
            }

            if (!options.containsKey("id") || options["id"] == null) {
                // Topic subscription runs only after a successful create, never on an update.
                repository.notificationTopicManager.fcmTopicSubscription()
            }

            collector.emit(Resource.success(response))
        } else {
            throw ApiErrorException(response.message, response.code, response)
        }
    }
}
