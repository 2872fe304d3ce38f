/*
 * Holds the state for a terms screen: the terms list from the repository, the outcome of create,
 * update and remove requests, and a form state for the single name field. Each request runs in
 * viewModelScope, and every Resource it emits is pushed into the matching LiveData. A successful
 * write calls fetchTermsList so the list shows the change. Set termType before creating or
 * updating, because its type string is sent with those requests.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.utils.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class TermsViewModel @Inject constructor(
    private val termsRepository: TermsRepository,
    private val cacheManager: CacheManager,
) : ViewModel() {
    /**
     * Defaults to QUOTATION. Only the add and update requests use it, through TermType.type.
     */
    var termType: TermType = TermType.QUOTATION
    val name = MutableLiveData("")
    private val _termsForm = MutableLiveData<TermsFormState>()
    val termsFormState: LiveData<TermsFormState> =
        _termsForm

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>?>>()
    val termsList: LiveData<Resource<List<TermsEntity>?>> = _termsList

    enum class TermType(var type: String) {
        QUOTATION("quotation"),
        INVOICE("invoice"),
        PURCHASE_ORDER("purchase_order")
    }

    /**
     * Each call starts its own collector, so several fetches can run at once (for example after
     * quick successive writes), and every emission overwrites termsList.
     */
    fun fetchTermsList() {
        viewModelScope.launch {
            // First repository parameter keeps its default value
            termsRepository.fetchTermsListRemote(shouldFetchFromRemote = shouldFetchFromRemote())
                .collect {
                    _termsList.value = it
                }
        }
    }

    private suspend fun shouldFetchFromRemote(): Boolean {
        return AppUtils.shouldSynchronizeData(cacheManager)
    }

    /**
     * Clears the list state so observers stop seeing the previous Resource.
     */
    fun resetTermList() {
        _termsList.value = Resource.idle()
    }

    private val _createTermResult = MutableLiveData<Resource<BaseResponse<AddUpdateTerms>?>>()
    val createTermResult: LiveData<Resource<BaseResponse<AddUpdateTerms>?>> = _createTermResult

    private val _updateTermResult = MutableLiveData<Resource<BaseResponse<AddUpdateTerms>?>>()
    val updateTermResult: LiveData<Resource<BaseResponse<AddUpdateTerms>?>> = _updateTermResult

    private val _removeTermResult = MutableLiveData<Resource<BaseResponse<RemoveTerm>?>>()
    val removeTermResult: LiveData<Resource<BaseResponse<RemoveTerm>?>> = _removeTermResult


    /**
     * Runs the same check as createTerm but does not touch form state. It passes only when
     * isValidForUpdate returns TermsError.none().
     */
    fun createTermValidate(): Boolean {
        val isValid = TermsFields(name.value ?: "").isValidForUpdate()
        return isValid == TermsFields.TermsError.none()
    }

    fun createTerm() {
        // Drops the call while an earlier create is still loading, which stops duplicate
        // submissions. Update and remove are not checked here.
        if (createTermResult.value?.status?.isLoading() == true) return
        val isValid = TermsFields(name.value ?: "").isValidForUpdate()
        if (isValid == TermsFields.TermsError.none()) {
            viewModelScope.launch {
                termsRepository.addTermRemote(name.value ?: "", termType.type)
                    .collect {
                        _createTermResult.value = it
                        if (it.status.isSuccessful()) {
                            fetchTermsList()
                        }
                    }
            }
        } else {
            handleFormError(isValid)
        }
    }

    fun updateTerm(termId: Int) {
        // Update and remove block each other: neither one starts while either is loading.
        if (updateTermResult.value?.status?.isLoading() == true) return
        if (removeTermResult.value?.status?.isLoading() == true) return
        val isValid = TermsFields(name.value ?: "").isValidForUpdate()
        if (isValid == TermsFields.TermsError.none()) {
            viewModelScope.launch {
                termsRepository.updateTermRemote(termId, name.value ?: "", termType.type)
                    .collect {
                        _updateTermResult.value = it
                        if (it.status.isSuccessful()) {
                            fetchTermsList()
                        }
                    }
            }
        } else {
            handleFormError(isValid)
        }
    }

    fun removeTerm(termId: Int) {
        if (updateTermResult.value?.status?.isLoading() == true) return
        if (removeTermResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            termsRepository.removeTermRemote(termId).collect {
                _removeTermResult.value = it
                if (it.status.isSuccessful()) {
                    fetchTermsList()
                }
            }
        }
    }

    /**
     * Only the emptyName error is written to the form. setShowError(false) then reads the object
     * just published with showError true and flips it back, so observers get true and then false.
     * Any other error string only resets showError.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == TermsFields.TermsError.emptyName()) {
            _termsForm.value = getCurrentViewStateOrNew().copy(
                nameError = fieldErrors,
                showError = true
            )
        }
        setShowError(false)
    }

    /**
     * The name error is cleared on every keystroke. Both flags then follow whether the text is
     * empty: "" gives both false, "a" gives both true. Whitespace such as " " counts as valid.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }
        if (isFormValid(text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Each setter returns early when the value is unchanged, so observers are not notified for
     * edits that change nothing.
     */
    private fun setNameField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == isValid) return
        viewState.isNameFieldValid = isValid
        setViewState(viewState)
    }

    private fun setNameFieldError(error: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == error) return
        viewState.nameError = error
        setViewState(viewState)
    }

    private fun setDataField(isValid: Boolean) {
        val viewState: TermsFormState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == isValid) return
        viewState.isDataValid = isValid
        setViewState(viewState)
    }

    private fun setShowError(showError: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == showError) return
        viewState.showError = showError
        setViewState(viewState)
    }


    /**
     * Returns the published object itself, not a copy. The setters therefore mutate the live state
     * before republishing it. Only a first access creates a fresh TermsFormState.
     */
    private fun getCurrentViewStateOrNew(): TermsFormState {
        val currentState = termsFormState.value
        return currentState ?: TermsFormState()
    }

    private fun setViewState(viewState: TermsFormState) {
        _termsForm.value = viewState
    }

    /**
     * Checks emptiness only. Trimming and length are left to TermsFields, which the submit path
     * uses.
     */
    private fun isFormValid(
        name: String?,
    ): Boolean {
        return !name.isNullOrEmpty()
    }

}
