/*
 * Runs a registration screen in which four MutableLiveData form fields feed per-field validity
 * flags kept in one shared RegisterFormState, updated by the text and checkbox handlers.
 * register() validates the fields through RegisterFields, then sends a map of them to
 * AuthRepository. A Google sign-in starts from handleOnActivityResult with the sign-in request
 * code, and a Facebook sign-in starts from getUserProfile with an access token. Both of those end
 * in socialLogin. Email registration and social login both stream Resource<AuthToken> values into
 * registerResult. currentAuthType is set before each request to the path that started it.
 */
package com.seldavik.quotationpro.ui.auth.register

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
import com.facebook.HttpMethod
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes AuthRepository by constructor injection; every network call below goes through it inside
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    // region Public Variables
    // Register page
    private val _registerForm = MutableLiveData<RegisterFormState>()
    /**
     * Shared by all the setters below; it starts with no value, and getCurrentViewStateOrNew
     * supplies a default RegisterFormState until the first set.
     */
    val registerFormState: LiveData<RegisterFormState> = _registerForm

    private val _registerResult = MutableLiveData<Resource<AuthToken>>()
    /**
     * Receives every Resource emitted by email registration and social login, plus locally built
     * errors for a failed Google sign-in or an empty Facebook Graph response; register() reads its
     * status to block a second submit.
     */
    val registerResult: LiveData<Resource<AuthToken>> = _registerResult

    private val _currentAuthType = MutableLiveData<String>()
    /**
     * Holds the auth path of the latest request, normalised by setCurrentAuthType to one of the
     * three AuthType values.
     */
    val currentAuthType: LiveData<String> = _currentAuthType

    // Form Fields
    val name = MutableLiveData("")
    /**
     * Like name, these start as empty strings; register() reads them, while the text handlers
     * receive the new text directly.
     */
    val email = MutableLiveData("")
    val contactNo = MutableLiveData("")
    val password = MutableLiveData("")
    // endregion

    fun register(
        countryCode: String?,
        countryCodeName: String?,
        fullNumberWihPlus: String?,
    ) {
        // Ignores the call while the Resource in registerResult is loading; because social logins
        // post into the same LiveData, a loading Resource from them blocks this too.
        if (registerResult.value?.status?.isLoading() == true) {
            return
        }

        // Set before validation, so currentAuthType switches to email even when validation fails
        // below.
        setCurrentAuthType(AuthType.EMAIL.authValue)

        // Terms acceptance comes from the form state rather than a LiveData field; before any
        // checkbox change the state is null and the terms count as not accepted.
        val registerFields = RegisterFields(
            name = name.value,
            email = email.value,
            contactNo = contactNo.value,
            password = password.value,
            termField = registerFormState.value?.isAcceptedTerms ?: false
        )
        // Shadows the registerResult property inside this method; here it is the single validation
        // error chosen by RegisterFields, where none() means every field passed.
        val registerResult = registerFields.isValidForRegister()

        if (registerResult == RegisterFields.RegisterError.none()) {
            viewModelScope.launch {
                // The request uses the full number with plus sign as phoneNumber and the country
                // code name as regionCode; null values become empty strings and isPhoneVerified is
                // always 1.
                authRepository.attemptRegister(hashMapOf<String, String>().apply {
                    put("name", name.value.orEmpty())
                    put("email", email.value.orEmpty())
                    put("phoneNumber", fullNumberWihPlus.orEmpty())
                    put("password", password.value.orEmpty())
                    put("isPhoneVerified", "1")
                    put("regionCode", countryCodeName.orEmpty())
                }).collect(object :
                    FlowCollector<Resource<AuthToken>> {
                    // Each emitted Resource replaces registerResult in the order the repository
                    // emits it.
                    override suspend fun emit(value: Resource<AuthToken>) {
                        val attemptRegisterUser = value
                        _registerResult.value = attemptRegisterUser
                    }

                })
            }
        } else {
            // Only one error is reported per attempt, written into the matching field of a copied
            // state with showError set; an error value not listed here leaves the form state
            // unchanged.
            when (registerResult) {
                RegisterFields.RegisterError.emptyName() -> {
                    _registerForm.value = getCurrentViewStateOrNew().copy(
                        nameError = registerResult,
                        showError = true,
                    )
                }
                // Both email errors land in emailError, so the view tells them apart only by the
                // stored value.
                RegisterFields.RegisterError.emptyEmail(),
                RegisterFields.RegisterError.invalidEmail() -> {
                    _registerForm.value = getCurrentViewStateOrNew().copy(
                        emailError = registerResult,
                        showError = true,
                    )
                }
                RegisterFields.RegisterError.emptyContactNo() -> {
                    _registerForm.value = getCurrentViewStateOrNew().copy(
                        contactNoError = registerResult,
                        showError = true,
                    )
                }
                RegisterFields.RegisterError.emptyPassword(),
                RegisterFields.RegisterError.invalidPasswordLength() -> {
                    _registerForm.value = getCurrentViewStateOrNew().copy(
                        passwordError = registerResult,
                        showError = true,
                    )
                }
                RegisterFields.RegisterError.emptyTerm() -> {
                    _registerForm.value = getCurrentViewStateOrNew().copy(
                        termError = registerResult,
                        showError = true,
                    )
                }
            }
            // LiveData setValue notifies active observers synchronously, so they see showError
            // true from the copy above; this then clears the flag on that same posted instance,
            // and later reads see false.
            setShowError(false)
        }
    }

    /**
     * Hands the sign-in result Intent to the repository and forwards each emitted Resource<User>
     * to observeGoogleSignInState.
     */
    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(
                intentData = intentData,
            ).collect(object: FlowCollector<Resource<User>> {
                override suspend fun emit(value: Resource<User>) {
                    val googleLoginState = value
                    observeGoogleSignInState(googleLoginState)
                }
            })
        }
    }

    /**
     * On success the Google user becomes a social login request, with empty strings for missing
     * data and an always-empty lastName; on error the message, or an empty string, is posted with
     * no data. Other statuses, such as loading, are ignored, so registerResult does not change
     * during this Google step.
     */
    private fun observeGoogleSignInState(googleLoginState: Resource<User>) {
        when (googleLoginState.status) {
            Status.SUCCESS -> {
                socialLogin(hashMapOf<String, String>().apply {
                    put("provider", AuthType.GOOGLE.authValue)
                    put("providerId", googleLoginState.data?.userUUID ?: "")
                    put("providerToken", googleLoginState.data?.providerToken ?: "")
                    put("email", googleLoginState.data?.userEmail ?: "")
                    put("firstName", googleLoginState.data?.userDisplayName ?: "")
                    put("lastName", "")
                })
            }
            Status.ERROR -> {
                _registerResult.value = Resource.error(googleLoginState.message ?: "", null)
            }
            else -> {}
        }
    }

    /**
     * resultCode is not checked: any result for the Google sign-in request code with non-null data
     * is passed on, while other request codes or null data are dropped.
     */
    fun handleOnActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request code of the Google sign-in intent
        if (requestCode == LoginViewModel.RC_GOOGLE_SIGN_IN_CODE) {
            data?.let {
                signInWithGmail(it)
            }
        }
    }

    /**
     * Shared end point of the Google and Facebook paths: records the provider from the map and
     * posts every Resource from attemptSocialLogin into registerResult.
     */
    private fun socialLogin(
        options: Map<String, String>,
    ) {
        // A missing provider key gives an empty string, which setCurrentAuthType maps to the email
        // type.
        setCurrentAuthType(options["provider"] ?: "")

        viewModelScope.launch {
            authRepository.attemptSocialLogin(
                options = options,
            ).collect(object : FlowCollector<Resource<AuthToken>> {
                override suspend fun emit(value: Resource<AuthToken>) {
                    val attemptRegisterUser = value
                    _registerResult.value = attemptRegisterUser
                }

            })
        }
    }

    /**
     * Fetches the Facebook profile for userId with the given token, and in the async callback
     * builds a social login request from it; the local vars are only written and read inside that
     * callback.
     */
    fun getUserProfile(token: AccessToken?, userId: String?) {
        var email = ""
        var firstName = ""
        var middleName = ""
        var lastName = ""
        var name = ""
        var facebookId = ""
        var providerToken = ""
        // Requests only these fields; any that are absent from the returned JSON are handled by
        // the has() checks below.
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, email"
        )
        GraphRequest(
            token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                val jsonObject = response.jsonObject
                // The token is stringified before the null check, and only this string form is
                // sent as providerToken.
                providerToken = token.toString()

                // A null JSON body posts a generic error and skips the social login entirely.
                if (jsonObject == null) {
                    _registerResult.value = Resource.error("Something went wrong", null)
                    return@Callback
                }

                // Each field falls back to an empty string when absent and is logged either way.
                facebookId = if (jsonObject.has("id")) jsonObject.getString("id")
                    .also { Log.i("Facebook Id: ", it.toString()) } else "".also {
                    Log.i("Facebook Id: ", "Not exists")
                }

                firstName = if (jsonObject.has("first_name")) jsonObject.getString("first_name")
                    .also { Log.i("Facebook First Name: ", it) } else "".also {
                    Log.i("Facebook First Name: ", "Not exists")
                }

                middleName = if (jsonObject.has("middle_name")) jsonObject.getString("middle_name")
                    .also { Log.i("Facebook Middle Name: ", it) } else "".also {
                    Log.i("Facebook Middle Name: ", "Not exists")
                }

                lastName = if (jsonObject.has("last_name")) jsonObject.getString("last_name")
                    .also { Log.i("Facebook Last Name: ", it) } else "".also {
                    Log.i("Facebook Last Name: ", "Not exists")
                }

                name = if (jsonObject.has("name")) jsonObject.getString("name")
                    .also { Log.i("Facebook Name: ", it) } else "".also {
                    Log.i("Facebook Name: ", "Not exists")
                }

                email = if (jsonObject.has("email")) jsonObject.getString("email")
                    .also { Log.i("Facebook Email: ", it) } else "".also {
                    Log.i("Facebook Email: ", "Not exists")
                }

                // The request carries the id, first and last name, email and token string.
                socialLogin(hashMapOf<String, String>().apply {
                    put("provider", AuthType.FACEBOOK.authValue)
                    put("providerId", facebookId)
                    put("providerToken", providerToken)
                    // With no email in the profile, a placeholder is built from the id: id 123
                    // gives 123@ followed by the Facebook auth value and .com.
                    put("email", email.ifEmpty { facebookId + "@" + AuthType.FACEBOOK.authValue + ".com" })
                    put("firstName", firstName)
                    put("lastName", lastName)
                })
            }
        ).executeAsync()
    }

    // region Form data changes
    fun onNameTextChanged(text: CharSequence?) {
        // Typing in a field clears that field's pending error before the validity flags are
        // recomputed.
        setNameFieldError(null)
        // Non-empty text marks the field valid, null or empty text marks it invalid; no format
        // checks happen here.
        if (!text?.toString().isNullOrEmpty()) {
            setNameField(true)
        } else {
            setNameField(false)
        }

        // Uses this field's incoming text together with the other three fields' LiveData values;
        // for example, a typed name with an empty email gives isDataValid false.
        if (isFormValid(
                name = text?.toString(),
                contactNo = contactNo.value,
                email = email.value,
                password = password.value,
            )) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onContactNoTextChanged(text: CharSequence?) {
        setContactNoFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setContactNoField(true)
        } else {
            setContactNoField(false)
        }

        // Same pattern as onNameTextChanged, with the new text standing in for contactNo.
        if (isFormValid(
                name = name.value,
                contactNo = text?.toString(),
                email = email.value,
                password = password.value,
            )) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setEmailField(true)
        } else {
            setEmailField(false)
        }

        // Same pattern, with the new text standing in for email.
        if (isFormValid(
                name = name.value,
                contactNo = contactNo.value,
                email = text?.toString(),
                password = password.value,
            )) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setPasswordField(true)
        } else {
            setPasswordField(false)
        }

        // Same pattern, with the new text standing in for password.
        if (isFormValid(
                name = name.value,
                contactNo = contactNo.value,
                email = email.value,
                password = text?.toString(),
            )) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onCheckedChange(
        button: CompoundButton?,
        check: Boolean,
    ) {
        // Stores the checkbox state; button is not used, and the isDataValid recomputed next
        // depends on the four text fields only, since isFormValid takes no terms flag.
        setTermField(check)

        if (isFormValid(
                name = name.value,
                contactNo = contactNo.value,
                email = email.value,
                password = password.value,
            )) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }
    // endregion

    // region Form state setters

    private fun setNameField(isNameFieldValid: Boolean) {
        // Mutates the current state instance in place and posts that same instance; the early
        // return skips posting when the flag already holds, so observers are not notified of
        // unchanged values. The setters below follow this pattern.
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isNameFieldValid == isNameFieldValid) {
            return
        }

        viewState.isNameFieldValid = isNameFieldValid
        setViewState(viewState)
    }

    /**
     * Passing null clears the name error; the text handler calls this on every change.
     */
    private fun setNameFieldError(error: String?) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.nameError == error) {
            return
        }

        viewState.nameError = error
        setViewState(viewState)
    }

    private fun setContactNoField(isContactNoFieldValid: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isContactNoFieldValid == isContactNoFieldValid) {
            return
        }

        viewState.isContactNoFieldValid = isContactNoFieldValid
        setViewState(viewState)
    }

    private fun setContactNoFieldError(error: String?) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.contactNoError == error) {
            return
        }

        viewState.contactNoError = error
        setViewState(viewState)
    }

    private fun setEmailField(isEmailFieldValid: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isEmailFieldValid == isEmailFieldValid) {
            return
        }

        viewState.isEmailFieldValid = isEmailFieldValid
        setViewState(viewState)
    }

    private fun setEmailFieldError(error: String?) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.emailError == error) {
            return
        }

        viewState.emailError = error
        setViewState(viewState)
    }

    private fun setPasswordField(isPasswordFieldValid: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isPasswordFieldValid == isPasswordFieldValid) {
            return
        }

        viewState.isPasswordFieldValid = isPasswordFieldValid
        setViewState(viewState)
    }

    private fun setPasswordFieldError(error: String?) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.passwordError == error) {
            return
        }

        viewState.passwordError = error
        setViewState(viewState)
    }

    /**
     * register() reads this flag when building RegisterFields.
     */
    private fun setTermField(isAcceptedTerms: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isAcceptedTerms == isAcceptedTerms) {
            return
        }

        viewState.isAcceptedTerms = isAcceptedTerms
        setViewState(viewState)
    }

    /**
     * Tracks whether all four text fields are non-empty, as computed by isFormValid.
     */
    private fun setDataField(isDataValid: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.isDataValid == isDataValid) {
            return
        }

        viewState.isDataValid = isDataValid
        setViewState(viewState)
    }

    private fun setShowError(showError: Boolean) {
        var viewState = getCurrentViewStateOrNew()

        if (viewState.showError == showError) {
            return
        }

        viewState.showError = showError
        setViewState(viewState)
    }

    private fun setCurrentAuthType(authType: String) {
        // Any provider string is normalised: the Facebook and Google values pass through, and
        // anything else, including an empty string, becomes the email type.
        _currentAuthType.value = when {
            authType == AuthType.FACEBOOK.authValue -> AuthType.FACEBOOK.authValue
            authType == AuthType.GOOGLE.authValue -> AuthType.GOOGLE.authValue
            else -> AuthType.EMAIL.authValue
        }
    }

    // endregion

    // region Private Functions

    private fun getCurrentViewStateOrNew(): RegisterFormState {
        // Returns the live instance when one exists, so setters that mutate it change the object
        // observers already hold; only a null state yields a fresh default.
        return (registerFormState.value?: RegisterFormState())
    }

    private fun setViewState(viewState: RegisterFormState) {
        _registerForm.value = viewState
    }

    private fun isEmailValid(email: String): Boolean {
        // Uses the platform email pattern, and the whole string must match, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPasswordValid(password: String): Boolean {
        // Requires at least six characters: abcde fails, abcdef passes.
        return password.length > 5
    }

    private fun isFormValid(
        name: String?,
        contactNo: String?,
        email: String?,
        password: String?,
    ): Boolean {
        // Checks presence only: null or empty in any of the four fields gives false, and email
        // format, password length and terms play no part.
        return !name.isNullOrEmpty()
            && !contactNo.isNullOrEmpty()
            && !email.isNullOrEmpty()
            && !password.isNullOrEmpty()
    }
    // endregion
}
