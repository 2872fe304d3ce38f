/*
 * Sends a purchase order to the remote service and, when the reply reports success, mirrors it
 * into local files, the database, preferences and usage counters. Progress goes to the supplied
 * flow collector: loading first, the full response last. A non-null "id" entry in the options
 * decides three things: update versus create on the server, update versus insert in the DAO, and
 * whether the topic subscription runs. A failed reply throws instead of emitting an error
 * resource, so the caller's flow sees an exception.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class CreateUpdatePurchaseOrderFlow(
    private val options: HashMap<String, String>,
    private val repository: PurchaseOrderRepositoryImpl,
) {
    /**
     * Loading is emitted before the network call, so collectors see it even when the request then
     * throws.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<BaseResponse<CreatePurchaseOrder>>>) {
        collector.emit(Resource.loading())

        // An id that is present but empty or non-numeric still selects the update call.
        val response = if (!options.containsKey("id") || options["id"] == null) {
            repository.purchaseOrderService.createPurchaseOrder(options) // Create
        } else {
            repository.purchaseOrderService.updatePurchaseOrder(options)  // Update
        }

        // A null success flag counts as failure and leads to the exception branch, with no local
        // changes made.
        if (response.success.nullAsFalse()) {
            // Clean up the previously saved PDF of the purchase order being updated
            val id = options["id"]?.toLongOrNull()
            // A non-numeric id skips deleting the old PDF but still follows the update path below.
            if (id != null) {
                // The old PDF is removed before the new one is written, so the two can share a
                // file name. If no local detail row exists, nothing is deleted.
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
                                // The name is read back from the path of the written file, so the
                                // saved entity records the name the file actually has on disk.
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
                        // When the response has no PDF file name, the local row is left unchanged.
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
                        // The stored limit is read before the setter below overwrites it, so the
                        // broadcast fires only on a change to zero. For example, stored 2 and
                        // response 0 broadcasts, while stored 0 and response 0 does not.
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

                // The business id is read from the session again. It is non-null here because this
                // block runs only inside the businessId let.
                repository.businessStatsDao.updateBusinessStats(
                    businessId = repository.sessionManager.sessionState.value?.data?.businessId!!,
                    poFreeUsageLimit = response.data?.poFreeUsageLimit,
                    poCount = response.data?.poCount,
                    totalUsageCount = response.data?.totalUsageCount,
                    totalFreeUsageCount = response.data?.totalFreeUsageCount
                )
            }

            // Store value in preference
            if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty()) {
                // Only a non-empty value is written, so an empty otherInfo leaves any earlier
                // stored value in place.
                repository.cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_PURCHASE_ORDER_OTHER_INFO",
                    options["otherInfo"]
                )
            }

            if (!options.containsKey("id") || options["id"] == null) {
                // The topic subscription runs only after a create, never after an update.
                repository.notificationTopicManager.fcmTopicSubscription()
            }

            collector.emit(Resource.success(response))
        } else {
            // The server message, code and whole response travel with the exception.
            throw ApiErrorException(
                response.message,
                response.code,
                response
            )
        }
    }
}
