/*
 * Holds the invoice detail screen's state. Each public method launches a coroutine in
 * viewModelScope that collects a Flow from ReceiptRepository and copies every emitted Resource
 * into its own private MutableLiveData, which the screen observes through a read-only LiveData
 * property. The detail fetch and the status update ignore a new call while their last value
 * reports loading. The PDF, cache and remove calls have no such guard.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.receipt.GenerateReceiptPdf
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.data.model.remote.receipt.RemoveReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.UpdateReceiptStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceDetailViewModel @Inject constructor(
    private val receiptRepository: ReceiptRepository
) : ViewModel() {
    private val TAG = "InvoiceDetailViewModel"
    //region LiveData for Invoice detail
    private val _receiptDetailResult = MutableLiveData<Resource<BaseResponse<ReceiptDetail>>>()
    /**
     * Only this class writes the backing field. Observers get the read-only LiveData and see every
     * Resource the repository emits, in emission order.
     */
    val receiptDetailResult: LiveData<Resource<BaseResponse<ReceiptDetail>>> get() = _receiptDetailResult
    //endregion

    //region LiveData for get attachment cache
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File?>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File?>>> get() = _getPdfStorageCacheResult
    //endregion

    //region LiveData for generate Pdf
    private val _generateReceiptPdfResult = MutableLiveData<Resource<BaseResponse<GenerateReceiptPdf>>>()
    val generateReceiptPdfResult: LiveData<Resource<BaseResponse<GenerateReceiptPdf>>> get() = _generateReceiptPdfResult
    //endregion

    //region LiveData for remove invoice
    private val _removeReceiptResult = MutableLiveData<Resource<BaseResponse<RemoveReceipt>>>()
    val removeReceiptResult: LiveData<Resource<BaseResponse<RemoveReceipt>>> get() = _removeReceiptResult
    //endregion

    //region LiveData for update invoice status
    private val _updateReceiptStatusResult = MutableLiveData<Resource<BaseResponse<UpdateReceiptStatus>>>()
    val updateReceiptStatusResult: LiveData<Resource<BaseResponse<UpdateReceiptStatus>>> get() = _updateReceiptStatusResult
    //endregion

    //region Method for fetch invoice detail
    fun fetchInvoiceDetail(invoiceId: Long, isForUpdateInvoice: Boolean, isForDuplicateInvoice: Boolean, receiptType: MakeReceiptActivity.ReceiptType) {
        // Drops the call while the last emitted value reports loading, so repeated taps do not
        // start a second collector. The guard lifts only once the repository emits a non-loading
        // value.
        if (receiptDetailResult.value?.status?.isLoading() == true)
            return

        // viewModelScope runs on the main thread, so assigning LiveData.value inside collect is
        // allowed. The collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            receiptRepository.getInvoiceDetail(invoiceId, isForUpdateInvoice, isForDuplicateInvoice, receiptType).collect {
                _receiptDetailResult.value = it
            }
        }
    }
    //endregion

    //region Method for get Pdf file from cache storage
    fun getPdfFromCacheStorage(pdfFileName: String?, invoiceId: Long) {
        viewModelScope.launch {
            // A null file name is passed on as an empty string, because the repository call takes
            // a non-null String.
            receiptRepository.getPdfFileFromCacheStorage(pdfFileName.orEmpty(), invoiceId).collect {
                _getPdfStorageCacheResult.value = it
            }
        }
    }
    //endregion

    //region Method for generate Pdf
    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            // There is no loading guard here. Each call starts its own collector, and all of them
            // write the same LiveData, so overlapping calls interleave their emissions.
            receiptRepository.generatePdf(invoiceId).collect {
                _generateReceiptPdfResult.value = it
            }
        }
    }
    //endregion

    //region Method for remove invoice
    fun removeInvoice(invoiceId: Long) {
        viewModelScope.launch {
            // Unguarded like generatePdf, so a double call sends two remove requests.
            receiptRepository.removeInvoice(invoiceId).collect {
                _removeReceiptResult.value = it
            }
        }
    }
    //endregion

    //region Method for update invoice status
    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Same loading guard as fetchInvoiceDetail, so only one status change is in flight at a
        // time.
        if (updateReceiptStatusResult.value?.status?.isLoading() == true)
            return

        viewModelScope.launch {
            // Both values are sent as strings. For example, invoiceId 42 and status "paid" become
            // {"id"="42", "status"="paid"}.
            val requestMap = hashMapOf(
                "id" to invoiceId.toString(),
                "status" to status,
            )
            receiptRepository.updateInvoiceStatus(requestMap).collect {
                _updateReceiptStatusResult.value = it
            }
        }
    }
    //endregion
}
