/*
 * Declares the data contract for purchase orders: paged list queries against the local cache or
 * the remote source, single-order detail, create or update, removal, status change, PDF generation
 * and lookup of a cached PDF file. Every operation returns a Flow of Resource, so callers observe
 * the outcome by collecting it. List queries take raw SQLite queries built by the caller.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import java.io.File
import kotlinx.coroutines.flow.Flow

interface PurchaseOrderRepository {

    /**
     * The total page count is delivered through onFetchTotalPage, not through the returned Flow,
     * and the callback defaults to a no-op. rowCountQuery may be null.
     */
    fun getPurchaseOrderFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {},
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>>

    /**
     * Takes the cache query's parameters plus the shouldFetchFromRemote and isSyncRunning flags;
     * isSyncRunning defaults to false.
     */
    fun getPurchaseOrderListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {},
        isSyncRunning: Boolean = false,
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>>

    fun getPurchaseOrderDetail(
        purchaseOrderId: Long,
        responseFor: PurchaseOrderDetailActivity.ResponseFor,
    ): Flow<Resource<BaseResponse<PurchaseOrderDetail>>>

    /**
     * Request fields are passed as string key/value pairs in options.
     */
    fun createUpdatePurchaseOrder(options: HashMap<String, String>) :
            Flow<Resource<BaseResponse<CreatePurchaseOrder>>>

    fun removePurchaseOrder(purchaseOrderId: Long): Flow<Resource<BaseResponse<RemovePurchaseOrder>>>

    fun updatePurchaseOrderStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>>

    fun generatePdf(purchaseOrderId: Long): Flow<Resource<BaseResponse<GeneratePurchaseOrderPdf>>>

    /**
     * The emitted Pair couples a String with the File found for the given name and order id.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String, purchaseOrderId: Long): Flow<Resource<Pair<String, File>>>
}
