package com.seldavik.quotationpro.ui.quotation_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.utils.DocumentStatus

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the state and business logic of the Quotation Detail screen.
 *
 */
class QuotationDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val quotationRepository: QuotationRepository,
) : ViewModel() {

    /** Internal LiveData holding the current state of the UI (quotation data, loading state, etc.). */
    private val _uiState = MutableLiveData<QuotationUIState>()
    /**
     * Screens observe read-only views; only this ViewModel writes the backing MutableLiveData
     * fields.
     */
    val uiState: LiveData<QuotationUIState> get() = _uiState

    /** Backing LiveData for one-time result events like status update, removal, etc. */
    private val _resultEvent = MutableLiveData<QuotationResultEvent>()
    val resultEvent: LiveData<QuotationResultEvent> get() = _resultEvent

    /** LiveData holding the result of fetching quotation detail from the repository. */
    private val _quotationDetailResult = MutableLiveData<Resource<BaseResponse<QuotationDetail>>>()
    val quotationDetailResult: LiveData<Resource<BaseResponse<QuotationDetail>>> get() = _quotationDetailResult

    /** LiveData holding the result of loading the PDF file from cache storage. */
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>> get() = _getPdfStorageCacheResult

    /** Backing LiveData for PDF generation result. */
    private val _generateQuotationPdfResult = MutableLiveData<Resource<BaseResponse<GenerateQuotationPdf>>>()
    val generateQuotationPdfResult: LiveData<Resource<BaseResponse<GenerateQuotationPdf>>> get() = _generateQuotationPdfResult

    /** Backing LiveData for quotation removal result. */
    private val _removeQuotationResult = MutableLiveData<Resource<BaseResponse<RemoveQuotation>>>()
    val removeQuotationResult: LiveData<Resource<BaseResponse<RemoveQuotation>>> get() = _removeQuotationResult

    /** Backing LiveData for quotation status update result. */
    private val _updateQuotationStatusResult = MutableLiveData<Resource<BaseResponse<UpdateQuotationStatus>>>()
    val updateQuotationStatusResult: LiveData<Resource<BaseResponse<UpdateQuotationStatus>>> get() = _updateQuotationStatusResult

    /** Stores the internal PDF File object. */
    private var internalPdfFile: File? = null

    /**
     * Sets the quotation data into the UI state. Ensures quotation is only reloaded if ID changed.
     *
     * @param quotation The `QuotationEntity` to show.
     */
    fun setQuotation(quotation: QuotationEntity) {
        // Saving the id lets loadQuotationFromRoomIfNeeded reload this quotation after the saved
        // state is restored, when the UI state starts out empty again.
        savedStateHandle["com.seldavik.quotationpro.EXTRA_QUOTATION_ID"] = quotation.id
        // For the same id the current state is kept, so a status already applied by
        // markQuotationStatusUpdated is not replaced and the PDF is not loaded again.
        if (_uiState.value?.quotation?.id != quotation.id) {
            _uiState.value = QuotationUIState(
                quotation = quotation,
                statusInfo = quotation.let { DocumentStatus.getQuotationStatusInfo(it) },
                shouldReloadPdf = true,
                isLoading = false
            )
        }
    }

    /**
     * Called when a quotation's status is updated.
     * Updates UI state and emits a StatusUpdated result event.
     *
     * @param updatedQuotation The updated `QuotationEntity` object.
     */
    fun markQuotationStatusUpdated(updatedQuotation: QuotationEntity) {
        // With no current state, copy yields null and uiState becomes null; the result event below
        // is still emitted.
        _uiState.value = _uiState.value?.copy(
            quotation = updatedQuotation,
            statusInfo = updatedQuotation.let { DocumentStatus.getQuotationStatusInfo(it) },
            shouldReloadPdf = false
        )
        _resultEvent.value = QuotationResultEvent.StatusUpdated(
            updatedQuotation.id,
            updatedQuotation.status ?: ""
        )
    }

    /**
     * Emits a Removed result event for the specified quotation ID.
     *
     * @param id The ID of the removed quotation.
     */
    fun markQuotationAsRemoved(id: Long?) {
        // A null id emits no event, leaving the previous one in place.
        id?.let {
            _resultEvent.value = QuotationResultEvent.Removed(it)
        }
    }

    /**
     * Clears any current result event by setting it to NoChange.
     */
    fun clearResultEvent() {
        // LiveData hands its latest value to every new observer, so resetting to NoChange keeps a
        // handled event from being delivered again.
        _resultEvent.value = QuotationResultEvent.NoChange
    }

    /**
     * Loads quotation from Room if it's not already loaded into UI state.
     */
    fun loadQuotationFromRoomIfNeeded() {
        val quotationId = savedStateHandle.get<Long>("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")
        // Loads nothing when no id was ever saved, or when the quotation with that id is already
        // in the UI state.
        if (quotationId != null && _uiState.value?.quotation?.id != quotationId) {
            viewModelScope.launch {
                quotationRepository.getQuotationEntityFromLocal(quotationId)
                    .collect { resource ->
                        when (resource.status) {
                            // Copying a null state gives null, so LOADING before any state exists
                            // leaves uiState empty.
                            Status.LOADING -> _uiState.value = _uiState.value?.copy(isLoading = true)
                            // setQuotation builds a fresh state with isLoading false, which also
                            // ends the loading flag set above.
                            Status.SUCCESS -> resource.data?.let { setQuotation(it) }
                            // An error replaces the whole state, dropping any quotation shown
                            // before, so getQuotationId returns null afterwards.
                            Status.ERROR -> _uiState.value = QuotationUIState(
                                quotation = null,
                                statusInfo = null,
                                isLoading = false,
                                errorMessage = resource.message
                            )
                            Status.IDLE -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Returns the quotation ID from the current UI state.
     */
    private fun getQuotationId(): Long? = _uiState.value?.quotation?.id

    /**
     * Fetches quotation detail using the quotation ID.
     */
    fun fetchQuotationDetail(
        isForUpdateQuotation: Boolean,
        isForDuplicateQuotation: Boolean,
        isForConvertQuotationToInvoice: Boolean,
        isForConvertQuotationToProformaInvoice: Boolean
    ) {
        // Skips a new request while the last emitted result is still loading, so repeated taps
        // start one fetch only.
        if (quotationDetailResult.value?.status?.isLoading() == true) return
        // Without a quotation in the UI state no request starts and no result is emitted.
        getQuotationId()?.let { id ->
            viewModelScope.launch {
                quotationRepository.getQuotationDetail(
                    id,
                    isForUpdateQuotation,
                    isForDuplicateQuotation,
                    isForConvertQuotationToInvoice,
                    isForConvertQuotationToProformaInvoice
                ).collect {
                    _quotationDetailResult.value = it
                }
            }
        }
    }

    /**
     * Loads the quotation PDF from local cache storage.
     */
    fun getPdfFromCacheStorage() {
        getQuotationId()?.let { id ->
            viewModelScope.launch {
                quotationRepository.getPdfFileFromCacheStorage(
                    uiState.value?.quotation?.pdfFileName.orEmpty(),
                    id
                ).collect {
                    _getPdfStorageCacheResult.value = it
                }
            }
        }
    }

    /**
     * Initiates PDF generation for the quotation.
     */
    fun generatePdf() {
        getQuotationId()?.let {
            viewModelScope.launch {
                // Inside collect, it is the emitted resource, not the quotation id.
                quotationRepository.generatePdf(it).collect {
                    _generateQuotationPdfResult.value = it
                }
            }
        }
    }

    /**
     * Sends request to remove the quotation.
     */
    fun removeQuotation() {
        getQuotationId()?.let {
            viewModelScope.launch {
                quotationRepository.removeQuotation(it).collect {
                    _removeQuotationResult.value = it
                }
            }
        }
    }

    /**
     * Updates the status of the quotation.
     * Does nothing while a previous update is still loading.
     *
     * @param status The new status value.
     */
    fun updateInvoiceStatus(status: String) {
        // Skips a new update while the last emitted result is still loading.
        if (updateQuotationStatusResult.value?.status?.isLoading() == true) return

        val id = getQuotationId() ?: return
        viewModelScope.launch {
            val requestParams = HashMap<String, String>().apply {
                put("id", id.toString())
                put("status", status)
            }
            quotationRepository.updateInvoiceStatus(requestParams).collect {
                _updateQuotationStatusResult.value = it
            }
        }
    }

    /**
     * Stores the PDF file.
     *
     * @param pdfFile File instance of the PDF.
     */
    fun updateInternalPdfFile(pdfFile: File?) {
        // Held only in memory, so the file reference is gone once this ViewModel is cleared; it is
        // not put in the saved state.
        internalPdfFile = pdfFile
    }

    /**
     * Returns the stored internal PDF File.
     */
    fun getInternalPdfFile(): File? = internalPdfFile
}
