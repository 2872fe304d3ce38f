/*
 * Defines the subscription data operations: every method returns a Flow of Resource, so callers
 * collect it to receive each result. Plan lists can be fetched remotely or from cache. Payment
 * methods cover Razorpay, Stripe and Google Play. The Razorpay and Google Play methods pair a
 * request step with a validation step.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.android.billingclient.api.Purchase
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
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
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {
    /**
     * showLoader defaults to true here and isSyncRunning to false below, so plain calls need no
     * arguments; overriding implementations cannot redeclare these defaults.
     */
    fun fetchPlanListRemote(showLoader: Boolean = true): Flow<Resource<List<SubscriptionPlanEntity>>>
    fun fetchPlanWithPricingListRemote(isSyncRunning: Boolean = false): Flow<Resource<List<SubscriptionPlanWithPricing>>>
    fun fetchPlanWithPricingListCache(): Flow<Resource<List<SubscriptionPlanWithPricing>>>

    fun fetchActivePlanDetail(): Flow<Resource<BaseResponse<ActiveSubscriptionDetailResult>>>

    /**
     * Takes both a plan id and the chosen plan object.
     */
    fun fetchRazorpaySubscriptionId(
        planId: Int,
        selectedPlan: SubscriptionPlanWithPricing
    ): Flow<Resource<BaseResponse<GenerateRazorpaySubscriptionId>>>

    /**
     * paymentDataString is nullable, so implementations must handle a call that has no payment
     * payload.
     */
    fun validateRazorpayPayment(
        subscriptionId: String,
        paymentDataString: String?
    ): Flow<Resource<BaseResponse<ValidateRazorpayPayment>>>

    fun generateStripePaymentIntent(planId: Int): Flow<Resource<BaseResponse<GenerateStripePaymentIntent>>>

    /**
     * Needs only the selected plan and no plan id.
     */
    fun getCancelStripeSubscriptionLink(
        selectedPlan: SubscriptionPlanWithPricing
    ): Flow<Resource<BaseResponse<GetCancelStripeSubscriptionLinkResult>>>

    fun generateGooglePaymentIntent(planId: Int): Flow<Resource<BaseResponse<GenerateGooglePaymentIntent>>>

    /**
     * Receives the Play Billing Purchase object whole rather than fields taken from it.
     */
    fun validateGoogleSubscription(purchase: Purchase): Flow<Resource<BaseResponse<ValidateGoogleSubscriptionPayment>>>
}
