/*
 * Declares the Retrofit client for the backend's subscription endpoints: incremental plan sync,
 * the plan list, the active subscription, and payment calls for Google Play, Stripe and Razorpay.
 * Every method is a suspend call whose JSON body is read into a BaseResponse wrapper. GET calls
 * take query parameters, and POST calls are form-encoded, sending either single fields or a
 * caller-built map of fields.
 */
package com.seldavik.quotationpro.data.remote.subscription

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateGooglePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateRazorpaySubscriptionId
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateStripePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GetCancelStripeSubscriptionLinkResult
import com.seldavik.quotationpro.data.model.remote.subscription.SyncSubscriptionResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateGoogleSubscriptionPayment
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateRazorpayPayment
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime. With suspend functions, a non-2xx HTTP status
 * makes the call throw HttpException, and a network failure throws IOException; neither comes back
 * as a BaseResponse.
 */
interface SubscriptionService {

    /**
     * Path prefixes have no leading slash, so Retrofit resolves them under the base URL's path
     * rather than the host root.
     */
    companion object {
        const val SUBSCRIPTION = "subscription"
        const val GOOGLE_SUBSCRIPTION = "google-subscription"
        const val STRIPE_SUBSCRIPTION = "stripe-subscription"
        const val RAZORPAY_SUBSCRIPTION = "razorpay-subscription"
    }

    /**
     * The timestamp goes in the query string, so passing 1700000000 requests
     * subscription/sync?lastTimestamp=1700000000.
     */
    @GET("$SUBSCRIPTION/sync")
    suspend fun syncSubscriptionPlan(@Query(value = "lastTimestamp") lastTimestamp: Long): BaseResponse<SyncSubscriptionResponse>

    /**
     * The data type is a nullable list, so a response whose data is absent or null deserializes
     * without failing.
     */
    @GET("$SUBSCRIPTION/plan-list")
    suspend fun fetchPlanList(): BaseResponse<List<SubscriptionPlanEntity>?>

    @GET("$SUBSCRIPTION/active-subscriptions")
    suspend fun activeSubscriptionDetail(): BaseResponse<ActiveSubscriptionDetailResult>

    /**
     * planId is sent as a form body field, so planId 3 becomes the body planId=3.
     */
    @FormUrlEncoded
    @POST("$GOOGLE_SUBSCRIPTION/generate-payment-intent")
    suspend fun generateGooglePaymentIntent(@Field(value = "planId") planId: Int): BaseResponse<GenerateGooglePaymentIntent>

    /**
     * Each map entry becomes a URL-encoded form field. A null value makes Retrofit throw
     * IllegalArgumentException before the request is sent, so callers must leave out entries that
     * have no value.
     */
    @FormUrlEncoded
    @POST("$GOOGLE_SUBSCRIPTION/validate")
    suspend fun validateGoogleSubscription(@FieldMap options: Map<String, @JvmSuppressWildcards String?>): BaseResponse<ValidateGoogleSubscriptionPayment>

    @FormUrlEncoded
    @POST("$STRIPE_SUBSCRIPTION/generate-payment-intent")
    suspend fun generateStripePaymentIntent(@Field(value = "planId") planId: Int): BaseResponse<GenerateStripePaymentIntent>

    /**
     * The subscription id is posted as a form field, not put in the path.
     */
    @FormUrlEncoded
    @POST("$STRIPE_SUBSCRIPTION/customer-portal")
    suspend fun getCancelStripeSubscriptionLink(@Field(value = "subscriptionId") subscriptionId: Int): BaseResponse<GetCancelStripeSubscriptionLinkResult>

    /**
     * The form-encoding and null-value rules from validateGoogleSubscription apply to this map
     * too.
     */
    @FormUrlEncoded
    @POST("$RAZORPAY_SUBSCRIPTION/generate-subscription-id")
    suspend fun generateRazorpaySubscriptionId(@FieldMap options: Map<String, @JvmSuppressWildcards String?>): BaseResponse<GenerateRazorpaySubscriptionId>

    /**
     * Same map rules as the other FieldMap calls.
     */
    @FormUrlEncoded
    @POST("$RAZORPAY_SUBSCRIPTION/validate")
    suspend fun validateRazorpayPayment(@FieldMap options: Map<String, @JvmSuppressWildcards String?>): BaseResponse<ValidateRazorpayPayment>
}
