/*
 * Runs a sign-up screen that can register a user by email and password, or through Google or
 * Facebook, and publishes the outcome as LiveData. Text and checkbox handlers keep one shared
 * FreeAppUserSignupFormState current, and register() validates that state before calling the
 * repository. Google results pass through handleOnActivityResult, signInWithGmail and
 * observeGoogleSignInState. Facebook profiles are fetched by getUserProfile. Both social paths
 * build a provider parameter map and finish in socialLogin. Every path writes its result into the
 * same registerResult stream and records which auth type produced it.
 */
package com.seldavik.quotationpro.ui.migration

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignupFormFields.FreeAppUserSignupFormError
import kotlinx.coroutines.launch
import javax.inject.Inject

class FreeAppUserSignUpViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Holds the form state object. The private setters below modify this instance in place and
     * then publish it again, so observers always receive the same object.
     */
    private val _registerForm = MutableLiveData<FreeAppUserSignupFormState>()
    val registerFormState: LiveData<FreeAppUserSignupFormState> = _registerForm

    /**
     * Shared by email registration and both social logins, so an observer cannot tell which path
     * produced a value except through currentAuthType.
     */
    private val _registerResult = MutableLiveData<Resource<AuthToken>>()
    val registerResult: LiveData<Resource<AuthToken>> = _registerResult

    /**
     * Always one of the FACEBOOK, GOOGLE or EMAIL authValue strings, because setCurrentAuthType
     * maps any other input to EMAIL.
     */
    private val _currentAuthType = MutableLiveData<String>()
    val currentAuthType: LiveData<String> = _currentAuthType

    /**
     * Start as empty strings rather than null. They are the values read by register() and by the
     * text-change checks.
     */
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val contactNo = MutableLiveData("")
    val password = MutableLiveData("")


    fun register(countryCode: String, countryCodeName: String, fullNumberWihPlus: String) {

        // Ignores repeated taps while the last result's status reports loading, so only one
        // registration request runs at a time.
        if (registerResult.value?.status?.isLoading() == true) return

        // Runs before validation, so a failed validation still switches currentAuthType to EMAIL.
        setCurrentAuthType(AuthType.EMAIL.authValue)

        // The terms flag is read from the form state instead of a LiveData field, and counts as
        // not accepted when no state has been published yet.
        val formFields = FreeAppUserSignupFormFields(
            name.value, email.value, contactNo.value, password.value,
            registerFormState.value?.isAcceptedTerms ?: false
        )

        val error = formFields.isValidForRegister()
        // Each error value is sent to the error slot of its own field. copy() builds a new state
        // object with showError set to true.
        if (error != FreeAppUserSignupFormError.none()) {
            when (error) {
                FreeAppUserSignupFormError.emptyName() -> {
                    setViewState(getCurrentViewStateOrNew().copy(nameError = error, showError = true))
                }
                FreeAppUserSignupFormError.emptyEmail(), FreeAppUserSignupFormError.invalidEmail() -> {
                    setViewState(getCurrentViewStateOrNew().copy(emailError = error, showError = true))
                }
                FreeAppUserSignupFormError.emptyContactNo() -> {
                    setViewState(getCurrentViewStateOrNew().copy(contactNoError = error, showError = true))
                }
                FreeAppUserSignupFormError.emptyPassword(), FreeAppUserSignupFormError.invalidPasswordLength() -> {
                    setViewState(getCurrentViewStateOrNew().copy(passwordError = error, showError = true))
                }
                FreeAppUserSignupFormError.emptyTerm() -> {
                    setViewState(getCurrentViewStateOrNew().copy(termError = error, showError = true))
                }
            }
            // This clears the flag on the state just published, so observers see showError as true
            // once per failed attempt and then as false.
            setShowError(false)
            return
        }

        viewModelScope.launch {
            // The phone number comes from the fullNumberWihPlus argument, not from contactNo. The
            // phone is always marked as verified with "1", and a null password is sent as an empty
            // string.
            val params = HashMap<String,String?>().apply {
                put("name", name.value)
                put("email", email.value)
                put("phoneNumber", fullNumberWihPlus)
                put("password", password.value ?: "")
                put("isPhoneVerified", "1")
                put("regionCode", countryCodeName)
            }
            // Each value the repository flow emits replaces registerResult, so the last emission
            // is the result the UI keeps.
            authRepository.attemptRegister(params as Map<String, String>)
                .collect { _registerResult.value = it }
        }
    }


    /**
     * Collects Google sign-in progress and passes every emission on for handling. Only a success
     * goes on to the backend social login.
     */
    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(intentData)
                .collect { observeGoogleSignInState(it) }
        }
    }

    internal fun observeGoogleSignInState(googleLoginState: Resource<User>) {

        // Any status other than SUCCESS or ERROR is ignored, so registerResult does not change
        // during the Google step itself. Missing user fields are sent as empty strings, and
        // lastName is always empty because only a display name is read.
        when(googleLoginState.status) {
            Status.SUCCESS -> {
                val params = HashMap<String, String>().apply {
                    put("provider", AuthType.GOOGLE.authValue)
                    put("providerId", googleLoginState.data?.userUUID ?: "")
                    put("providerToken", googleLoginState.data?.providerToken ?: "")
                    put("email", googleLoginState.data?.userEmail ?: "")
                    put("firstName", googleLoginState.data?.userDisplayName ?: "")
                    put("lastName", "")
                }
                socialLogin(params)
            }

            Status.ERROR -> {
                // A null message becomes an empty string, and the error carries no data.
                _registerResult.value = Resource.error(googleLoginState.message ?: "", null)
            }
            else -> { }
        }

    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only the Google request code is handled, and a null data intent is ignored.
        when(requestCode) {
            // Google sign-in request code
            LoginViewModel.RC_GOOGLE_SIGN_IN_CODE -> data?.also { signInWithGmail(it) }
        }

    }

    private fun socialLogin(options: Map<String, String>) {

        // A missing provider key becomes "", which setCurrentAuthType maps to EMAIL.
        setCurrentAuthType(options["provider"] ?: "")
        viewModelScope.launch {
            authRepository.attemptSocialLogin(options).collect {
                _registerResult.value = it
            }
        }

    }


    /**
     * The locals start as "" so that any field missing from the Graph response is sent as an empty
     * value. executeAsync makes this method return before the callback fills them in.
     */
    fun getUserProfile(token: AccessToken, userId: String) {

        var facebookId: String? = ""
        var firstName: String? = ""
        var middleName: String? = ""
        var lastName: String? = ""
        var email: String? = ""
        var name: String? = ""
        var accessToken: String? = ""

        val parameters = Bundle()
        // Asks the Graph API for exactly these profile fields of the given user id.
        parameters.putString("fields", "id, first_name, middle_name, last_name, name, email")
        val request = GraphRequest(
            token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response: GraphResponse ->

                val jsonObject = response.jsonObject

                // Uses the string form of the AccessToken object, which is what gets sent as
                // providerToken.
                accessToken = token.toString()

                // A response without a JSON body posts a generic error and stops, so no social
                // login is attempted.
                if (jsonObject == null) {
                    _registerResult.value = Resource.error("Something went wrong", null)
                    return@Callback
                }

                // Each field is read only if it is present. An absent field keeps its "" default
                // and is only logged.
                if (jsonObject.has("id")) {
                    facebookId = jsonObject.getString("id")
                    Log.i("Facebook Id: ", facebookId.toString())

                } else {
                    Log.i("Facebook Id: ", "Not exists")
                }

                if (jsonObject.has("first_name")) {
                    firstName = jsonObject.getString("first_name")
                    Log.i("Facebook First Name: ", firstName.toString())

                } else {

                    Log.i("Facebook First Name: ", "Not exists")
                }

                if (jsonObject.has("middle_name")) {
                    middleName = jsonObject.getString("middle_name")
                    Log.i("Facebook Middle Name: ", middleName.toString())

                } else {

                    Log.i("Facebook Middle Name: ", "Not exists")
                }


                if (jsonObject.has("last_name")) {
                    lastName = jsonObject.getString("last_name")
                    Log.i("Facebook Last Name: ", lastName.toString())

                } else {
                    Log.i("Facebook Last Name: ", "Not exists")
                }


                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name")
                    Log.i("Facebook Name: ", name.toString())

                } else {
                    Log.i("Facebook Name: ", "Not exists")
                }


                if (jsonObject.has("email")) {
                    email = jsonObject.getString("email")
                    Log.i("Facebook Email: ", email.toString())

                } else {

                    Log.i("Facebook Email: ", "Not exists")
                }

                val params = HashMap<String, String>().apply {
                    put("provider", AuthType.FACEBOOK.authValue)
                    put("providerId", facebookId ?: "")
                    put("providerToken", accessToken ?: "")
                    // A missing or empty email is replaced by one built from the Facebook id. For
                    // example, id "123" gives "123@" followed by the FACEBOOK authValue and
                    // ".com".
                    put("email", email.takeUnless { it.isNullOrEmpty() } ?: "$facebookId@${AuthType.FACEBOOK.authValue}.com")
                    put("firstName", firstName ?: "")
                    put("lastName", lastName ?: "")
                }
                // Hands the collected profile to the same social login path that Google uses.
                socialLogin(params)
            })
        request.executeAsync()
    }


    /** Form Data observing */

    fun onNameTextChanged(text: CharSequence?) {
        // Clears the field's error first, so the message disappears as soon as the user types. The
        // presence check then uses the incoming text for this field and the stored LiveData values
        // for the others.
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) setNameField(false)
        else setNameField(true)

        if (isFormValid(text?.toString(), contactNo.value, email.value, password.value)) setDataField(true)
        else setDataField(false)
    }

    fun onContactNoTextChanged(text: CharSequence?) {
        setContactNoFieldError(null)
        if (text?.toString().isNullOrEmpty()) setContactNoField(false)
        else setContactNoField(true)

        if (isFormValid(name.value, text?.toString(), email.value, password.value)) setDataField(true)
        else setDataField(false)
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text?.toString().isNullOrEmpty()) setEmailField(false)
        else setEmailField(true)

        if (isFormValid(name.value, contactNo.value, text?.toString(), password.value)) setDataField(true)
        else setDataField(false)
    }

    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        if (text?.toString().isNullOrEmpty()) setPasswordField(false)
        else setPasswordField(true)

        if (isFormValid(name.value, contactNo.value, email.value, text?.toString())) setDataField(true)
        else setDataField(false)
    }

    /**
     * Updates only the acceptance flag. isFormValid does not look at terms, so isDataValid still
     * depends only on the four text fields.
     */
    fun onCheckedChange(buttonView: CompoundButton?, isChecked: Boolean) {
        setTermField(isChecked)
        if (isFormValid(name.value, contactNo.value, email.value, password.value)) setDataField(true)
        else setDataField(false)
    }



    /**
     * All of these setters follow one pattern. They return early when the value is unchanged,
     * which avoids publishing again. Otherwise they change the current state (or a fresh one) in
     * place and publish it.
     */
    private fun setNameField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isNameFieldValid == value) return
        state.isNameFieldValid = value
        setViewState(state)
    }

    private fun setNameFieldError(value: String?) {
        val state = getCurrentViewStateOrNew()
        if (state.nameError == value) return
        state.nameError = value
        setViewState(state)
    }

    private fun setContactNoField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isContactNoFieldValid == value) return
        state.isContactNoFieldValid = value
        setViewState(state)
    }

    private fun setContactNoFieldError(value: String?) {
        val state = getCurrentViewStateOrNew()
        if (state.contactNoError == value) return
        state.contactNoError = value
        setViewState(state)
    }

    private fun setEmailField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isEmailFieldValid == value) return
        state.isEmailFieldValid = value
        setViewState(state)
    }

    private fun setEmailFieldError(value: String?) {
        val state = getCurrentViewStateOrNew()
        if (state.emailError == value) return
        state.emailError = value
        setViewState(state)
    }

    private fun setPasswordField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isPasswordFieldValid == value) return
        state.isPasswordFieldValid = value
        setViewState(state)
    }

    private fun setPasswordFieldError(value: String?) {
        val state = getCurrentViewStateOrNew()
        if (state.passwordError == value) return
        state.passwordError = value
        setViewState(state)
    }

    private fun setTermField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isAcceptedTerms == value) return
        state.isAcceptedTerms = value
        setViewState(state)
    }

    private fun setDataField(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.isDataValid == value) return
        state.isDataValid = value
        setViewState(state)
    }

    /**
     * Used after a failed validation to turn the one-time error display back off.
     */
    private fun setShowError(value: Boolean) {
        val state = getCurrentViewStateOrNew()
        if (state.showError == value) return
        state.showError = value
        setViewState(state)
    }

    private fun setCurrentAuthType(authType: String) {
        // Maps any unrecognised string, including "", to the EMAIL authValue.
        _currentAuthType.value = when(authType) {
            AuthType.FACEBOOK.authValue -> AuthType.FACEBOOK.authValue
            AuthType.GOOGLE.authValue -> AuthType.GOOGLE.authValue
            else -> AuthType.EMAIL.authValue

        }
    }

    /**
     * Returns the live instance when one exists, so changing its fields changes the state
     * observers already hold, even before setViewState runs.
     */
    private fun getCurrentViewStateOrNew(): FreeAppUserSignupFormState {
        return registerFormState.value ?: FreeAppUserSignupFormState()
    }

    private fun setViewState(viewState: FreeAppUserSignupFormState) {
        // Sets the LiveData value directly, so it must be called on the main thread.
        _registerForm.value = viewState
    }



    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }

    /**
     * Checks only that each text is present. For example, "x" as the email and "1" as the password
     * both pass this check.
     */
    private fun isFormValid(
            name: String?, contactNo: String?, email: String?, password: String?
    ): Boolean {
        return !name.isNullOrEmpty() && !contactNo.isNullOrEmpty()
                && !email.isNullOrEmpty()
                && !password.isNullOrEmpty()
    }

}
