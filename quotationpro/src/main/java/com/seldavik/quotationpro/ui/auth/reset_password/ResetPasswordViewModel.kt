/*
 * Tracks whether the reset-password form is valid and carries the state of the password-change
 * request, both as LiveData for the screen to observe. Each text change sets the password and data
 * validity flags together, from whether the text is empty. Those flag setters change the current
 * form state object in place, or a new one if none exists yet, and post it again only when the
 * flag really changes. changePassword collects the repository's flow and turns each emitted status
 * into a value of resetPassResult.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _resetPassForm = MutableLiveData<ResetPasswordFormState>()
    val resetPassFormState: LiveData<ResetPasswordFormState> = _resetPassForm

    private val _resetPassResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val resetPassResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _resetPassResult

    /**
     * Holds the password text, starting as an empty string; changePassword reads its current value
     * when the request starts.
     */
    val password = MutableLiveData("")

    /**
     * Empty or null text makes both flags false, and any other text makes both true, so the two
     * flags always end up equal.
     */
    fun onPasswordTextChanged(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            setPasswordField(false)
            setDataField(false)
        } else {
            setPasswordField(true)
            setDataField(true)
        }
    }

    fun changePassword(authToken: String) {
        // Ignore repeated requests while one is still running
        if (resetPassResult.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            // A null password value is sent as an empty string.
            authRepository.changePassword(authToken, password.value ?: "").collect { resource ->
                when (resource.status) {
                    Status.LOADING -> _resetPassResult.value = Resource.loading()
                    // A SUCCESS with null data posts nothing, so observers keep the LOADING value
                    // posted before it.
                    Status.SUCCESS -> resource.data?.let {
                        _resetPassResult.value = resource
                    }
                    // The error is rebuilt from the message, with null becoming an empty string,
                    // and the status code from the error, if there is one.
                    Status.ERROR -> _resetPassResult.value = Resource.error(resource.message.orEmpty(), resource.error?.statusCode)
                    Status.IDLE -> _resetPassResult.value = Resource.idle()
                }
            }
        }
    }

    private fun setPasswordField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Returning early skips the re-post, so observers are not notified when the flag is
        // already at that value.
        if (viewState.isPasswordFieldValid == isValid) return
        viewState.isPasswordFieldValid = isValid
        setViewState(viewState)
    }

    private fun setDataField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == isValid) return
        viewState.isDataValid = isValid
        setViewState(viewState)
    }

    private fun getCurrentViewStateOrNew(): ResetPasswordFormState {
        // The returned object is the one held by the LiveData, so the setters change that same
        // instance before posting it again.
        return resetPassFormState.value ?: ResetPasswordFormState()
    }

    private fun setViewState(viewState: ResetPasswordFormState) {
        _resetPassForm.value = viewState
    }
}
