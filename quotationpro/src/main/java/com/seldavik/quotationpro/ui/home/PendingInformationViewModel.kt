/*
 * Holds a pending-information form (a contact number and a business category), validates it and
 * sends multipart updates for a user or a business. The UI writes the form values into public
 * MutableLiveData fields, and outside code sets the two verification flags. Each update method
 * takes a PendingInfoFormStateFields snapshot and runs isValidInfo. It then either collects a
 * repository flow into its result LiveData or passes the error string to handleFormError.
 * Text-change handlers and private setters all edit one PendingInfoFormState held in
 * _updateInfoForm. Neither update starts while either result is in loading status.
 */
package com.seldavik.quotationpro.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PendingInformationViewModel @Inject constructor(
    private val appRepository: AppRepository,
    internal val profileRepository: ProfileRepository,
    internal val businessRepository: BusinessRepository
) : ViewModel() {

    /**
     * These flags are set from outside and are read only when a validation snapshot is built. Both
     * start false.
     */
    var isAuthPhoneVerified = false
    var isValidBusinessCategory = false

    private val _updateInfoForm = MutableLiveData<PendingInfoFormState>()
    val updateInfoFormState: LiveData<PendingInfoFormState> = _updateInfoForm

    val contactNumber = MutableLiveData<String>("")
    /**
     * A value of 0 means no category is chosen. updateBusinessInfo sends categoryId only when it
     * is greater than zero.
     */
    val categoryId = MutableLiveData(0L)
    val otherCategory = MutableLiveData<String>("")

    internal val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    internal val _updateUserResult = MutableLiveData<Resource<BaseResponse<AuthResponse?>?>>()
    val updateUserResult: LiveData<Resource<BaseResponse<AuthResponse?>?>> = _updateUserResult

    internal val _updateBusinessInfoResult =
        MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()

    val updateBusinessInfoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        _updateBusinessInfoResult

    fun fetchAppSettings() {
        viewModelScope.launch {
            // Each emitted Resource replaces the previous value. The collection runs in
            // viewModelScope, so it is cancelled when the ViewModel is cleared.
            appRepository.fetchAppSettingsRemote().collect {
                _appSettingsResult.value = it
            }
        }
    }

    /**
     * The user update sends three text/plain parts: id, phoneNumber from fullNumberWihPlus, and
     * countryCode from countryCodeName.
     */
    fun updateUserInfo(userId: Long, countryCode: String, countryCodeName: String, fullNumberWihPlus: String) {

        // Ignore the request while another update is still running
        if (updateUserResult.value?.status?.isLoading() == true ||
            updateBusinessInfoResult.value?.status?.isLoading() == true
        ) return

        // The snapshot turns a null categoryId into 0 and a null otherCategory into an empty
        // string. contactNumber is passed as is and may be null.
        val formData = PendingInfoFormStateFields(
            contactNumber = contactNumber.value,
            categoryId = categoryId.value ?: 0,
            otherCategory = otherCategory.value.orEmpty(),
            isAuthPhoneVerified = isAuthPhoneVerified,
            isValidBusinessCategory = isValidBusinessCategory
        )
        val result = formData.isValidInfo()

        // isValidInfo returns an error string, and the none() value marks a valid form. Any other
        // value goes to handleFormError and no request is made.
        if (result == PendingInfoFormStateFields.PendingInfoError.none()) {
            viewModelScope.launch {
                val partMap = HashMap<String, RequestBody?>()

                partMap["id"] = userId.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                partMap["phoneNumber"] = fullNumberWihPlus
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                partMap["countryCode"] = countryCodeName
                    .toRequestBody("text/plain".toMediaTypeOrNull())

                profileRepository.updateUser(partMap).collect {
                    _updateUserResult.value = it
                }
            }
        } else {
            handleFormError(fieldErrors = result)
        }
    }

    /**
     * A null businessId leaves out the id part, so the request carries only the category fields.
     */
    fun updateBusinessInfo(businessId: Long?) {

        // Ignore the request while another update is still running
        if (updateUserResult.value?.status?.isLoading() == true ||
            updateBusinessInfoResult.value?.status?.isLoading() == true
        ) return

        val formData = PendingInfoFormStateFields(
            contactNumber = contactNumber.value,
            categoryId = categoryId.value ?: 0,
            otherCategory = otherCategory.value.orEmpty(),
            isAuthPhoneVerified = isAuthPhoneVerified,
            isValidBusinessCategory = isValidBusinessCategory
        )
        val result = formData.isValidInfo()

        if (result == PendingInfoFormStateFields.PendingInfoError.none()) {
            viewModelScope.launch {
                val partMap = HashMap<String, RequestBody?>()

                if (businessId != null)
                    partMap["id"] = businessId.toString()
                        .toRequestBody("text/plain".toMediaTypeOrNull())

                // For example, categoryId 5 sends categoryId "5" plus an empty otherCategory part.
                // categoryId 0 with otherCategory "Bakery" sends only otherCategory. Because
                // otherCategory starts as an empty string, the else branch usually runs and sends
                // at least an empty part.
                if ((categoryId.value ?: 0) > 0) {
                    partMap["categoryId"] = categoryId.value?.toString()
                        ?.toRequestBody("text/plain".toMediaTypeOrNull())
                    partMap["otherCategory"] =
                        "".toRequestBody("text/plain".toMediaTypeOrNull())
                } else if (otherCategory.value != null) {
                    partMap["otherCategory"] = otherCategory.value
                        ?.toRequestBody("text/plain".toMediaTypeOrNull())
                }

                // The map is passed together with four null arguments, and each emission is stored
                // in _updateBusinessInfoResult.
                businessRepository.updateBusinessInfo(partMap, null, null, null, null).collect {
                    _updateBusinessInfoResult.value = it
                }
            }
        } else {
            handleFormError(fieldErrors = result)
        }
    }

    /**
     * Only the empty-contact-number and empty-business-category errors change the form state, each
     * through a copy that also clears isDataValid. Any other error string leaves the fields
     * unchanged. In every case showError is then set to false.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.emptyContactNumber()) {
            _updateInfoForm.value = getCurrentViewStateOrNew().copy(
                contactNumberError = fieldErrors,
                isDataValid = false
            )
        } else if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.emptyBusinessCategory()) {
            _updateInfoForm.value = getCurrentViewStateOrNew().copy(
                businessCategoryError = fieldErrors,
                isDataValid = false
            )
        }
        setShowError(showError = false)
    }

    /**
     * Any stale error is cleared first, and then the field is marked valid only if the text is
     * non-empty. For example, "" or null marks it invalid, while "5" marks it valid.
     */
    fun onPhoneNoTextChanged(phoneNo: CharSequence?) {
        setPhoneNoFieldError(text = null)

        if (phoneNo?.toString()
                .isNullOrEmpty()
        ) {
            setPhoneNoField(isValid = false)
        } else {
            setPhoneNoField(isValid = true)
        }
    }

    /**
     * This handler mirrors onPhoneNoTextChanged for the business category field.
     */
    fun onBusinessCategoryTextChanged(businessCategory: CharSequence?) {
        setBusinessCategoryError(text = null)

        if (businessCategory?.toString()
                .isNullOrEmpty()
        ) {
            setBusinessCategoryField(isValid = false)
        } else {
            setBusinessCategoryField(isValid = true)
        }
    }

    /**
     * These setters change the current state object in place and post it again only when the value
     * actually differs. Because the same instance is reposted, observers receive the same
     * reference they already hold.
     */
    private fun setPhoneNoField(isValid: Boolean) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.isContactNumberFieldValid != isValid) {
            viewState.isContactNumberFieldValid = isValid
            this.setViewState(viewState)
        }
    }

    private fun setPhoneNoFieldError(text: String?) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.contactNumberError != text) {
            viewState.contactNumberError = text
            this.setViewState(viewState)
        }
    }

    private fun setBusinessCategoryField(isValid: Boolean) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.isBusinessCategoryValid != isValid) {
            viewState.isBusinessCategoryValid = isValid
            this.setViewState(viewState)
        }
    }

    private fun setBusinessCategoryError(text: String?) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.businessCategoryError != text) {
            viewState.businessCategoryError = text
            this.setViewState(viewState)
        }
    }

    private fun setDataField(isValid: Boolean) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.isDataValid != isValid) {
            viewState.isDataValid = isValid
            this.setViewState(viewState)
        }
    }

    private fun setShowError(showError: Boolean) {
        val viewState = this.getCurrentViewStateOrNew()
        if (viewState.showError != showError) {
            viewState.showError = showError
            this.setViewState(viewState)
        }
    }

    /**
     * When no state has been posted yet, a default PendingInfoFormState is returned. It is stored
     * only once a setter calls setViewState.
     */
    private fun getCurrentViewStateOrNew(): PendingInfoFormState {
        val value = updateInfoFormState.value
        return value ?: PendingInfoFormState()
    }

    private fun setViewState(viewState: PendingInfoFormState) {
        // This uses LiveData setValue, so it must run on the main thread.
        _updateInfoForm.value = viewState
    }
}
