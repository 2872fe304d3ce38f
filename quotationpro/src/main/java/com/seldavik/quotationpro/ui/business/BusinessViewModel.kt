/*
 * Backs the business profile screen. It holds the form fields as LiveData, validates them on
 * submit, and starts repository calls for business details, logo and signature images, states and
 * categories. Each fetch, upload or removal launches a coroutine that collects a repository flow
 * and republishes every emitted Resource into its own LiveData, which the screen observes.
 * Text-change handlers clear a field's error and recompute per-field and overall validity in one
 * shared BusinessFormState, which every setter reads back, mutates and republishes. Submitting
 * checks the in-flight status, validates a BusinessFields snapshot, then either launches the
 * update or marks one field with the returned error.
 */
package com.seldavik.quotationpro.ui.business

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.orElse
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The repositories, the session manager and several MutableLiveData and MutableStateFlow fields
 * are internal rather than private, so other code in the same module can reach them.
 */
class BusinessViewModel @Inject constructor(
    internal val businessRepository: BusinessRepository,
    private val appRepository: AppRepository,
    internal val profileRepository: ProfileRepository,
    internal val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Only setForUpdateInfo writes this value. The private setter stops callers outside the class
     * from changing it directly.
     */
    var isForUpdateInfo = false
        private set

    /**
     * Holds the shared validation state. It stays null until a setter or update publishes one, so
     * readers go through getCurrentViewStateOrNew.
     */
    private val _businessForm = MutableLiveData<BusinessFormState>()
    val businessFormState: LiveData<BusinessFormState> = _businessForm

    internal val _updateImageResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateImageResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateImageResult

    /**
     * Starts at null. Within this class, only the bitmap overload of updateSignatureImage writes
     * it.
     */
    internal val _currentUploadingImage = MutableStateFlow<BusinessImageType?>(null)
    val currentUploadingImage: StateFlow<BusinessImageType?> = _currentUploadingImage

    // Upload flags derived from the image type currently being uploaded
    val isLogoUploading: LiveData<Boolean> = currentUploadingImage.map { it == BusinessImageType.LOGO }.asLiveData()
    /**
     * asLiveData collects the StateFlow only while the LiveData has an active observer. With the
     * initial null both flags read false, and a SIGNATURE value makes only this one true.
     */
    val isSignatureUploading: LiveData<Boolean> = currentUploadingImage.map { it == BusinessImageType.SIGNATURE }.asLiveData()

    /**
     * Logo and signature results are kept apart so each can be observed on its own. Both signature
     * upload overloads write _updateSignatureResult.
     */
    private val _updateLogoResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateLogoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateLogoResult

    private val _updateSignatureResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateSignatureResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateSignatureResult

    /**
     * removeImageRemote, removeLogoImage and removeSignatureImage all publish here, so an observer
     * sees results from all three on one stream.
     */
    internal val _removeImageResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val removeImageResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _removeImageResult

    internal val _updateBusinessInfoResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateBusinessInfoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateBusinessInfoResult

    /**
     * The cache results below pass the repository's Resource on unchanged. For the single-item
     * ones, the entity inside the Resource may be null.
     */
    private val _businessCacheResult = MutableLiveData<Resource<BusinessEntity?>>()
    val businessCacheResult: LiveData<Resource<BusinessEntity?>> = _businessCacheResult

    private val _authUserCacheResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserCacheResult: LiveData<Resource<AuthUserEntity?>> = _authUserCacheResult

    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>>> = _stateListCacheResult

    private val _businessCategoryDetailResult = MutableLiveData<Resource<BusinessCategoryEntity?>>()
    val businessCategoryDetailResult: LiveData<Resource<BusinessCategoryEntity?>> = _businessCategoryDetailResult

    private val _businessCategoryListCacheResult = MutableLiveData<Resource<List<BusinessCategoryEntity>>>()
    val businessCategoryListCacheResult: LiveData<Resource<List<BusinessCategoryEntity>>> = _businessCategoryListCacheResult


    /**
     * The form inputs start as empty strings. update reads them with orEmpty, so a null value also
     * counts as empty.
     */
    val name = MutableLiveData("")
    val contactName = MutableLiveData("")

    val email = MutableLiveData("")

    val phoneNo = MutableLiveData("")

    val address1 = MutableLiveData("")

    val address2 = MutableLiveData("")

    val address3 = MutableLiveData("")

    val otherInfo = MutableLiveData("")

    val taxLabel = MutableLiveData("")

    val taxNumber = MutableLiveData("")

    val bankInfo = MutableLiveData("")

    val stateCode = MutableLiveData("")

    val stateName = MutableLiveData("")

    val regionCode = MutableLiveData("")

    val upiId = MutableLiveData("")

    /**
     * Starts at 0L. setOtherCategoryInfo can store null here, and update turns that null back into
     * 0L through orElse.
     */
    val categoryId = MutableLiveData(0L)
    val otherCategory = MutableLiveData("")


    fun setForUpdateInfo(isForUpdate: Boolean) {
        isForUpdateInfo = isForUpdate
    }

    /**
     * Writes the id and the free-text category in one call, so update reads a matching pair.
     */
    fun setOtherCategoryInfo(otherCategory: String, categoryId: Long?) {
        this.categoryId.value = categoryId
        this.otherCategory.value = otherCategory
    }

    /**
     * Each call launches another collector. Every Resource the repository emits replaces the
     * previous value, so observers see each emission in turn.
     */
    fun fetchBusinessInfoCache(businessId: Long) {
        viewModelScope.launch {
            businessRepository.fetchBusinessCache(businessId = businessId).collect {
                _businessCacheResult.value = it
            }
        }
    }

    fun fetchAuthUserCache() {
        viewModelScope.launch {
            businessRepository.fetchAuthUserCache().collect {
                _authUserCacheResult.value = it
            }
        }
    }


    /**
     * The guard reads updateBusinessInfoResult, so it blocks only while that LiveData's current
     * status reports loading. Before any update the value is null, and the call goes ahead.
     */
    fun update(businessId: Long?, selectedLogo: MiMedia?, selectedSignature: MiMedia?, selectedSignatureBitmap: Bitmap?) {
        // Ignore repeated submissions while an update is in progress
        if (updateBusinessInfoResult.value?.status?.isLoading() == true) {
            return
        }

        // taxNo is trimmed before validation, so a tax number made only of spaces becomes empty.
        // The other strings are passed as stored.
        val formData = BusinessFields(
            name = name.value.orEmpty(),
            email = email.value.orEmpty(),
            phoneNo = phoneNo.value.orEmpty(),
            taxNo = taxNumber.value?.trim().orEmpty(),
            userRegionCode = regionCode.value.orEmpty(),
            categoryId = categoryId.value.orElse(0L),
            otherCategory = otherCategory.value.orEmpty(),
            stateCode = stateCode.value.orEmpty()
        )
        // isValidForUpdate returns a single error value, which is compared by equality with the
        // BusinessError constants. none() means the snapshot passed.
        when (val error = formData.isValidForUpdate()) {
            BusinessFields.BusinessError.none() -> {
                // updateBusiness runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared first. The image arguments are passed through unchanged.
                viewModelScope.launch {
                    updateBusiness(businessId, selectedLogo, selectedSignature, selectedSignatureBitmap)
                }
            }

            else -> {
                // Each error is written onto a copy of the current state. Both empty and invalid
                // email map to emailError, and an error missing from this list changes no field.
                // Example: an empty name publishes a copy with nameError set and showError true.
                when (error) {
                    BusinessFields.BusinessError.emptyName() -> _businessForm.value = getCurrentViewStateOrNew().copy(nameError = error, showError = true)

                    BusinessFields.BusinessError.emptyEmail(), BusinessFields.BusinessError.invalidEmail() -> _businessForm.value = getCurrentViewStateOrNew().copy(emailError = error, showError = true)

                    BusinessFields.BusinessError.emptyPhoneNo() -> _businessForm.value = getCurrentViewStateOrNew().copy(phoneNoError = error, showError = true)

                    BusinessFields.BusinessError.invalidGSTNo() -> _businessForm.value = getCurrentViewStateOrNew().copy(taxNumberError = error, showError = true)

                    BusinessFields.BusinessError.emptyState() -> _businessForm.value = getCurrentViewStateOrNew().copy(stateCodeError = error, showError = true)

                    BusinessFields.BusinessError.emptyBusinessCategory() -> _businessForm.value = getCurrentViewStateOrNew().copy(businessCategoryError = error, showError = true)
                }
                // setShowError reads back the copy just published, sets showError to false on that
                // same instance, and republishes it. Because setValue notifies active observers
                // synchronously, they receive showError true once and then false.
                setShowError(false)
            }
        }
    }


    /**
     * Wraps the two-argument updateImage overload in viewModelScope. The arguments are in opposite
     * order: here the image type comes first.
     */
    fun updateImage(businessImageType: BusinessImageType, selectedLogo: MiMedia?) {
        viewModelScope.launch {
            updateImage(selectedLogo, businessImageType)
        }
    }

    /**
     * Collects the upload flow into _updateLogoResult. It does not write _currentUploadingImage,
     * so isLogoUploading does not change because of this call.
     */
    fun updateLogoImage(businessId: Long, selectedLogo: MiMedia?) {
        viewModelScope.launch {
            businessRepository.updateLogoImage(businessId, selectedLogo).collect {
                _updateLogoResult.value = it
            }
        }
    }

    fun updateSignatureImage(businessId: Long, selectedSignature: MiMedia?) {
        viewModelScope.launch {
            businessRepository.updateSignatureImage(businessId, selectedSignature).collect {
                _updateSignatureResult.value = it
            }
        }
    }

    /**
     * Sets SIGNATURE before the upload flow is collected, so isSignatureUploading becomes true.
     * The value stays until something else writes _currentUploadingImage.
     */
    fun updateSignatureImage(businessId: Long, signatureBitmap: Bitmap?) {
        viewModelScope.launch {
            _currentUploadingImage.value = BusinessImageType.SIGNATURE
            businessRepository.updateSignatureImage(businessId, signatureBitmap).collect {
                _updateSignatureResult.value = it
            }
        }
    }

    /**
     * Removes the image of the given type through the repository. Like the two variants below, it
     * reports to _removeImageResult.
     */
    fun removeImageRemote(imageType: BusinessImageType) {
        viewModelScope.launch {
            businessRepository.removeImage(imageType).collect {
                _removeImageResult.value = it
            }
        }
    }

    fun removeLogoImage() {
        viewModelScope.launch {
            businessRepository.removeLogoImage().collect {
                _removeImageResult.value = it
            }
        }
    }


    fun removeSignatureImage() {
        viewModelScope.launch {
            businessRepository.removeSignatureImage().collect {
                _removeImageResult.value = it
            }
        }
    }


    /**
     * Reads states from the app repository rather than the business one and republishes each
     * emission.
     */
    fun getStateList() {
        viewModelScope.launch {
            appRepository.fetchStateListCache().collect {
                _stateListCacheResult.value = it
            }
        }
    }

    /**
     * Looks up one category by id and publishes the result, which may be null, to
     * businessCategoryDetailResult.
     */
    fun getBusinessCategoryTitle(categoryId: Long){
        viewModelScope.launch {
            businessRepository.fetchBusinessCategoryDetail(categoryId).collect {
                _businessCategoryDetailResult.value = it
            }
        }
    }

    fun getBusinessCategoryList() {
        viewModelScope.launch {
            businessRepository.fetchBusinessCategoryListCache().collect {
                _businessCategoryListCacheResult.value = it
            }
        }
    }

    /**
     * Runs in GlobalScope, so updateContactPermission keeps running after the ViewModel is
     * cleared. Its outcome is not published to any LiveData in this class.
     */
    fun allowContactPermission(userId: Long?, isAllowed: Boolean) {
        GlobalScope.launch {
            updateContactPermission(userId, isAllowed)
        }
    }




    /**
     * Clears the name error, records whether the field is non-empty, then recomputes overall
     * validity. The incoming text is used for the name, while email and phone come from their
     * LiveData. For example, the text "Acme" with an empty stored email gives isNameFieldValid
     * true and isDataValid false.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }
        if (isFormValid(text?.toString(), email.value, phoneNo.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Same steps as onNameTextChanged, with the incoming text standing in for the email.
     */
    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setEmailField(false)
        } else {
            setEmailField(true)
        }
        if (isFormValid(name.value, text?.toString(), phoneNo.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Same steps again, with the incoming text used as the phone number.
     */
    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setPhoneNoField(false)
        } else {
            setPhoneNoField(true)
        }
        if (isFormValid(name.value, email.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * The tax number is not an input to isFormValid. Typing here can change isTaxNumberValid, but
     * isDataValid depends only on the stored name, email and phone.
     */
    fun onTaxNumberTextChanged(text: CharSequence?) {
        setTaxNumberError(null)
        if (text?.toString().isNullOrEmpty()) {
            setTaxNumberField(false)
        } else {
            setTaxNumberField(true)
        }
        if (isFormValid(name.value, email.value, phoneNo.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * As with the tax number, the state text affects only its own flag and error. Overall validity
     * is recomputed from the three stored values.
     */
    fun onStateTextChanged(text: CharSequence?) {
        setStateCodeError(null)
        if (text?.toString().isNullOrEmpty()) {
            setStateCodeField(false)
        } else {
            setStateCodeField(true)
        }
        if (isFormValid(name.value, email.value, phoneNo.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * The category text follows the same rule: it changes only isBusinessCategoryValid and
     * businessCategoryError.
     */
    fun onBusinessCategoryTextChanged(text: CharSequence?) {
        setBusinessCategoryError(null)
        if (text?.toString().isNullOrEmpty()) {
            setBusinessCategoryField(false)
        } else {
            setBusinessCategoryField(true)
        }
        if (isFormValid(name.value, email.value, phoneNo.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }


    /**
     * Each setter below reads the current state and returns early when the value is unchanged, so
     * observers are not notified again. Otherwise it mutates that same instance and republishes
     * it, so all flags build up on one object.
     */
    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == value) return
        viewState.isNameFieldValid = value
        setViewState(viewState)
    }

    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value) return
        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setEmailField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid == value) return
        viewState.isEmailFieldValid = value
        setViewState(viewState)
    }

    private fun setEmailFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError == value) return
        viewState.emailError = value
        setViewState(viewState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isPhoneFieldValid == value) return
        viewState.isPhoneFieldValid = value
        setViewState(viewState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.phoneNoError == value) return
        viewState.phoneNoError = value
        setViewState(viewState)
    }

    private fun setTaxNumberField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isTaxNumberValid == value) return
        viewState.isTaxNumberValid = value
        setViewState(viewState)
    }

    private fun setTaxNumberError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.taxNumberError == value) return
        viewState.taxNumberError = value
        setViewState(viewState)
    }

    private fun setStateCodeField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isStateCodeValid == value) return
        viewState.isStateCodeValid = value
        setViewState(viewState)
    }

    private fun setStateCodeError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.stateCodeError == value) return
        viewState.stateCodeError = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isBusinessCategoryValid == value) return
        viewState.isBusinessCategoryValid = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.businessCategoryError == value) return
        viewState.businessCategoryError = value
        setViewState(viewState)
    }

    /**
     * isDataValid is the overall flag that the text handlers compute through isFormValid.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) return
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) return
        viewState.showError = value
        setViewState(viewState)
    }


    /**
     * Returns the published instance when one exists. Callers that mutate it change the observed
     * object even before setViewState republishes it.
     */
    private fun getCurrentViewStateOrNew(): BusinessFormState {
       return businessFormState.value ?: BusinessFormState()
    }

    /**
     * Uses setValue, so it must run on the main thread, as must every setter and handler that
     * calls it.
     */
    private fun setViewState(viewState: BusinessFormState) {
        _businessForm.value = viewState
    }

    /**
     * Only name, email and phone count. A null or empty value in any of them makes the form
     * invalid, while text made only of whitespace passes.
     */
    private fun isFormValid(name: String?, email: String?, phoneNo: String?): Boolean {
        return !name.isNullOrEmpty() && !email.isNullOrEmpty() && !phoneNo.isNullOrEmpty()
    }
}
