/*
 * Exposes an injected invoice repository's flows to the UI as LiveData. Each public method
 * launches a coroutine in viewModelScope, collects one repository flow and writes every emitted
 * Resource into its own private MutableLiveData, which is exposed through a read-only getter.
 * Detail fetches and status updates are skipped while their last result still reports loading; the
 * other requests have no such guard. Collection is cancelled when the ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class InvoiceDetailViewModel @Inject constructor(private val invoiceRepository: InvoiceRepository) :
    ViewModel() {

    private val TAG = "InvoiceDetailViewModel"

    private val _invoiceDetailResult = MutableLiveData<Resource<BaseResponse<InvoiceDetail>?>>()
    val invoiceDetailResult: LiveData<Resource<BaseResponse<InvoiceDetail>?>> get() = _invoiceDetailResult

    /**
     * The Pair comes straight from the repository's cache lookup and is stored unchanged.
     */
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>?>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>?>> get() = _getPdfStorageCacheResult

    private val _generateInvoicePdfResult =
        MutableLiveData<Resource<BaseResponse<GenerateInvoicePdf>?>>()
    val generateInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateInvoicePdf>?>> get() = _generateInvoicePdfResult

    private val _removeInvoiceResult =
        MutableLiveData<Resource<BaseResponse<RemoveInvoice>?>>()
    val removeInvoiceResult: LiveData<Resource<BaseResponse<RemoveInvoice>?>> get() = _removeInvoiceResult

    private val _updateInvoiceStatusResult =
        MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>?>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>?>> get() = _updateInvoiceStatusResult

    fun fetchInvoiceDetail(
        invId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeInvoiceActivity.InvoiceType
    ) {
        // The last emitted Resource acts as an in-flight flag, so a second call made before a
        // non-loading result arrives is dropped. Before the first emission the value is null, so
        // the check fails and the request proceeds.
        if (_invoiceDetailResult.value?.status?.isLoading() == true) {
            return
        }
        // Each emission replaces the previous value, so observers see every state the repository
        // emits in order.
        viewModelScope.launch {
            invoiceRepository.getInvoiceDetail(
                invId,
                isForUpdateInvoice,
                isForDuplicateInvoice,
                invoiceType
            )
                .collect { _invoiceDetailResult.value = it }
        }
    }

    fun getPdfFromCacheStorage(pdfFileName: String, invoiceId: Long) {
        // No loading guard here, so overlapping calls collect side by side and the last emission
        // from either one wins.
        viewModelScope.launch {
            invoiceRepository.getPdfFileFromCacheStorage(pdfFileName, invoiceId)
                .collect { _getPdfStorageCacheResult.value = it }
        }
    }

    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            invoiceRepository.generatePdf(invoiceId)
                .collect { _generateInvoicePdfResult.value = it }
        }
    }

    fun removeInvoice(invoiceId: Long){
        viewModelScope.launch {
            invoiceRepository.removeInvoice(invoiceId)
                .collect { _removeInvoiceResult.value = it }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // This uses the same in-flight guard as the detail fetch, so repeated taps while an update
        // is loading send only one request.
        if (_updateInvoiceStatusResult.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            // All values are sent as strings, so invoice 42 becomes "42".
            invoiceRepository.updateInvoiceStatus(
                hashMapOf("id" to invoiceId.toString(), "status" to status)
            )
                .collect { _updateInvoiceStatusResult.value = it }
        }
    }

}
