/*
 * Backs a user profile screen by exposing LiveData for the signed-in user, an update form, image
 * changes and account removal. Every repository call returns a flow of Resource values that is
 * collected in viewModelScope, and each emission's status is mapped onto one LiveData. The form is
 * one UpdateUserInfoFormState object: the text-change handlers and private setters change it in
 * place, and updateUser either sends a multipart request or writes a field error into it. Callers
 * must put the field values into the LiveData from getName, getEmail and getContactNumber before
 * calling updateUser, because the request is built from those values.
 */
package com.seldavik.quotationpro.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every network and cache operation goes through the injected ProfileRepository, and this class
 * only turns the results into LiveData.
 */
class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository) :
    ViewModel() {

    /**
     * Both fetchAuthUserInfo and fetchAuthUserInfoCache write here.
     */
    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserResult: LiveData<Resource<AuthUserEntity?>> = _authUserResult

    /**
     * Starting as empty strings rather than null means isFormValid is false until all three fields
     * have text.
     */
    private val name = MutableLiveData<String?>("")
    private val email = MutableLiveData<String?>("")
    private val contactNumber = MutableLiveData<String?>("")
    /**
     * Holds no value until the first setter or copy runs, so readers go through
     * getCurrentViewStateOrNew instead of reading this directly.
     */
    private val _updateUserInfoForm = MutableLiveData<UpdateUserInfoFormState>()
    val updateUserInfoFormState: LiveData<UpdateUserInfoFormState> = _updateUserInfoForm

    /**
     * Besides reporting the result, its last status serves as the in-flight guard at the top of
     * updateUser.
     */
    private val _updateUserResult = MutableLiveData<Resource<BaseResponse<AuthResponse?>?>>()
    val updateUserResult: LiveData<Resource<BaseResponse<AuthResponse?>?>> = _updateUserResult

    private val _updateUserImageResult = MutableLiveData<Resource<BaseResponse<AuthResponse?>?>>()
    val updateUserImageResult: LiveData<Resource<BaseResponse<AuthResponse?>?>> =
        _updateUserImageResult

    /**
     * Unlike the other operation results, this carries an AuthUserEntity rather than a
     * BaseResponse.
     */
    private val _removeUserAccountResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val removeUserAccountResult: LiveData<Resource<AuthUserEntity?>> = _removeUserAccountResult

    /**
     * These fields are returned as MutableLiveData so callers can write to them; updateUser reads
     * them when it builds the request.
     */
    fun getName(): MutableLiveData<String?> {
        return name
    }

    fun getEmail(): MutableLiveData<String?> {
        return email
    }

    fun getContactNumber(): MutableLiveData<String?> {
        return contactNumber
    }

    /**
     * Each call launches a new collector, so calling this twice runs two collections that both
     * write to _authUserResult.
     */
    fun fetchAuthUserInfo() {
        viewModelScope.launch {
            // Remote and cached fetches both write to _authUserResult, so observers cannot tell
            // the source and the last emission wins.
            profileRepository.fetchAuthUserRemote().collect { fetchAuthUserRemote ->
                fetchAuthUserRemote?.let {
                    // A null Resource from the flow is skipped by the let, and any status other
                    // than the three handled cases is dropped by the empty else.
                    when (it.status) {
                        Status.LOADING -> {
                            // Loading is forwarded as is. A Success with null data emits nothing,
                            // so the previous value stays. An Error keeps only its message and
                            // response code, and its data is replaced by null.
                            _authUserResult.value = fetchAuthUserRemote
                        }

                        Status.SUCCESS -> {
                            it.data?.let { authUserEntity ->
                                _authUserResult.value = Resource.success(authUserEntity)
                            }
                        }

                        Status.ERROR -> {
                            // A null message becomes an empty string, and the status code is null
                            // when the Resource has no error object.
                            _authUserResult.value = Resource.error(it.message.orEmpty(), it.error?.statusCode)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Uses the same status mapping as fetchAuthUserInfo but collects the repository's cache flow.
     */
    fun fetchAuthUserInfoCache() {
        viewModelScope.launch {
            profileRepository.fetchAuthUserCache().collect { fetchAuthUserCache ->
                fetchAuthUserCache?.let {
                    when (it.status) {
                        Status.LOADING -> {
                            _authUserResult.value = fetchAuthUserCache
                        }

                        Status.SUCCESS -> {
                            it.data?.let { authUserEntity ->
                                _authUserResult.value = Resource.success(authUserEntity)
                            }
                        }

                        Status.ERROR -> {
                            _authUserResult.value = Resource.error(it.message.orEmpty(), it.error?.statusCode)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The phoneNumber part is built from fullNumberWihPlus, and the countryCode part is built from
     * countryCodeName. The contactNumber LiveData is only validated and is not sent.
     */
    fun updateUser(
        userId: Long,
        countryCode: String?,
        countryCodeName: String?,
        fullNumberWihPlus: String?
    ) {
        // A second call while an update is still loading is ignored, so repeated taps send only
        // one request.
        if (updateUserResult.value?.status?.isLoading() == true)
            return

        // These snapshot values are used only for validation, and the request below reads
        // name.value and email.value again.
        val updateUserFields = UpdateUserInfoFormStateFields(
            name = name.value,
            email = email.value,
            contactNumber = contactNumber.value
        )

        // validate each field
        val error = updateUserFields.isValidForUpdateUser()
        // The result is compared by equality with the value that UpdateUserInfoError.none()
        // returns, so any other returned value takes the error branch.
        if (error == UpdateUserInfoFormStateFields.UpdateUserInfoError.none()) {
            // call remote method to update user
            viewModelScope.launch {
                // Runs only when validation returned none; name and email are passed with !!, so a
                // null value here throws.
                val partMap = HashMap<String, RequestBody?>()
                // Every part is sent as text/plain, and the map keys are the multipart field names
                // the repository passes on.
                partMap["id"] = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                partMap["name"] = name.value!!.toRequestBody("text/plain".toMediaTypeOrNull())
                partMap["email"] = email.value!!.toRequestBody("text/plain".toMediaTypeOrNull())
                // When fullNumberWihPlus or countryCodeName is null, the map still holds its key
                // with a null value instead of leaving the key out.
                partMap["phoneNumber"] = fullNumberWihPlus?.toRequestBody("text/plain".toMediaTypeOrNull())
                partMap["countryCode"] = countryCodeName?.toRequestBody("text/plain".toMediaTypeOrNull())
                // The result mapping matches the fetch methods: loading is forwarded, a success
                // with null data emits nothing, and an error keeps only its message and status
                // code.
                profileRepository.updateUser(partMap)
                    .collect { updateUser ->
                        updateUser?.let {
                            when (it.status) {
                                Status.LOADING -> {
                                    _updateUserResult.value = updateUser
                                }

                                Status.SUCCESS -> {
                                    it.data?.let { response ->
                                        _updateUserResult.value = Resource.success(response)
                                    }
                                }

                                Status.ERROR -> {
                                    _updateUserResult.value =
                                        Resource.error(it.message.orEmpty(), it.error?.statusCode)
                                }

                                else -> {}
                            }
                        }
                    }
            }
        } else {
            // Only the field named by the error gets an error message, and the other fields keep
            // their current errors. An error not listed here leaves the form state unchanged.
            when (error) {
                // Unlike the private setters, these branches publish a new copy of the state
                // instead of changing the current object in place.
                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyName() ->
                    _updateUserInfoForm.value = getCurrentViewStateOrNew().copy(
                        nameError = error,
                        isDataValid = false
                    )

                // An empty email and a malformed email both go to the same emailError field.
                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyEmail(),
                UpdateUserInfoFormStateFields.UpdateUserInfoError.invalidEmail() ->
                    _updateUserInfoForm.value = getCurrentViewStateOrNew().copy(
                        emailError = error,
                        isDataValid = false
                    )

                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyContactNumber() ->
                    _updateUserInfoForm.value = getCurrentViewStateOrNew().copy(
                        contactNumberError = error,
                        isDataValid = false
                    )
            }
            // The copy above has already published the new state, so this publishes again only
            // when that state had showError set to true.
            setShowError(false)
        }
    }

    /**
     * No in-flight guard exists here, unlike updateUser, so each call starts its own upload
     * collection. A null userImage is passed to the repository unchanged.
     */
    fun updateUserImage(userId: Long, userImage: MiMedia?) {
        viewModelScope.launch {
            profileRepository.updateUserImage(userId, userImage)
                .collect { updateUserImage ->
                    updateUserImage?.let {
                        when (it.status) {
                            Status.LOADING -> {
                                _updateUserImageResult.value = updateUserImage
                            }

                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    _updateUserImageResult.value = Resource.success(response)
                                }
                            }

                            Status.ERROR -> {
                                _updateUserImageResult.value =
                                    Resource.error(it.message.orEmpty(), it.error?.statusCode)
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Takes no user id and relies on the repository to identify the user.
     */
    fun removeUserImage() {
        viewModelScope.launch {
            profileRepository.removeUserImage().collect { removeUserImage ->
                removeUserImage?.let {
                    when (it.status) {
                        Status.LOADING -> {
                            // Removing the image reports through the same LiveData as uploading
                            // it, so one observer handles both outcomes.
                            _updateUserImageResult.value = removeUserImage
                        }

                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                _updateUserImageResult.value = Resource.success(response)
                            }
                        }

                        Status.ERROR -> {
                            _updateUserImageResult.value =
                                Resource.error(it.message.orEmpty(), it.error?.statusCode)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A success replaces the value with the returned AuthUserEntity, and a success with null data
     * leaves the previous value in place.
     */
    fun removeUserAccount() {
        viewModelScope.launch {
            profileRepository.removeUserAccount().collect { removeUserAccount ->
                removeUserAccount?.let {
                    when (it.status) {
                        Status.LOADING -> {
                            _removeUserAccountResult.value = removeUserAccount
                        }

                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                _removeUserAccountResult.value = Resource.success(response)
                            }
                        }

                        Status.ERROR -> {
                            _removeUserAccountResult.value =
                                Resource.error(it.message.orEmpty(), it.error?.statusCode)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Clears this field's error first, then sets the per-field flag, then the whole-form flag.
     */
    fun onNameTextChanged(text: CharSequence?) {
        // This handler does not store the text in name. The value sent by updateUser comes only
        // from the LiveData that getName returns.
        setNameFieldError(null)
        if (!text?.toString().isNullOrEmpty())
            setNameField(true)
        else
            setNameField(false)
        // The changed field is checked from the incoming text, and the other two from their stored
        // values.
        if (isFormValid(text?.toString(), email.value, contactNumber.value))
            setDataField(true)
        else
            setDataField(false)
    }

    fun onEmailTextChanged(text: CharSequence?) {
        // Typing clears any emailError, including one that updateUser set for an invalid email,
        // and the email is checked again only at the next updateUser call.
        setEmailFieldError(null)
        if (!text?.toString().isNullOrEmpty())
            setEmailField(true)
        else
            setEmailField(false)
        if (isFormValid(name.value, text?.toString(), contactNumber.value))
            setDataField(true)
        else
            setDataField(false)
    }

    fun onPhoneNoTextChanged(text: CharSequence?) {
        // The phone field updates isContactNumberFieldValid and contactNumberError on the state,
        // which the form state calls the contact number.
        setPhoneNoFieldError(null)
        if (!text?.toString().isNullOrEmpty())
            setPhoneNoField(true)
        else
            setPhoneNoField(false)
        if (isFormValid(name.value, email.value, text?.toString()))
            setDataField(true)
        else
            setDataField(false)
    }

    /**
     * Each setter returns early when the value is unchanged, so observers are not notified on
     * every keystroke.
     */
    private fun setNameField(value: Boolean) {
        // Reads the current state or a fresh default. The early return means an unchanged flag
        // causes no new emission.
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isNameFieldValid == value)
            return
        currentViewState.isNameFieldValid = value
        // The state object is changed in place and then set again. LiveData's setValue notifies
        // observers even when it receives the same instance.
        setViewState(currentViewState)
    }

    private fun setNameFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.nameError == value)
            return
        currentViewState.nameError = value
        setViewState(currentViewState)
    }

    private fun setEmailField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isEmailFieldValid == value)
            return
        currentViewState.isEmailFieldValid = value
        setViewState(currentViewState)
    }

    private fun setEmailFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.emailError == value)
            return
        currentViewState.emailError = value
        setViewState(currentViewState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isContactNumberFieldValid == value)
            return
        currentViewState.isContactNumberFieldValid = value
        setViewState(currentViewState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.contactNumberError == value)
            return
        currentViewState.contactNumberError = value
        setViewState(currentViewState)
    }

    /**
     * Only the text handlers set isDataValid to true, while the error branches in updateUser force
     * it to false through copy.
     */
    private fun setDataField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isDataValid == value)
            return
        currentViewState.isDataValid = value
        setViewState(currentViewState)
    }

    /**
     * Its only caller is the error branch of updateUser, which always passes false.
     */
    private fun setShowError(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.showError == value)
            return
        currentViewState.showError = value
        setViewState(currentViewState)
    }

    /**
     * A newly built default state is not stored until setViewState is called.
     */
    private fun getCurrentViewStateOrNew(): UpdateUserInfoFormState {
        // Reads the public LiveData, which is the same object as _updateUserInfoForm.
        return updateUserInfoFormState.value
            ?: UpdateUserInfoFormState()
    }

    /**
     * LiveData.setValue must run on the main thread, so every setter and text handler that reaches
     * this must be called from the main thread as well.
     */
    private fun setViewState(viewState: UpdateUserInfoFormState) {
        _updateUserInfoForm.value = viewState
    }

    /**
     * Only null and "" count as missing. Whitespace passes, so a name of " " makes this true.
     */
    private fun isFormValid(name: String?, email: String?, phoneNo: String?): Boolean {
        return !name.isNullOrEmpty() && !email.isNullOrEmpty() && !phoneNo.isNullOrEmpty()
    }
}
