/*
 * Runs one create or update of a receipt for a flow. It emits loading, calls the remote service,
 * then brings local state in line with the reply: the old PDF file, the new PDF written from
 * base64, the receipt row in the DAO, usage counters, ads and the business stats. Whether options
 * holds a non-null "id" picks update over create, and that check is made again at several later
 * steps. A reply that is not successful throws, so none of the local steps run and success is
 * never emitted.
 */
package com.seldavik.quotationpro.data.repository.receipt

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.receipt.CreateReceipt
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * options is sent to the service unchanged and also decides, through its "id" entry, which branch
 * each later step takes.
 */
class CreateUpdateInvoiceCollector(
    private val options: HashMap<String, String>,
    private val repository: ReceiptRepositoryImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<CreateReceipt?>?>?>
    ) {
        collector.emit(
            value = Resource.loading()
        )

        // Update is chosen only when "id" is present with a non-null value; for example id="12"
        // calls updateReceipt, while a map without "id" calls createReceipt.
        val response = if (options.containsKey("id") && options["id"] != null)
            repository.receiptService.updateReceipt(options = options)
        else repository.receiptService.createReceipt(options = options)
        // When nullAsFalse does not give true, the whole response goes into ApiErrorException and
        // the flow ends with that exception.
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(
                message = response.message,
                code = response.code,
                errorBody = response
            )
        }

        // Remove the previously stored PDF of an existing receipt
        options["id"]?.toLongOrNull()?.let { id ->
            repository.receiptDao.getReceiptDetailById(id = id)
                ?.let { invoiceDetailsEntity ->
                    invoiceDetailsEntity.pdfFileName?.let { pdfFileName ->
                        FileOperations.deleteFileIfExists(
                            context = repository.appContext,
                            fileName = pdfFileName,
                            directory = repository.cacheManager.getDocumentFolderPath(
                                documentStorage = DocumentType.RECEIPT
                            )
                        )
                    }
                }
        }

        // A file is written only when both the base64 content and the receipt's file name came
        // back; otherwise pdfFileName stays as the server sent it.
        if (response.data?.pdfFileBase64 != null && response.data.receipt?.pdfFileName != null) {
            FileOperations.writeToFileSystem(
                context = repository.appContext,
                encodedBase64String = response.data.pdfFileBase64,
                fileName = response.data.receipt.pdfFileName,
                mimeType = FileType.PDF.mimeType,
                directory = repository.cacheManager.getDocumentFolderPath(
                    documentStorage = DocumentType.RECEIPT
                )
            )?.let { result ->
                FilePath.getPath(
                    context = repository.appContext,
                    uri = result
                )?.also { RealPath ->
                    val fileName = File(RealPath).name
                    // When the path resolved from the returned URI ends in a different name,
                    // pdfFileName is overwritten, so the entity saved below names the file
                    // actually on disk.
                    if (fileName != response.data.receipt.pdfFileName)
                        response.data.receipt.pdfFileName = fileName
                }
            }
        }

        if (options.containsKey("id") && options["id"] != null) {
            response.data?.receipt?.let {
                // On update, the row is saved only when a file name exists.
                if (it.pdfFileName != null) {
                    val updateInvoice = it.toInvoiceEntity()
                    repository.receiptDao.update(invoiceDetails = updateInvoice)
                }
            }
        } else {
            response.data?.receipt?.let {
                it.pdfFileName?.let { pdfFileName ->
                    val updateInvoice = it.toInvoiceEntity()
                    // On create, the row is inserted or replaced before checkFileAlreadyExist is
                    // called with the same file name and receipt folder.
                    repository.receiptDao.insertAndReplace(invoiceDetails = updateInvoice)
                    FileOperations.checkFileAlreadyExist(
                        context = repository.appContext,
                        fileName = pdfFileName,
                        directory = repository.cacheManager.getDocumentFolderPath(
                            documentStorage = DocumentType.RECEIPT
                        )
                    )
                }
            }
        }

        // Counters and stats are synced only while the session holds a business id.
        repository.sessionManager.sessionState.value?.data?.businessId?.let {
            // This compares the server's new limit with the locally stored one, so it must run
            // before setFreeUsageLimit overwrites it. For example, server 0 and local 3 sends the
            // broadcast, while server 0 and local 0 does not.
            if (response.data?.receiptFreeUsageLimit == 0 && ReceiptUtils.freeUsageLimit() != 0) {
                repository.appContext.run {
                    val intent = Intent("load_banner_ads_in_home_screen")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }

            // A missing limit or count is stored as 0.
            ReceiptUtils.setFreeUsageLimit(
                remainingFreeUsageLimit = response.data?.receiptFreeUsageLimit ?: 0
            )
            ReceiptUtils.setTotalGeneratedPdfCount(
                totalGeneratedPdf = response.data?.receiptCount ?: 0L
            )
            AdsUtils.setFreeUsageCount(
                freeUsageCount = response.data?.totalFreeUsageCount,
                usageCount = response.data?.totalUsageCount
            )
            // The !! relies on the enclosing let, which already found a non-null businessId.
            repository.businessStatsDao.updateBusinessStats(
                repository.sessionManager.sessionState.value?.data?.businessId!!,
                usageCount = response.data?.totalUsageCount,
                totalFreeUsageCount = response.data?.totalFreeUsageCount,
                freeUsageLimit = response.data?.receiptFreeUsageLimit,
                totalGeneratedPdf = response.data?.receiptCount
            )
        }

        // Topic subscription runs only on create.
        if (!(options.containsKey("id") && options["id"] != null))
            repository.notificationTopicManager.fcmTopicSubscription()

        // The emitted response carries any pdfFileName corrected above.
        collector.emit(
            value = Resource.success(data = response)
        )
    }
}
