/*
 * Holds the subscription screen's state: each public method launches a coroutine in
 * viewModelScope, collects a Flow of Resource values from a repository, and writes every emission
 * into a private MutableLiveData. The UI observes the matching read-only LiveData. Most request
 * methods skip the call while their stream's latest value reports loading, so a request runs only
 * once at a time. Stripe, Google Play and Razorpay each have separate create and validate streams,
 * so their results never overwrite each other. Coroutines run on the main dispatcher of
 * viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateGooglePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateRazorpaySubscriptionId
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateStripePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GetCancelStripeSubscriptionLinkResult
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateGoogleSubscriptionPayment
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateRazorpayPayment
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository
import com.seldavik.quotationpro.ui.session.SessionManager

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Dependencies come from constructor injection. SessionManager is only read for the current
 * business id in fetchBusinessInfoCache.
 */
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val appRepository: AppRepository,
    private val profileRepository: ProfileRepository,
    private val businessRepository: BusinessRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {

    /**
     * Each stream pairs a private mutable holder, written only inside this class, with a public
     * LiveData view of the same object, so observers cannot post values.
     */
    private val _activeSubscriptionDetailResult = MutableLiveData<Resource<BaseResponse<ActiveSubscriptionDetailResult>>>()
    val activeSubscriptionDetailResult: LiveData<Resource<BaseResponse<ActiveSubscriptionDetailResult>>> = _activeSubscriptionDetailResult

    /**
     * This has the same type as the active-detail stream but is a separate holder. A delayed
     * revalidation therefore does not disturb observers of activeSubscriptionDetailResult.
     */
    private val _validateSubscriptionResult = MutableLiveData<Resource<BaseResponse<ActiveSubscriptionDetailResult>>>()
    val validateSubscriptionResult: LiveData<Resource<BaseResponse<ActiveSubscriptionDetailResult>>> = _validateSubscriptionResult

    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    private val _planListCacheResult = MutableLiveData<Resource<List<SubscriptionPlanWithPricing>>>()
    val planListCacheResult: LiveData<Resource<List<SubscriptionPlanWithPricing>>> = _planListCacheResult

    private val _authUserCacheResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserCacheResult: LiveData<Resource<AuthUserEntity?>> = _authUserCacheResult

    private val _businessCacheResult = MutableLiveData<Resource<BusinessEntity?>>()
    val businessCacheResult: LiveData<Resource<BusinessEntity?>> = _businessCacheResult

    private val _stripePaymentIntentResult = MutableLiveData<Resource<BaseResponse<GenerateStripePaymentIntent>>>()
    val stripePaymentIntentResult: LiveData<Resource<BaseResponse<GenerateStripePaymentIntent>>> = _stripePaymentIntentResult

    private val _stripeCancelSubscriptionLinkResult = MutableLiveData<Resource<BaseResponse<GetCancelStripeSubscriptionLinkResult>>>()
    val stripeCancelSubscriptionLinkResult: LiveData<Resource<BaseResponse<GetCancelStripeSubscriptionLinkResult>>> = _stripeCancelSubscriptionLinkResult

    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserResult: LiveData<Resource<AuthUserEntity?>> = _authUserResult

    private val _googlePaymentIntentResult = MutableLiveData<Resource<BaseResponse<GenerateGooglePaymentIntent>>>()
    val googlePaymentIntentResult: LiveData<Resource<BaseResponse<GenerateGooglePaymentIntent>>> = _googlePaymentIntentResult

    private val _validateGooglePaymentResult = MutableLiveData<Resource<BaseResponse<ValidateGoogleSubscriptionPayment>>>()
    val validateGooglePaymentResult: LiveData<Resource<BaseResponse<ValidateGoogleSubscriptionPayment>>> = _validateGooglePaymentResult

    private val _getRazorpaySubscriptionIdResult = MutableLiveData<Resource<BaseResponse<GenerateRazorpaySubscriptionId>>>()
    val getRazorpaySubscriptionIdResult: LiveData<Resource<BaseResponse<GenerateRazorpaySubscriptionId>>> = _getRazorpaySubscriptionIdResult

    private val _validateRazorpayPaymentResult = MutableLiveData<Resource<BaseResponse<ValidateRazorpayPayment>>>()
    val validateRazorpayPaymentResult: LiveData<Resource<BaseResponse<ValidateRazorpayPayment>>> = _validateRazorpayPaymentResult

    fun fetchActiveSubscriptionDetail() {
        // This guard only blocks a second call after the repository has posted a loading Resource.
        // Before the first emission, or after a success or error, a new request starts.
        if (_activeSubscriptionDetailResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // Every Resource the flow emits, such as loading and then success or error, is posted
            // in order. The latest one stays as the LiveData value.
            subscriptionRepository.fetchActivePlanDetail().collect {
                _activeSubscriptionDetailResult.value = it
            }
        }
    }

    fun validateAndGetSubscriptionDetail() {
        if (_validateSubscriptionResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // The guard above is checked before this 1200 ms wait, and no loading value exists
            // until the repository emits after the wait. Calls made within that 1.2 s window each
            // start their own request.
            delay(1200)
            subscriptionRepository.fetchActivePlanDetail().collect {
                _validateSubscriptionResult.value = it
            }
        }
    }

    fun fetchAppSettings() {
        // This method has no loading guard. Repeated calls run parallel collections that all write
        // to the same LiveData, and the last emission wins.
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect {
                _appSettingsResult.value = it
            }
        }
    }

    fun getPlanListCache() {
        if (_planListCacheResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // The plan list comes from the repository's fetchPlanWithPricingListRemote flow,
            // despite this method's name.
            subscriptionRepository.fetchPlanWithPricingListRemote().collect {
                _planListCacheResult.value = it
            }
        }
    }

    fun fetchAuthUserCache() {
    }

    fun generateStripePaymentIntent(planId: Int) {
        if (_stripePaymentIntentResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            subscriptionRepository.generateStripePaymentIntent(planId).collect {
                _stripePaymentIntentResult.value = it
            }
        }
    }

    fun getCancelStripeSubscriptionLink(selectedPlan: SubscriptionPlanWithPricing) {
        if (_stripeCancelSubscriptionLinkResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // The whole selected plan object goes to the repository, not just its id.
            subscriptionRepository.getCancelStripeSubscriptionLink(selectedPlan).collect {
                _stripeCancelSubscriptionLinkResult.value = it
            }
        }
    }

    fun fetchAuthUserInfo() {
        // This method has no loading guard. The user record comes from the profile repository's
        // fetchAuthUserRemote flow.
        viewModelScope.launch {
            profileRepository.fetchAuthUserRemote().collect {
                _authUserResult.value = it
            }
        }
    }

    fun generateGooglePaymentIntent(planId: Int) {
        // This is guarded like the Stripe request, so one Google payment intent is requested at a
        // time per ViewModel.
        if (_googlePaymentIntentResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            subscriptionRepository.generateGooglePaymentIntent(planId).collect {
                _googlePaymentIntentResult.value = it
            }
        }
    }

    fun validateGoogleSubscription(purchase: Purchase) {
        // This method has no loading guard, so each Purchase passed in starts its own validation.
        // Their results all land in one LiveData, so only the latest emission is kept.
        viewModelScope.launch {
            subscriptionRepository.validateGoogleSubscription(purchase).collect {
                _validateGooglePaymentResult.value = it
            }
        }
    }

    fun getRazorpaySubscriptionId(planId: Int, selectedPlan: SubscriptionPlanWithPricing) {
        if (_getRazorpaySubscriptionIdResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // Both the numeric planId and the full plan object go to the repository. This view
            // model does not check that they describe the same plan.
            subscriptionRepository.fetchRazorpaySubscriptionId(planId, selectedPlan).collect {
                _getRazorpaySubscriptionIdResult.value = it
            }
        }
    }

    fun validateRazorpayPayment(subscriptionId: String, paymentDataString: String) {
        if (_validateRazorpayPaymentResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // The caller supplies the subscription id and the serialized payment data. Nothing
            // here ties them to an earlier getRazorpaySubscriptionId result.
            subscriptionRepository.validateRazorpayPayment(subscriptionId, paymentDataString).collect {
                _validateRazorpayPaymentResult.value = it
            }
        }
    }

    fun fetchBusinessInfoCache() {
        viewModelScope.launch {
            // The session value is read once, when the coroutine starts, so later session changes
            // do not trigger a new fetch.
            val loggedInUserId = sessionManager.sessionState.value?.data?.businessId
            // With no business id in the session, nothing is collected or posted, and observers
            // keep whatever value they last saw.
            if (loggedInUserId != null) {
                businessRepository.fetchBusinessCache(loggedInUserId).collect {
                    _businessCacheResult.value = it
                }
            }
        }
    }

}
