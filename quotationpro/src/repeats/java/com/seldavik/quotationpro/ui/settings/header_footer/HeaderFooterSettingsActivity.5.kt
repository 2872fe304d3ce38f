/*
 * Shows the header and footer settings screen together with subscription plans, and keeps the plan
 * list in step with the user's active subscriptions. fetchData loads cached user info and the plan
 * list, and loads app settings only when a value is missing. Each validation result stores the
 * user, rebuilds activatedPlanDetailMap keyed by plan id and passes it with planList to
 * SubscriptionUtils.handlePlanList before the list and image are refreshed. showErrorView points
 * the retry button at the request named by an ApiErrorType, and that retry reads whichever stored
 * purchase, subscription id or payment data it needs.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import com.android.billingclient.api.Purchase
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.AndroidEntryPoint

/**
 * Header and footer settings screen, which also lists the subscription plans that can be
 * bought through Google Play or Razorpay.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener, ExternalWalletListener {

    /**
     * Keyed by plan id, built from the user's subscriptions with entries lacking a plan id
     * dropped; for plan ids 3 and null it holds only key 3, and it is null when the user or its
     * subscriptions are null.
     */
    private var activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>? = null
    private var authUser: AuthUserEntity? = null
    /**
     * Must be assigned before the Razorpay retry button is clicked, because a lateinit read before
     * assignment throws.
     */
    private lateinit var generatedRazorpaySubscriptionId: String
    private var googleSubscriptionPurchase: Purchase? = null
    /**
     * Must be assigned before either result handler runs, since both pass it to
     * SubscriptionUtils.handlePlanList.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>
    private var razorpayPaymentData: String? = null
    /**
     * Set to true only after a success message is shown and never set back to false here.
     */
    private var shouldResetList = false
    private var supportContactNumber: String? = null

    /**
     * Identifies which request failed, so the retry button can repeat it.
     */
    enum class ApiErrorType {
        PLAN_LIST_FETCH_ERROR,
        ACTIVE_SUBSCRIPTION_DETAIL,
        VALIDATE_SUBSCRIPTION_RESULT,
        VALIDATE_GOOGLE_PAYMENT_RESULT,
        VALIDATE_RAZORPAY_PAYMENT_RESULT
    }

    /**
     * Success here means the returned user has at least one subscription; a null user keeps the
     * earlier authUser but still clears the plan map.
     */
    private fun handleValidateSubscriptionResult(authUserEntity: AuthUserEntity?) {
        if (!authUserEntity?.subscriptions.isNullOrEmpty()) {
            showSuccessMessage(getString(R.string.subscription_success_message))
            shouldResetList = true
        }
        authUserEntity?.let {
            this.authUser = it
        }
        updateUserDataUI(authUserEntity)
        updateProgressLoader()
        this.activatedPlanDetailMap =
            authUserEntity?.subscriptions?.filter { it.planId != null }?.associateBy { it.planId!! }
        SubscriptionUtils.handlePlanList(planList, this.activatedPlanDetailMap)
        updatePlanList()
        viewModel.updateImage()
    }

    private fun handleGooglePurchaseMessage(
        authUserEntity: AuthUserEntity?,
        subscriptionDetail: ActiveSubscriptionEntity?
    ) {
        // Unlike handleValidateSubscriptionResult, success is judged from the single purchased
        // subscription: it needs a plan id and an isActive byte equal to 1.
        if (subscriptionDetail?.planId != null && subscriptionDetail?.isActive == ("1").toByte()) {
            showSuccessMessage(getString(R.string.subscription_success_message))
            shouldResetList = true
        }
        authUserEntity?.let {
            this.authUser = it
        }
        updateUserDataUI(authUserEntity)
        updateProgressLoader()
        this.activatedPlanDetailMap =
            authUserEntity?.subscriptions?.filter { it.planId != null }?.associateBy { it.planId!! }
        SubscriptionUtils.handlePlanList(planList, this.activatedPlanDetailMap)
        updatePlanList()
        viewModel.updateImage()
    }

    private fun fetchData() {
        // App settings are requested when either value is null, so once both are set later calls
        // skip that request.
        if (CommonUtils.seldaVikContactNumber == null || SubscriptionUtils.stripePublishableKey == null) {
            this.subscriptionViewModel.fetchAppSettings()
        }
        viewModel.fetchAuthUserInfoCache()
        subscriptionViewModel.getPlanListCache()
    }

    private fun showShimmer() {
        binding.labelContactMessage.gone()
        binding.btnLetsChat.gone()
    }

    private fun hideShimmer() {
        binding.labelContactMessage.visible()
        binding.btnLetsChat.visible()
    }

    /**
     * A null message keeps the previous error text.
     */
    private fun showErrorView(message: String?, apiErrorType: ApiErrorType?) {
        message?.let {
            binding.labelErrorMessage.text = message
        }
        binding.scrollViewContainer.gone()
        binding.rlButtonBuy.gone()
        binding.llErrorContainer.visible()
        // Each call replaces the retry listener, while a null type leaves whatever listener was
        // set before.
        when (apiErrorType) {
            ApiErrorType.PLAN_LIST_FETCH_ERROR -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.getPlanListCache()
            }

            ApiErrorType.ACTIVE_SUBSCRIPTION_DETAIL -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.fetchActiveSubscriptionDetail()
            }

            ApiErrorType.VALIDATE_SUBSCRIPTION_RESULT -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.validateAndGetSubscriptionDetail()
            }

            ApiErrorType.VALIDATE_GOOGLE_PAYMENT_RESULT -> binding.btnTryAgain.setOnClickListener {
                // With no stored purchase the retry click does nothing.
                googleSubscriptionPurchase?.let {
                    subscriptionViewModel.validateGoogleSubscription(it)
                }
            }

            ApiErrorType.VALIDATE_RAZORPAY_PAYMENT_RESULT -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.validateRazorpayPayment(
                    generatedRazorpaySubscriptionId,
                    razorpayPaymentData
                )
            }

            else -> {

            }
        }
    }

    private fun hideErrorView() {
        binding.llErrorContainer.gone()
        binding.scrollViewContainer.visible()
        binding.rlButtonBuy.visible()
    }

    private fun updateProgressLoader() {
        if (isLoading()) {
            this.binding.pbSubscribeButton.visible()
        } else {
            this.binding.pbSubscribeButton.gone()
        }
    }

    private fun updateFooterButtonProgressLoader() {
        if (isLoading()) {
            // The label is cleared so only the progress bar shows inside the button; the else
            // branch restores it through updateFooterButtonText.
            this.binding.btnBuy.text = ""
            this.binding.pbBtnBuy.visible()
        } else {
            this.updateFooterButtonText()
            this.binding.pbBtnBuy.gone()
        }
    }

    private fun updateUserDataUI(authUserEntity: AuthUserEntity?) {
        updateProgressLoader()
    }

    private fun handleAppSettings() {
        this.supportContactNumber = CommonUtils.seldaVikContactNumber
        val stripePublishableKey = SubscriptionUtils.stripePublishableKey
        // Stripe is configured only with a non-empty key, so a null or empty key leaves
        // PaymentConfiguration untouched here.
        if (!stripePublishableKey.isNullOrEmpty()) {
            PaymentConfiguration.init(this, stripePublishableKey)
        }
    }
}
