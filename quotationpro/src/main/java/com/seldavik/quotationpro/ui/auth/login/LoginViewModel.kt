/*
 * Drives the login screen: it holds the email and password fields, keeps a LoginFormState in
 * LiveData as the user types, and publishes each login attempt's Resource<AuthToken> to
 * loginResult. Email login validates the fields first and only then collects the repository's
 * flow. Google and Facebook sign-in both end by building a map of provider, providerId,
 * providerToken, email and name and passing it to socialLogin. The current auth type is set before
 * each attempt so observers can tell which path produced the result. Form-state setters read the
 * current state, or a new one, change it and republish only when a value differs.
 */
package com.seldavik.quotationpro.ui.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    companion object {

        /**
         * Requested Facebook permissions: only the email scope.
         */
        val FACEBOOK_PERMISSIONS: List<String> = mutableListOf("email")

        const val GOOGLE_PRIVATE_CLIENT_ID =
            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        /**
         * Request code that handleOnActivityResult matches to route a Google sign-in result.
         */
        const val RC_GOOGLE_SIGN_IN_CODE = 2555
    }

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<Resource<AuthToken>>()
    val loginResult: LiveData<Resource<AuthToken>> = _loginResult

    private val _currentAuthType = MutableLiveData<String>()
    val currentAuthType: LiveData<String> = _currentAuthType

    private var loginJob: Job? = null

    val email = MutableLiveData("")
    val password = MutableLiveData("")

    fun login() {
        // A new login is ignored while the last published result is still loading, so repeated
        // taps don't start parallel attempts.
        if (_loginResult.value?.status?.isLoading() == true) return

        setCurrentAuthType(AuthType.EMAIL.authValue)

        val loginFields = LoginFields(email.value.orEmpty(), password.value.orEmpty())
        val validationCheck = loginFields.isValidForLogin()

        // Only a result equal to LoginError.none() starts the network attempt; anything else goes
        // to the matching field error below.
        if (validationCheck == LoginFields.LoginError.none()) {
            loginJob = viewModelScope.launch {
                authRepository.attemptLogin(email.value.orEmpty(), password.value.orEmpty())
                    .collect { _loginResult.value = it }
            }
        } else {
            // Email errors go to emailError and the password error goes to passwordError; both set
            // showError so the view shows the message. Any other error value leaves the form
            // unchanged.
            when (validationCheck) {
                LoginFields.LoginError.emptyEmail(),
                LoginFields.LoginError.invalidEmail() -> _loginForm.value =
                    getCurrentViewStateOrNew().copy(
                        emailError = validationCheck,
                        showError = true
                    )
                LoginFields.LoginError.emptyPassword() -> _loginForm.value =
                    getCurrentViewStateOrNew().copy(
                        passwordError = validationCheck,
                        showError = true
                    )
            }

            // showError is only meant for the state just published, so it is cleared right after
            setShowError(false)
        }
    }

    /**
     * Collects every state the repository's Google sign-in flow emits; only SUCCESS and ERROR act,
     * and other states fall through.
     */
    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(intentData)
                .collect { observeGoogleSignInState(it) }
        }
    }

    /* Observe Google sign in result */
    private fun observeGoogleSignInState(googleLoginState: Resource<User>) {
        when (googleLoginState.status) {
            Status.SUCCESS -> {
                val socialLoginOptions: HashMap<String, String> = hashMapOf()
                socialLoginOptions["provider"] = AuthType.GOOGLE.authValue
                // Missing user data becomes an empty string rather than null, so the map always
                // holds all five keys.
                socialLoginOptions["providerId"] = ""+googleLoginState.data?.userUUID.orEmpty()
                socialLoginOptions["providerToken"] = ""+googleLoginState.data?.providerToken.orEmpty()
                socialLoginOptions["email"] = googleLoginState.data?.userEmail.orEmpty()
                socialLoginOptions["name"] = googleLoginState.data?.userDisplayName.orEmpty()

                socialLogin(socialLoginOptions)
            }
            Status.ERROR -> {
                // The repository's message is passed through, and a null message becomes an empty
                // string.
                _loginResult.value = Resource.error(googleLoginState.message.orEmpty())
            }
            else -> {}
        }
    }

    /**
     * Last step shared by Google and Facebook: the provider key sets the auth type before the
     * backend attempt, so loginResult observers see the matching type.
     */
    private fun socialLogin(options: Map<String, String>) {
        setCurrentAuthType(options["provider"].orEmpty())

        viewModelScope.launch {
            authRepository.attemptSocialLogin(options)
                .collect { _loginResult.value = it }
        }
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and a null Intent are ignored; resultCode is not checked, so any
        // result that carries data goes to the repository.
        if (requestCode == RC_GOOGLE_SIGN_IN_CODE && data != null) {
            signInWithGmail(data)
        }
    }

    /**
     * Fetches the Facebook profile of userId through the Graph API. The callback runs after
     * executeAsync completes, turns the response into a social login map and hands it to
     * socialLogin.
     */
    fun getUserProfile(token: AccessToken?, userId: String?) {
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, email"
        )
        GraphRequest(token,
                "/$userId/",
                parameters,
                HttpMethod.GET,
                GraphRequest.Callback {

                    response: GraphResponse ->

                Log.i("LoginScreen", "GraphRequest")

                val jsonObject = response.jsonObject
                // A response with no JSON body publishes a generic error and stops before any
                // field is read.
                if (jsonObject==null){
                    _loginResult.value = Resource.error("Something went wrong", null)
                    return@Callback
                }
                // Each field starts empty and is read only if present, so a missing field is
                // logged instead of making getString throw.
                var facebookId = ""
                var firstName = ""
                var lastName = ""
                var middleName = ""
                var name = ""
                var email = ""
                if (jsonObject.has("id")) {
                    facebookId = jsonObject.getString("id")
                    Log.i("Facebook Id: ", facebookId)
                } else {
                    Log.i("Facebook Id: ", "Not exists")
                }

                if (jsonObject.has("first_name")) {
                    firstName = jsonObject.getString("first_name")
                    Log.i("Facebook First Name: ", firstName)
                } else {
                    Log.i("Facebook First Name: ", "Not exists")
                }
                if (jsonObject.has("middle_name")) {
                    middleName = jsonObject.getString("middle_name")
                    Log.i("Facebook Middle Name: ", middleName)
                } else {
                    Log.i("Facebook Middle Name: ", "Not exists")
                }
                if (jsonObject.has("last_name")) {
                    lastName = jsonObject.getString("last_name")
                    Log.i("Facebook Last Name: ", lastName)
                } else {
                    Log.i("Facebook Last Name: ", "Not exists")
                }

                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name")
                    Log.i("Facebook Name: ", name)
                } else {
                    Log.i("Facebook Name: ", "Not exists")
                }
                if (jsonObject.has("email")) {
                    email = jsonObject.getString("email")
                    Log.i("Facebook Email: ", email)
                } else {
                    Log.i("Facebook Email: ", "Not exists")
                }
                val socialLoginOptions: HashMap<String, String> = hashMapOf()
                socialLoginOptions["provider"] = AuthType.FACEBOOK.authValue
                socialLoginOptions["providerId"] = facebookId
                socialLoginOptions["providerToken"] = token.toString()
                // With no email from Facebook, one is built from the id: id 123 gives "123@"
                // followed by the Facebook auth value and ".com".
                socialLoginOptions["email"] = email.ifEmpty { facebookId.plus("@${AuthType.FACEBOOK.authValue}").plus(".com") }
                // The name is the first and last name joined by a space; the middle and full names
                // read above are only logged.
                socialLoginOptions["name"] = listOfNotNull(firstName, lastName).joinToString(" ")

                socialLogin(socialLoginOptions)
            }).executeAsync()
    }

    /* Text change listeners */
    fun onEmailTextChanged(text: CharSequence?) {
        // Typing clears the previous email error, then updates the email flag and isDataValid.
        // isDataValid needs both a non-empty email and a password that passes isPasswordValid.
        setEmailFieldError(null)
        if (text?.toString()?.isNotEmpty() == true) setEmailField(true) else setEmailField(false)
        if (text?.toString()?.isNotEmpty() == true && isPasswordValid(password.value.orEmpty())) setDataField(
            true
        )
        else setDataField(false)
    }

    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        if (text?.toString()?.isNotEmpty() == true) setPasswordField(true) else setPasswordField(
            false
        )
        // Here the stored email must be non-blank, so spaces alone fail, and the password text
        // just typed must be non-empty.
        if (email.value?.isNotBlank() == true && isPasswordValid(text?.toString().orEmpty())) setDataField(
            true
        ) else setDataField(false)
    }

    /*View State functions*/
    private fun setEmailField(value: Boolean) {
        // Every setter below follows this pattern: the state object is changed in place and
        // republished only when the value differs, which avoids repeated LiveData emissions.
        getCurrentViewStateOrNew().run {
            if (isEmailFieldValid == value) return
            isEmailFieldValid = value
            setViewState(this)
        }
    }

    private fun setEmailFieldError(value: String?) {
        getCurrentViewStateOrNew().run {
            if (emailError == value) return
            emailError = value
            setViewState(this)
        }
    }

    private fun setPasswordField(value: Boolean) {
        getCurrentViewStateOrNew().run {
            if (isPasswordFieldValid == value) return
            isPasswordFieldValid = value
            setViewState(this)
        }
    }

    private fun setPasswordFieldError(value: String?) {
        getCurrentViewStateOrNew().run {
            if (passwordError == value) return
            passwordError = value
            setViewState(this)
        }
    }

    private fun setDataField(value: Boolean) {
        getCurrentViewStateOrNew().run {
            if (isDataValid == value) return
            isDataValid = value
            setViewState(this)
        }
    }

    private fun setShowError(value: Boolean) {
        getCurrentViewStateOrNew().run {
            if (showError == value) return
            showError = value
            setViewState(this)
        }
    }

    private fun setCurrentAuthType(authType: String?) {
        // Any value other than the Facebook or Google auth values, including null or empty, maps
        // to the email type.
        _currentAuthType.value = when (authType) {
            AuthType.FACEBOOK.authValue -> AuthType.FACEBOOK.authValue
            AuthType.GOOGLE.authValue -> AuthType.GOOGLE.authValue
            else -> AuthType.EMAIL.authValue
        }
    }

    private fun getCurrentViewStateOrNew(): LoginFormState {
        // Returns the published state object itself, so setters change that instance. A new state
        // is made only before the first publish.
        return loginFormState.value ?: LoginFormState()
    }

    private fun setViewState(viewState: LoginFormState) {
        _loginForm.value = viewState
    }

    private fun isPasswordValid(password: String): Boolean {
        // Any non-empty password counts as valid; there is no length or character rule.
        return password.length > 0
    }

}
