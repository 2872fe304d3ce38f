/*
 * Holds the LiveData for a proforma invoice detail screen and launches repository flows in
 * viewModelScope. Every emitted value is set on the matching private MutableLiveData, and only
 * read-only LiveData is exposed. Five operations follow this pattern: loading the detail, reading
 * a cached PDF, generating a PDF, removing the invoice and updating its status. Only the detail
 * fetch and the status update refuse to start while their last value is still loading. Collection
 * stops when the ViewModel is cleared, because viewModelScope is cancelled then.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class ProformaInvoiceDetailViewModel @Inject constructor(
    private val proformaInvoiceRepository: ProformaInvoiceRepository
) : ViewModel() {

    /**
     * Written only by fetchInvoiceDetail, whose early-return guard reads this value.
     */
    private val _proformaInvoiceDetailResult =
        MutableLiveData<Resource<BaseResponse<ProformaInvoiceDetail>>>()
    val proformaInvoiceDetailResult: LiveData<Resource<BaseResponse<ProformaInvoiceDetail>>> get() = _proformaInvoiceDetailResult

    /**
     * Fed by getPdfFromCacheStorage, which has no loading guard, so overlapping calls can
     * interleave their emissions here.
     */
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>> get() = _getPdfStorageCacheResult

    private val _generateProformaInvoicePdfResult =
        MutableLiveData<Resource<BaseResponse<GenerateProformaInvoicePdf>>>()
    val generateProformaInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateProformaInvoicePdf>>> get() = _generateProformaInvoicePdfResult

    private val _removeProformaInvoiceResult =
        MutableLiveData<Resource<BaseResponse<RemoveProformaInvoice>>>()
    val removeProformaInvoiceResult: LiveData<Resource<BaseResponse<RemoveProformaInvoice>>> get() = _removeProformaInvoiceResult

    private val _updateInvoiceStatusResult =
        MutableLiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>> get() = _updateInvoiceStatusResult

    fun fetchInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean = false,
        isForDuplicateInvoice: Boolean = false,
        isForConvertProformaToInvoice: Boolean = false,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType
    ) {
        // A null value (nothing emitted yet) passes this check. While the last emission is
        // loading, a second call returns without launching. A call made before the first emission
        // arrives is not blocked.
        if (_proformaInvoiceDetailResult.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            // The three flags default to false and are passed straight to the repository together
            // with the required invoice type.
            proformaInvoiceRepository.getProformaInvoiceDetail(
                invoiceId,
                isForUpdateInvoice,
                isForDuplicateInvoice,
                isForConvertProformaToInvoice,
                proformaInvoiceType
            ).collect { _proformaInvoiceDetailResult.value = it }
        }
    }

    fun getPdfFromCacheStorage(pdfFileName: String, invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.getPdfFileFromCacheStorage(pdfFileName, invoiceId)
                .collect { _getPdfStorageCacheResult.value = it }
        }
    }

    /**
     * No guard, so each call launches its own collector, and the most recent emission from any of
     * them is what observers see.
     */
    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.generatePdf(invoiceId)
                .collect { _generateProformaInvoicePdfResult.value = it }
        }
    }

    /**
     * Also unguarded: repeated calls each start a removal request and share one LiveData.
     */
    fun removeInvoice(invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.removeProformaInvoice(invoiceId)
                .collect { _removeProformaInvoiceResult.value = it }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Uses the same loading guard as fetchInvoiceDetail, so a repeat tap during an update
        // starts no second request.
        if (_updateInvoiceStatusResult.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            // The id is sent as a string, so invoiceId 42 becomes the entry "id" to "42", next to
            // the given status unchanged.
            proformaInvoiceRepository.updateProformaInvoiceStatus(
                hashMapOf("id" to invoiceId.toString(), "status" to status)
            ).collect { _updateInvoiceStatusResult.value = it }
        }
    }
}
