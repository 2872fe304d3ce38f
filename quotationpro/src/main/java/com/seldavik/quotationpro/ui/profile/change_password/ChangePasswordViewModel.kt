/*
 * Backs a change-password form. The two-way fields password and confirmPassword feed per-keystroke
 * checks that edit one shared ChangePasswordFormState. resetPassword validates both fields before
 * asking ProfileRepository to change the password. The text handlers and private setters all go
 * through getCurrentViewStateOrNew and setViewState, which change the current state object in
 * place and post it only when a flag actually changes. Each Resource emitted by the repository
 * flow is republished in changePasswordResult, which also acts as the in-flight guard.
 */
package com.seldavik.quotationpro.ui.profile.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields.ChangePasswordError
import com.seldavik.quotationpro.ui.profile.ChangePasswordFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")

    private val _passwordForm = MutableLiveData<ChangePasswordFormState>()
    val passwordFormState: LiveData<ChangePasswordFormState> = _passwordForm

    /**
     * Holds each Resource emitted by the change-password flow; its loading status is what blocks a
     * second submit.
     */
    private val _changePasswordResult = MutableLiveData<Resource<BaseResponse<AuthResponse?>?>>()
    val changePasswordResult: LiveData<Resource<BaseResponse<AuthResponse?>?>> = _changePasswordResult

    fun resetPassword(authToken: String) {
        // Ignores taps while an earlier request is still loading, so only one change-password call
        // runs at a time.
        if (changePasswordResult.value?.status?.isLoading() == true) return
        val checkPasswordFields = ChangePasswordFields(
            password.value ?: "",
            confirmPassword.value ?: ""
        ).isValidForChangePassword()

        // Only the none() result starts the request, and only the new password is sent;
        // confirmPassword serves just for validation.
        if (checkPasswordFields == ChangePasswordError.none()) {
            // Collected in viewModelScope, so the flow is cancelled with the ViewModel and each
            // emission is set on the main thread.
            viewModelScope.launch {
                profileRepository.changePassword(
                    authToken,
                    password.value ?: "",
                ).collect { _changePasswordResult.value = it }
            }
        } else {
            // Errors about the first field go to passwordError and those about the confirm field
            // go to confirmPasswordError; any other result changes neither.
            if (
                checkPasswordFields == ChangePasswordError.emptyPassword() ||
                checkPasswordFields == ChangePasswordError.invalidPasswordLength()
            ) {
                _passwordForm.value = getCurrentViewStateOrNew().copy(
                    passwordError = checkPasswordFields,
                    showError = true
                )
            } else if (
                checkPasswordFields == ChangePasswordError.emptyConfirmPassword() ||
                checkPasswordFields == ChangePasswordError.invalidConfirmPassword()
            ) {
                _passwordForm.value = getCurrentViewStateOrNew().copy(
                    confirmPasswordError = checkPasswordFields,
                    showError = true
                )
            }
            setShowError(false)
        }
    }

    /**
     * Clears the old password error, then sets isPasswordFieldValid from whether text is empty.
     * isDataValid needs the bound password to be non-blank and the text to be non-empty; for
     * example, three spaces make isPasswordFieldValid true but isDataValid false.
     */
    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setPasswordField(true)
        } else {
            setPasswordField(false)
        }
        if (password.value.isNullOrBlank() || !isPasswordValid(text?.toString() ?: "")) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    /**
     * Mirrors onPasswordTextChanged for the confirm field, writing isConfirmPasswordFieldValid and
     * confirmPasswordError; isDataValid is decided from this field alone.
     */
    fun onConfirmPasswordTextChanged(text: CharSequence?) {
        setConfirmPasswordFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setConfirmPasswordField(true)
        } else {
            setConfirmPasswordField(false)
        }
        if (confirmPassword.value.isNullOrBlank() || !isPasswordValid(text?.toString() ?: "")) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    /**
     * Each setter changes the current state in place and posts it only when the value differs, so
     * a repeated value reaches no observer; the setters below follow the same pattern.
     */
    private fun setPasswordField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isPasswordFieldValid == value) return
        currentState.isPasswordFieldValid = value
        setViewState(currentState)
    }

    private fun setPasswordFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.passwordError == value) return
        currentState.passwordError = value
        setViewState(currentState)
    }

    private fun setConfirmPasswordField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isConfirmPasswordFieldValid == value) return
        currentState.isConfirmPasswordFieldValid = value
        setViewState(currentState)
    }

    private fun setConfirmPasswordFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.confirmPasswordError == value) return
        currentState.confirmPasswordError = value
        setViewState(currentState)
    }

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
     * Before anything is posted, this returns a fresh default state that is not stored until
     * setViewState runs.
     */
    private fun getCurrentViewStateOrNew(): ChangePasswordFormState {
        return passwordFormState.value ?: ChangePasswordFormState()
    }

    private fun setViewState(viewState: ChangePasswordFormState) {
        _passwordForm.value = viewState
    }

    // password can't be empty
    private fun isPasswordValid(password: String) = password.isNotEmpty()
}
