/*
 * Sends an invoice to the server as a create or an update, then syncs local files, the database
 * and the usage counters with the reply. A request map with an "id" value picks update, and the
 * same check later picks the database update path and skips the topic subscription. On success,
 * any old PDF for that id is deleted, the returned base64 PDF is written to the invoice folder,
 * and the invoice row is saved. Usage limits then go to InvoiceUtils, AdsUtils and the business
 * stats table. The flow gets loading, then success, or an ApiErrorException is thrown.
 */
package com.seldavik.quotationpro.data.repository.invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the request map and the repository whose service, DAOs, cache manager and session manager
 * every step below uses.
 */
internal class CreateUpdateInvoiceCollector(
    private val options: HashMap<String, String>,
    private val repository: InvoiceRepositoryImpl,
) {

    /**
     * Emits loading before the network call, so collectors see it even when the call fails.
     */
    suspend fun invoke(collector: FlowCollector<Resource<BaseResponse<CreateInvoice>>>) {

        collector.emit(Resource.loading())

        // A present, non-null "id" sends an update, and anything else creates a new invoice.
        val response = if (options.containsKey("id") && options["id"] != null) {
            repository.invoiceService.updateInvoice(options)
        } else {
            repository.invoiceService.createInvoice(options)
        }
        // A null success counts as failure and throws with the reply's message and code, so
        // nothing local is changed.
        if (response.success.nullAsFalse()) {

            // A non-numeric id gives null here, so no old PDF is looked up or deleted for it.
            val id = options["id"]?.toLongOrNull()
            if (id != null) {
                // Delete the previously stored PDF of the invoice being updated
                val invoiceDetail =
                    repository.invoiceDao.getInvoiceDetailById(id)
                invoiceDetail?.pdfFileName?.let {
                    FileOperations.deleteFileIfExists(
                        context = repository.appContext,
                        name = it,
                        folderPath = getDocumentFolderPath(
                            repository.cacheManager,
                            DocumentType.INVOICE
                        )
                    )
                }
            }

            // The PDF is written only when the reply has base64 data, an invoice object and a file
            // name, and a missing one skips the write silently.
            response.data?.let { invoiceData ->
                invoiceData.pdfFileBase64?.let { pdfFileBase64 ->
                    invoiceData.invoice?.let { invoiceObject ->
                        val fileName =
                            invoiceObject.pdfFileName
                        if (fileName != null) {
                            val mimeType = FileType.PDF.mimeType
                            val filePath = FileOperations.writeToFileSystem(
                                context = repository.appContext,
                                base64 = pdfFileBase64,
                                fileName = fileName,
                                mimeType = mimeType,
                                folderPath = getDocumentFolderPath(
                                    repository.cacheManager,
                                    DocumentType.INVOICE
                                )
                            )

                            // A null path from the write leaves the server's file name unchanged.
                            filePath?.let {
                                val returnedFilePath = FilePath.getPath(repository.appContext, it)
                                if (returnedFilePath != null) {

                                    // The stored file may carry a different name from the server's
                                    // name, so the invoice takes the name actually on disk before
                                    // it is saved below.
                                    val newFileName = File(returnedFilePath).name
                                    if (newFileName != response.data.invoice.pdfFileName) {
                                        response.data.invoice.pdfFileName = newFileName
                                    }

                                }
                            }

                        }
                    }

                }
            }

            // In both branches an invoice with no pdfFileName is not saved to the database.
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
                            name = pdfFileName,
                            folderPath = transferFilePath
                        )
                    }
                }
            }

            // Counters are synced only while the session holds a businessId.
            repository.sessionManager.sessionState.value?.data?.businessId?.let { _ ->
                response.data?.let {
                    if (it.invoiceFreeUsageLimit == 0 && InvoiceUtils.freeUsageLimit() != 0) {
                        LocalBroadcastManager.getInstance(repository.appContext)
                            .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
                    }
                }
                // Missing counts in the reply are stored as 0.
                InvoiceUtils.setFreeUsageLimit(response.data?.invoiceFreeUsageLimit ?: 0)
                InvoiceUtils.setTotalGeneratedPdfCount(response.data?.invoiceCount ?: 0)

                AdsUtils.setFreeUsageCount(
                    response.data?.totalFreeUsageCount,
                    response.data?.totalUsageCount
                )

                repository.businessStatsDao.updateBusinessStats(
                    businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                    freeUsageLimit = response.data?.invoiceFreeUsageLimit,
                    totalUsageCount = response.data?.invoiceCount,
                    totalUsageCountInBase = response.data?.totalUsageCount,
                    totalFreeUsageCount = response.data?.totalFreeUsageCount,
                )

            }

            // An empty or missing "otherInfo" leaves the previously cached value in place.
            if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty()) {
                repository.cacheManager.storeValue(
                    key = "com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO",
                    value = options["otherInfo"]
                )
            }
            // Only creates trigger the topic subscription.
            if (!options.containsKey("id") || options["id"] == null) {
                repository.notificationTopicManager.fcmTopicSubscription()
            }
            // Emitted after all files, rows and counters are updated, so collectors read settled
            // local state.
            collector.emit(Resource.success(response))
        } else {
            throw ApiErrorException(response.message, response.code, response)
        }
    }
}
