/*
 * Backs a salesperson screen: it holds the form inputs, validates them, and turns the repository's
 * flows for listing, creating, updating, activating and deactivating salespeople into LiveData the
 * UI observes. Text-change handlers clear a field's error and recompute per-field and overall
 * validity flags in one shared SalespersonFormState, read through getCurrentViewStateOrNew and
 * written through setViewState. Submit methods do nothing while an earlier request still reports
 * loading, and then validate through SalespersonFields. A failed check goes to handleFormError. A
 * passed check builds a string parameter map and collects the repository flow into the matching
 * result LiveData, so each emitted Resource replaces the previous one.
 */
package com.seldavik.quotationpro.ui.salesperson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.utils.ContactModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SalespersonViewModel @Inject constructor(
    private val salespersonRepository: SalespersonRepository
) : ViewModel() {
    /**
     * Single form state shared by every setter below. The setters change this instance in place
     * and post it again, while handleFormError posts copies.
     */
    private val _customerForm = MutableLiveData<SalespersonFormState>()
    val customerFormState: LiveData<SalespersonFormState> = _customerForm

    /**
     * Inputs are public MutableLiveData so the view can write them. Submit methods read them and
     * treat a null value as "" for validation.
     */
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val phoneNo = MutableLiveData("")
    val address1 = MutableLiveData("")
    val address2 = MutableLiveData("")
    val isAdmin = MutableLiveData(false)

    /**
     * Holds the latest Resource emitted by syncSalesperson, and each emission overwrites the
     * previous one.
     */
    private val _salespersonList = MutableLiveData<Resource<List<SalespersonEntity>>>()

    val salespersonList: LiveData<Resource<List<SalespersonEntity>>> = _salespersonList

    private val _addSalespersonResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateSalesperson>>>()
    val addSalespersonResult: LiveData<Resource<BaseResponse<AddUpdateSalesperson>>> =
        _addSalespersonResult

    private val _updateSalespersonResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateSalesperson>>>()
    val updateSalespersonResult: LiveData<Resource<BaseResponse<AddUpdateSalesperson>>> =
        _updateSalespersonResult

    private val _activateSalespersonResult =
        MutableLiveData<Resource<BaseResponse<ActivateSalesperson>>>()
    val activateSalespersonResult: LiveData<Resource<BaseResponse<ActivateSalesperson>>> =
        _activateSalespersonResult

    private val _deactivateSalespersonResult =
        MutableLiveData<Resource<BaseResponse<DeactivateSalesperson>>>()
    val deactivateSalespersonResult: LiveData<Resource<BaseResponse<DeactivateSalesperson>>> =
        _deactivateSalespersonResult

    /**
     * Each call launches a new coroutine, so repeated calls run separate collectors that all write
     * the same LiveData. viewModelScope dispatches on the main thread, which permits assigning
     * value directly, and collection stops when the ViewModel is cleared.
     */
    fun fetchSalespersonList() {
        viewModelScope.launch {
            salespersonRepository.syncSalesperson()
                .collect {
                    _salespersonList.value = it
                }
        }
    }

    fun addSalesperson(
        countryCode: String, countryCodeName: String, fullNumberWihPlus: String
    ) {
        // Returns without sending anything while an add, update or deactivate result is loading,
        // so a second tap does not start a duplicate request.
        if (isLoading()) return
        val salespersonFields = SalespersonFields(
            name.value ?: "", email.value ?: "",
            phoneNo.value ?: "", address1.value ?: "",
            address2.value ?: ""
        )
        // Validation yields a String: a value equal to none() means every field passed, and
        // anything else is an error code handed to handleFormError.
        when (val fieldErrors = salespersonFields.isValidForUpdate()) {
            SalespersonFields.SalespersonError.none() -> {
                viewModelScope.launch {
                    // Values are the raw LiveData contents, not the "" defaults used for
                    // validation. The phone number sent is the caller's full number with plus, not
                    // phoneNo. isAdmin true becomes "1", and false or null becomes "0".
                    val params = hashMapOf(
                        "name" to name.value,
                        "email" to email.value,
                        "phoneNumber" to fullNumberWihPlus,
                        "addressLine1" to address1.value,
                        "addressLine2" to address2.value,
                        "regionCode" to countryCodeName,
                        "isAdmin" to (if (isAdmin.value == true) "1" else "0"),
                    )
                    // Each emitted Resource (for example loading, then success or error) replaces
                    // the result value, and isLoading inspects that same value.
                    salespersonRepository.createSalesperson(params).collect {
                        _addSalespersonResult.value = it
                    }
                }
            }

            else -> {
                handleFormError(fieldErrors)
            }
        }
    }

    fun updateSalesperson(
        salespersonId: Long, countryCode: String,
        countryCodeName: String, fullNumberWihPlus: String
    ) {
        // Same guard and validation as addSalesperson. The only differences are the added "id"
        // key, the repository call and the LiveData that receives results.
        if (isLoading()) return
        val salespersonFields = SalespersonFields(
            name.value ?: "", email.value ?: "",
            phoneNo.value ?: "", address1.value ?: "",
            address2.value ?: ""
        )
        when (val fieldErrors = salespersonFields.isValidForUpdate()) {
            SalespersonFields.SalespersonError.none() -> {
                viewModelScope.launch {
                    // The id is sent as a decimal string, so 42L becomes "42".
                    val params = hashMapOf(
                        "id" to salespersonId.toString(),
                        "name" to name.value,
                        "email" to email.value,
                        "phoneNumber" to fullNumberWihPlus,
                        "addressLine1" to address1.value,
                        "addressLine2" to address2.value,
                        "regionCode" to countryCodeName,
                        "isAdmin" to (if (isAdmin.value == true) "1" else "0"),
                    )
                    salespersonRepository.updateSalesperson(params).collect {
                        _updateSalespersonResult.value = it
                    }
                }
            }

            else -> {
                handleFormError(fieldErrors)
            }
        }
    }

    fun activateSalesperson(salespersonId: Long) {
        // Applies the same isLoading guard as the other requests before launching the collector.
        if (isLoading()) return
        viewModelScope.launch {
            salespersonRepository.activateSalesperson(salespersonId).collect {
                _activateSalespersonResult.value = it
            }
        }
    }

    fun deactivateSalesperson(salespersonId: Long) {
        if (isLoading()) return
        viewModelScope.launch {
            salespersonRepository.deactivateSalesperson(salespersonId).collect {
                _deactivateSalespersonResult.value = it
            }
        }
    }

    /**
     * Each error is mapped to its field: name, email or phone. The state goes out once
     * with showError true, then the flag is cleared on the same instance. Later state updates
     * therefore do not show the error again. Other error values only leave showError false.
     */
    private fun handleFormError(fieldErrors: String) {
        // Validation reports one error string at a time, so at most one field is marked per submit
        // attempt.
        when (fieldErrors) {
            SalespersonFields.SalespersonError.emptyName() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }

            SalespersonFields.SalespersonError.emptyEmail(),
            SalespersonFields.SalespersonError.invalidEmail() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(emailError = fieldErrors, showError = true)
            }

            SalespersonFields.SalespersonError.emptyPhoneNo() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(phoneNoError = fieldErrors, showError = true)
            }
        }
        setShowError(false)
    }

    /**
     * Overwrites name, phone and email with the contact's values, and leaves address fields and
     * isAdmin unchanged.
     */
    fun setContact(contactModel: ContactModel) {
        name.value = contactModel.name!!
        phoneNo.value = contactModel.phone!!
        email.value = contactModel.email!!
    }

    /**
     * Order matters: the field's error is cleared first, then its own flag, then the overall flag.
     * The changed field is judged by the incoming text, the others by their current LiveData.
     * Example: text "Ann", email "", phone "123" sets the name flag true and isDataValid false.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (!text?.toString().isNullOrEmpty()) setNameField(true)
        else setNameField(false)
        if (isFormValid(
                text?.toString(), email.value,
                phoneNo.value
            )
        ) setDataField(true)
        else setDataField(false)
    }

    /**
     * Same sequence as onNameTextChanged, with the incoming text standing in for email.
     */
    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (!text?.toString().isNullOrEmpty()) setEmailField(true)
        else setEmailField(false)
        if (isFormValid(
                name.value, text?.toString(),
                phoneNo.value
            )
        ) setDataField(true)
        else setDataField(false)
    }

    /**
     * Same sequence again, with the incoming text standing in for the phone number.
     */
    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (!text?.toString().isNullOrEmpty()) setPhoneNoField(true)
        else setPhoneNoField(false)
        if (isFormValid(
                name.value, email.value,
                text?.toString()
            )
        ) setDataField(true)
        else setDataField(false)
    }

    /**
     * Mutates the current state and posts the same object again. The early return skips a
     * redundant post when the flag already matches. Without prior state, a fresh
     * SalespersonFormState is created, changed and posted.
     */
    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == value) return
        currentState.isNameFieldValid = value
        setViewState(currentState)
    }

    /**
     * Called with null on every keystroke, and this only posts when an error was actually set.
     */
    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == value) return
        currentState.nameError = value
        setViewState(currentState)
    }

    private fun setEmailField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isEmailFieldValid == value) return
        currentState.isEmailFieldValid = value
        setViewState(currentState)
    }

    private fun setEmailFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.emailError == value) return
        currentState.emailError = value
        setViewState(currentState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isPhoneFieldValid == value) return
        currentState.isPhoneFieldValid = value
        setViewState(currentState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.phoneNoError == value) return
        currentState.phoneNoError = value
        setViewState(currentState)
    }

    /**
     * isDataValid reflects only whether the three required fields are non-empty. Email format is
     * checked only on submit by SalespersonFields.
     */
    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) return
        currentState.isDataValid = value
        setViewState(currentState)
    }

    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) return
        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * Reads through customerFormState, which is the same object as _customerForm, so it sees every
     * value posted by the setters.
     */
    private fun getCurrentViewStateOrNew(): SalespersonFormState {
        val currentState = customerFormState.value
        return currentState ?: SalespersonFormState()
    }

    private fun setViewState(viewState: SalespersonFormState) {
        _customerForm.value = viewState
    }

    /**
     * Checks emptiness only, so a value of " " counts as filled.
     */
    private fun isFormValid(name: String?, email: String?, phoneNo: String?): Boolean {
        if (name.isNullOrEmpty() || email.isNullOrEmpty() || phoneNo.isNullOrEmpty()) return false
        return true
    }

    /**
     * Returns true when the current add, update or deactivate Resource has a non-null status
     * reporting loading. A missing value or a null status counts as not loading.
     */
    private fun isLoading(): Boolean {
        addSalespersonResult.value?.let {
            if (it.status != null && it.status.isLoading()) return true
        }
        updateSalespersonResult.value?.let {
            if (it.status != null && it.status.isLoading()) return true
        }
        deactivateSalespersonResult.value?.let {
            if (it.status != null && it.status.isLoading()) return true
        }
        return false
    }
}
