/*
 * Runs a migration screen's Google sign-in and data migration, and publishes each repository flow
 * emission to a LiveData the screen observes. A Google sign-in result enters through
 * handleOnActivityResult and passes to signInWithGmail, then to observeGoogleSignInState. On
 * success that method builds a provider map and calls socialLogin. Sign-in errors and social-login
 * emissions both land in loginResult. migrateData and migrateCompanyImages are separate calls,
 * each collected in viewModelScope, so collection ends when the ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.migration

import android.content.Intent
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class MigrationViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val businessRepository: BusinessRepository
) : ViewModel() {

    /**
     * Written both by a Google sign-in error and by every social-login emission, so observers
     * watch one login stream.
     */
    private val _loginResult: MutableLiveData<Resource<AuthToken>> =
        MutableLiveData()
    val loginResult: LiveData<Resource<AuthToken>> = _loginResult

    private val _migrateDataResult: MutableLiveData<Resource<AuthToken>> =
        MutableLiveData()
    val migrateDataResult: LiveData<Resource<AuthToken>> = _migrateDataResult

    private val _migrateCompanyImages: MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        MutableLiveData()
    val migrateCompanyImages: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        _migrateCompanyImages

    //Handles all Google Login Related Emission events
    //------------------------------------------------
    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(intentData).collect {
                observeGoogleSignInState(it)
            }
        }
    }

    /**
     * Statuses other than SUCCESS and ERROR fall into the empty else branch, so loginResult is not
     * updated while sign-in is loading.
     */
    private fun observeGoogleSignInState(googleLoginState: Resource<User>) {
        when (googleLoginState.status) {
            Status.SUCCESS -> {
                val loginOptions: MutableMap<String, String> = HashMap()
                loginOptions["provider"] = AuthType.GOOGLE.authValue
                // Missing user fields become empty strings, so the map holds all five keys even
                // when data is null.
                loginOptions["providerId"] = googleLoginState.data?.userUUID ?: ""
                loginOptions["providerToken"] = googleLoginState.data?.providerToken ?: ""
                loginOptions["email"] = googleLoginState.data?.userEmail ?: ""
                loginOptions["name"] = googleLoginState.data?.userDisplayName ?: ""

                socialLogin(loginOptions)
            }
            Status.ERROR -> {
                // A null message becomes an empty error text, so observers still receive an ERROR
                // resource.
                _loginResult.value = Resource.error(googleLoginState.message ?: "")
            }
            else -> {
            }
        }
    }

    private fun socialLogin(options: Map<String, String>) {
        viewModelScope.launch {
            // Each emission replaces the previous value, so observers see every intermediate state
            // as well as the final result.
            authRepository.attemptSocialLogin(options).collect {
                _loginResult.value = it
            }
        }
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2555 is the Google sign-in request code
        if (requestCode == LoginViewModel.RC_GOOGLE_SIGN_IN_CODE && data != null) {
            signInWithGmail(data)
        }
    }

    //Handles Data Migration Screen Login Processing Events
    //-----------------------------------------------------
    fun migrateData(token: String?){
        viewModelScope.launch {
            authRepository.migrateFreeAppData(token).collect {
                _migrateDataResult.value = it
            }
        }
    }

    /**
     * Either bitmap may be null and is passed to the repository as given; results go to
     * migrateCompanyImages.
     */
    fun migrateCompanyImages(businessId: Long, logoBitmap: Bitmap?, signatureBitmap: Bitmap?){
        viewModelScope.launch {
            businessRepository.migrateCompanyImages(businessId, logoBitmap, signatureBitmap).collect{
                _migrateCompanyImages.value = it
            }
        }
    }
}
