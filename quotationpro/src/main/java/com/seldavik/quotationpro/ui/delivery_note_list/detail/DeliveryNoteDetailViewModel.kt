/*
 * Runs delivery-note detail actions through DeliveryNoteRepository and exposes each outcome as
 * LiveData. Each public method launches a coroutine in viewModelScope, collects the repository
 * flow and writes every emitted Resource to its own MutableLiveData, so observers see each status
 * the flow reports. Only fetchInvoiceDetail and updateInvoiceStatus refuse to start while their
 * last value is loading. The other calls can overlap and both write the same LiveData. Collections
 * are cancelled with viewModelScope when the view model is cleared.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class DeliveryNoteDetailViewModel @Inject constructor(
    private val repository: DeliveryNoteRepository
) : ViewModel() {

    /**
     * Each private MutableLiveData is written only in this class and exposed read-only through the
     * matching getter.
     */
    private val _invoiceDetailResult = MutableLiveData<Resource<BaseResponse<InvoiceDetail>>>()
    val invoiceDetailResult: LiveData<Resource<BaseResponse<InvoiceDetail>>> get() = _invoiceDetailResult

    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File?>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File?>>> get() = _getPdfStorageCacheResult

    private val _generateInvoicePdfResult = MutableLiveData<Resource<BaseResponse<GenerateInvoicePdf>>>()
    val generateInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateInvoicePdf>>> get() = _generateInvoicePdfResult

    private val _removeInvoiceResult = MutableLiveData<Resource<BaseResponse<RemoveInvoice>>>()
    val removeInvoiceResult: LiveData<Resource<BaseResponse<RemoveInvoice>>> get() = _removeInvoiceResult

    private val _updateInvoiceStatusResult = MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>> get() = _updateInvoiceStatusResult

    fun fetchInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicate: Boolean,
        invoiceType: MakeDeliveryNoteActivity.InvoiceType
    ) {
        // A new request is dropped while the previous one is loading; with no value yet, or after
        // a success or error, it goes ahead.
        if (invoiceDetailResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            repository.getInvoiceDetail(invoiceId, isForUpdateInvoice, isForDuplicate, invoiceType).collect {
                _invoiceDetailResult.value = it
            }
        }
    }

    fun getPdfFromCacheStorage(pdfFileName: String?, invoiceId: Long) {
        viewModelScope.launch {
            // A null file name is passed on as an empty string via orEmpty().
            repository.getPdfFileFromCacheStorage(pdfFileName.orEmpty(), invoiceId).collect {
                _getPdfStorageCacheResult.value = it
            }
        }
    }

    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            repository.generatePdf(invoiceId).collect {
                _generateInvoicePdfResult.value = it
            }
        }
    }

    /**
     * Unguarded, so two quick calls start two repository removals at once.
     */
    fun removeInvoice(invoiceId: Long) {
        viewModelScope.launch {
            repository.removeInvoice(invoiceId).collect {
                _removeInvoiceResult.value = it
            }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        if (updateInvoiceStatusResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // The request map carries the id as a decimal string, so invoice 42 becomes "id" to
            // "42", alongside the given status.
            repository.updateInvoiceStatus(hashMapOf("id" to invoiceId.toString(), "status" to status)).collect {
                _updateInvoiceStatusResult.value = it
            }
        }
    }
}
