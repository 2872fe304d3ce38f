/*
 * Connects this header and footer settings screen to its subscription and payment requests.
 * subscribeSubscriptionObserver registers one observer per view-model result stream and sends each
 * LOADING, SUCCESS or ERROR emission to the loader, shimmer, error-view and handler calls. The
 * fields carry state between those streams: the user, the plan list, the user's subscriptions
 * keyed by plan id, the last subscription and the Razorpay subscription id created for a payment.
 * The plan-list observer reads activatedPlanDetailMap, which only the active-subscription result
 * fills, so plans handled before that result see a null map.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Context
import android.content.Intent
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.handlePlanList
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.planListSection
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.sortPlanList
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity, and the two interfaces let it receive Razorpay payment results and
 * external-wallet choices.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding>(), ExternalWalletListener,
    PaymentResultWithDataListener {

    companion object {

        /**
         * Builds an explicit intent and adds no extras.
         */
        fun getStartIntent(context: Context) =
            Intent(context, HeaderFooterSettingsActivity::class.java)
    }

    /**
     * Labels which request failed when showErrorView is called. There is one constant for each of
     * the five streams in this file that can end in an error view.
     */
    enum class ApiErrorType {
        PLAN_LIST_FETCH_ERROR,
        ACTIVE_SUBSCRIPTION_DETAIL,
        VALIDATE_SUBSCRIPTION_RESULT,
        VALIDATE_GOOGLE_PAYMENT_RESULT,
        VALIDATE_RAZORPAY_PAYMENT_RESULT
    }

    /**
     * Replaced by the auth-user stream on LOADING or SUCCESS when data is present, and by the
     * active-subscription result when it carries a user. Nothing here sets it back to null.
     */
    private var authUser: AuthUserEntity? = null
    /**
     * Assigned only in the plan-list observer, so reading it before a plan emission that has data
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>
    /**
     * Stays null until handleActiveSubscriptionResult runs, and handlePlanList receives null if
     * plans arrive first.
     */
    private var activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>? = null
    private var lastSubscription: ActiveSubscriptionDetailResult.LastSubscription? = null
    /**
     * Holds the id from the latest successful Razorpay id response that contained one. A later
     * response replaces it.
     */
    private var generatedRazorpaySubscriptionId: String? = null

    /**
     * Each observer is bound to this activity's lifecycle through LiveData. It gets emissions only
     * while the activity is at least started and is removed when the activity is destroyed.
     */
    private fun subscribeSubscriptionObserver() {

        viewModel.authUserResult.observe(this) {
            when (it.status) {

                // Cached data that comes with LOADING is accepted as well, so the user is known
                // before the refresh finishes. ERROR keeps the earlier user.
                Status.LOADING -> {
                    it.data?.let { authUserEntity ->
                        this.authUser = authUserEntity
                    }
                }

                Status.SUCCESS -> {
                    it.data?.let { authUserEntity ->
                        this.authUser = authUserEntity
                    }
                }

                Status.ERROR -> {

                }

            }
        }

        subscriptionViewModel.activeSubscriptionDetailResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    hideErrorView()
                    showShimmer()

                }

                Status.SUCCESS -> {
                    hideErrorView()
                    it.data?.data?.let {
                        handleActiveSubscriptionResult(
                            authUser = it.user,
                            lastSubscription = it.lastSubscription
                        )
                    }

                    // fetchData runs even when the response had no payload, and by then the
                    // subscription map has been rebuilt from any user in that payload.
                    fetchData()
                }

                Status.ERROR -> {
                    hideShimmer()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.ACTIVE_SUBSCRIPTION_DETAIL)
                }

            }
        }

        subscriptionViewModel.validateSubscriptionResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                    hideErrorView()

                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    // Only the user from the response is passed on, and a response without data
                    // leaves the screen state unchanged.
                    it.data?.data?.let {
                        handleValidateSubscriptionResult(authUser = it.user)
                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_SUBSCRIPTION_RESULT)
                }

            }
        }

        subscriptionViewModel.planListCacheResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    hideErrorView()
                    showShimmer()
                }

                Status.SUCCESS -> {
                    hideErrorView()
                    hideShimmer()

                    it.data?.let {
                        // The plans are sorted first and then split into sections.
                        // handlePlanList's return value is not kept, so planList remains the
                        // sectioned list that updatePlanList and billing setup use.
                        planList = sortPlanList(dataList = it).planListSection()

                        planList.handlePlanList(
                            activatedPlanDetailMap = activatedPlanDetailMap
                        )

                        updatePlanList()

                        initGoogleBilling()
                    }

                }

                Status.ERROR -> {

                    hideShimmer()

                    showErrorMessage(message = it.message, error = it.error)

                    // Fall back to the cached plans when they are available
                    it.data?.let {
                        planList = sortPlanList(dataList = it).planListSection()

                        planList.handlePlanList(
                            activatedPlanDetailMap = activatedPlanDetailMap
                        )

                        updatePlanList()

                        initGoogleBilling()

                        // When fallback data exists, this return skips the error view, but the
                        // message above is shown in both cases. For example, offline with cached
                        // plans gives the message and the list, while offline with no cache gives
                        // the message and the error view.
                        return@observe
                    }

                    showErrorView(it.message, ApiErrorType.PLAN_LIST_FETCH_ERROR)

                }

            }
        }

        subscriptionViewModel.stripePaymentIntentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {

                    it.data?.data?.let {

                        updateProgressLoader()

                        // The payment sheet opens only when a client secret is present. The
                        // publishable key is passed along as received, even if it is null.
                        it.paymentIntentClientSecret?.let { paymentIntentClientSecret ->
                            presentPaymentSheet(
                                paymentIntentClientSecret = paymentIntentClientSecret,
                                stripePublishableKey = it.stripePublishableKey
                            )
                        }

                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = it.message, error = it.error)
                }

            }
        }

        subscriptionViewModel.stripeCancelSubscriptionLinkResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                }

                Status.SUCCESS -> {

                    // The portal link opens in the in-app web screen only when it is neither null
                    // nor empty. LOADING has no visible effect on this stream.
                    it.data?.data?.customerPortalLink?.let { customerPortalLink ->

                        if (customerPortalLink.isNotEmpty()) {

                            startActivity(
                                WebViewActivity.getStartIntent(
                                    this@HeaderFooterSettingsActivity,
                                    getString(R.string.web_screen_title_cancel_subscription),
                                    customerPortalLink,
                                )
                            )
                        }

                    }
                }

                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error)
                }

            }
        }

        subscriptionViewModel.validateGooglePaymentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                    hideErrorView()
                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    // The user and the subscription detail come from the same response and are
                    // handed over together.
                    it.data?.data?.let {
                        this.handleGooglePurchaseMessage(
                            authUser = it.user,
                            subscriptionDetail = it.subscriptionDetail,
                        )
                    }

                }

                Status.ERROR -> {

                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_GOOGLE_PAYMENT_RESULT)
                }

            }
        }

        subscriptionViewModel.getRazorpaySubscriptionIdResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {
                    it.data?.data?.let { razorpaySubscription ->
                        updateProgressLoader()
                        // The id is stored first, and then payment starts with the plan and key
                        // from that same response. A response without an id starts nothing and
                        // leaves the stored id unchanged.
                        razorpaySubscription.razorpaySubscriptionId?.let {
                            this.generatedRazorpaySubscriptionId = it
                            startPayment(
                                subscriptionId = it,
                                selectedPlan = razorpaySubscription.selectedPlan,
                                razorpayKeyId = razorpaySubscription.razorpayKeyId
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = it.message, error = it.error)
                }

            }
        }

        // Shares handleValidateSubscriptionResult with the plain validation stream. Unlike that
        // stream, its LOADING branch does not hide the error view.
        subscriptionViewModel.validateRazorpayPaymentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    it.data?.data?.let {
                        handleValidateSubscriptionResult(authUser = it.user)
                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_RAZORPAY_PAYMENT_RESULT)
                }

            }
        }

        subscriptionViewModel.appSettingsResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    // handleAppSettings takes no arguments, so this check only decides whether it
                    // runs and does not pass the settings data.
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                Status.ERROR -> {

                }

            }
        }

    }

    /**
     * Any user in the response replaces the stored one. The response's lastSubscription then
     * replaces the stored value even when it is null.
     */
    private fun handleActiveSubscriptionResult(
        authUser: AuthUserEntity?,
        lastSubscription: ActiveSubscriptionDetailResult.LastSubscription?,
    ) {

        authUser?.let {
            this.authUser = it
        }

        // Gets the response user even when it is null, while the field above keeps its old value
        // in that case.
        updateUserDataUI(authUserEntity = authUser)

        // Index the user's subscriptions by plan id, skipping those without a plan
        activatedPlanDetailMap = authUser?.subscriptions?.filter {
            it.planId != null
        }?.associateBy {
            // The filter has already removed null plan ids, so this `!!` cannot throw. If several
            // subscriptions share a plan id, associateBy keeps the last one. For example, A(plan
            // 3), B(no plan), C(plan 3) gives {3: C}. A null user or subscription list makes the
            // map null rather than empty.
            it.planId!!
        }

        // Assigned even when null, which clears any earlier value.
        this.lastSubscription = lastSubscription
    }
}
