/*
 * Runs the purchase order detail screen's repository requests and publishes their results as
 * LiveData. Each public method launches a coroutine in viewModelScope, collects a Flow from
 * PurchaseOrderRepository and writes every emitted Resource into a private MutableLiveData. The
 * screen reads that value through a read-only getter. Only the detail fetch skips a new request
 * while its last result reports loading. The other calls can overlap, and their emissions
 * overwrite the same LiveData in arrival order.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@HiltViewModel
class PurchaseOrderDetailViewModel @Inject constructor(private val purchaseOrderRepository: PurchaseOrderRepository) :
    ViewModel() {

    /**
     * Setting value requires the main thread. The collect blocks run in viewModelScope, which
     * dispatches on the main thread.
     */
    private val _purchaseOrderDetailResult = MutableLiveData<Resource<BaseResponse<PurchaseOrderDetail>>>()
    val purchaseOrderDetailResult: LiveData<Resource<BaseResponse<PurchaseOrderDetail>>> get() = _purchaseOrderDetailResult

    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>> get() = _getPdfStorageCacheResult

    private val _generatePurchaseOrderPdfResult =
        MutableLiveData<Resource<BaseResponse<GeneratePurchaseOrderPdf>>>()
    val generatePurchaseOrderPdfResult: LiveData<Resource<BaseResponse<GeneratePurchaseOrderPdf>>> get() = _generatePurchaseOrderPdfResult

    private val _removePurchaseOrderResult =
        MutableLiveData<Resource<BaseResponse<RemovePurchaseOrder>>>()
    val removePurchaseOrderResult: LiveData<Resource<BaseResponse<RemovePurchaseOrder>>> get() = _removePurchaseOrderResult

    fun fetchPurchaseOrderDetail(purchaseOrderId: Long, responseFor: PurchaseOrderDetailActivity.ResponseFor) {
        // A request still loading blocks a second collector for the same data. A null value or
        // status lets the fetch start.
        if (_purchaseOrderDetailResult.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            purchaseOrderRepository.getPurchaseOrderDetail(purchaseOrderId, responseFor)
                .collect { _purchaseOrderDetailResult.value = it }
        }
    }

    fun getPdfFromCacheStorage(pdfFileName: String?, purchaseOrderId: Long) {
        viewModelScope.launch {
            // A null file name is passed to the repository as an empty string.
            purchaseOrderRepository.getPdfFileFromCacheStorage(pdfFileName ?: "", purchaseOrderId)
                .collect { _getPdfStorageCacheResult.value = it }
        }
    }

    fun generatePdf(purchaseOrderId: Long) {
        // There is no loading guard, so each call starts another collector writing into the same
        // LiveData.
        viewModelScope.launch {
            purchaseOrderRepository.generatePdf(purchaseOrderId)
                .collect { _generatePurchaseOrderPdfResult.value = it }
        }
    }

    fun removePurchaseOrder(purchaseOrderId: Long) {
        viewModelScope.launch {
            // Like generatePdf, repeated calls run in parallel and their results interleave in one
            // LiveData.
            purchaseOrderRepository.removePurchaseOrder(purchaseOrderId)
                .collect { _removePurchaseOrderResult.value = it }
        }
    }
}
