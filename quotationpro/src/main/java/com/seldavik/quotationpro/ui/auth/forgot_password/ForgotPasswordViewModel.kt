/*
 * Drives the forgot-password screen. Typing updates the form state. sendOTP validates the email,
 * then either streams the repository's result into forgotPassResult or posts an error into the
 * form state. The form state is one ForgotPasswordFormState object: each setter changes a field on
 * it in place and re-posts it, and skips the post when the field already holds that value.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    // FORM STATE
    private val _forgotPassForm = MutableLiveData<ForgotPasswordFormState>()
    val forgotPassFormState: LiveData<ForgotPasswordFormState> = _forgotPassForm

    // RESULT STATE
    private val _forgotPassResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val forgotPassResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _forgotPassResult

    val email = MutableLiveData("")

    /**
     * Checks only for emptiness, so typing "a" marks both the field and the form valid and clears
     * any error. The format check waits for sendOTP.
     */
    fun onEmailTextChanged(value: CharSequence?) {
        setEmailFieldError(null)
        if (value?.toString()?.isNotEmpty() == true) {
            setEmailField(true)
            setDataField(true)
        } else {
            setEmailField(false)
            setDataField(false)
        }
    }

    fun sendOTP() {
        // Ignores taps while a request is loading, so a new submission cannot start over a running
        // one.
        if (_forgotPassResult.value?.status?.isLoading() == true) return
        val data =
            ForgotPasswordFields(email = email.value ?: "")
        val fieldsValid = data.isValidForForgotPassword()
        when {
            fieldsValid == ForgotPasswordFields.ForgotPasswordError.none() -> {
                // Each Resource that the repository's flow emits replaces forgotPassResult in
                // turn.
                viewModelScope.launch {
                    authRepository.attemptForgotPassword(
                        email = email.value ?: ""
                    ).collect {
                        _forgotPassResult.value = it
                    }
                }
            }
            fieldsValid == ForgotPasswordFields.ForgotPasswordError.emptyEmail() ||
                    fieldsValid == ForgotPasswordFields.ForgotPasswordError.invalidEmail() -> {
                // For "abc" the error becomes the invalid-email message. The state posted with
                // showError true reaches observers before setShowError(false) flips the same
                // object and re-posts it, so the error acts as a one-time signal.
                _forgotPassForm.value = getCurrentViewStateOrNew().copy(
                    emailError = fieldsValid,
                    showError = true
                )
                setShowError(false)
            }
        }

    }

    private fun setEmailField(value: Boolean) {
        // The current object is mutated, not copied, so the re-posted value is the same instance
        // that observers already hold.
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid == value) {
            return
        }
        viewState.isEmailFieldValid = value
        setViewState(viewState)
    }

    private fun setEmailFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError == value) {
            return
        }
        viewState.emailError = value
        setViewState(viewState)
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) {
            return
        }
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) {
            return
        }
        viewState.showError = value
        setViewState(viewState)
    }

    /**
     * Falls back to a fresh default state while nothing has been posted yet.
     */
    private fun getCurrentViewStateOrNew() = forgotPassFormState.value ?: ForgotPasswordFormState()

    private fun setViewState(viewState: ForgotPasswordFormState) {
        _forgotPassForm.value = viewState
    }
}
