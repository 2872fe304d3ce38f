/*
 * Decides which payment options a subscription plan offers and sends the chosen plan to Stripe,
 * Razorpay or Google Play billing. The payment sheet shows or hides its option cards based on the
 * app locale, the build flavor, whether Play subscriptions are supported, and the plan's recurring
 * flag. The click handler dispatches on the plan type string and the provider: Stripe and Razorpay
 * requests go to the view model, while Google requests first check activation and Pro status
 * against planList. Each Google purchase or upgrade starts a billingHelper flow and then asks the
 * view model for a Google payment intent for the plan id.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.util.Log
import android.view.ViewGroup
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.utils.BuildFlavorUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding?>(), PaymentResultWithDataListener,
    ExternalWalletListener {

    private val TAG = HeaderFooterSettingsActivity::class.java.simpleName

    /**
     * Nullable; when it is null, every Play billing call and support check here is skipped, and
     * the support check counts as false.
     */
    private var billingHelper: BillingHelper? = null

    /**
     * Must be assigned before any Google branch runs, because the upgrade checks read it; reading
     * it unassigned throws.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>

    /**
     * The type strings are compared against SubscriptionUtils.planType, so they must match those
     * values exactly.
     */
    enum class PlanType(val type: String) {
        BASE("base"),
        MULTI_USER("multi-user"),
        ADDON("addon"),
        CUSTOM("custom")
    }

    enum class ProviderType(val provider: String) {
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay")
    }

    /**
     * The locale rules run first, and the recurring rule then overrides them. For example, with
     * "en-IN" on the matching flavor and a recurring plan, Razorpay is shown and then hidden
     * again, and Google is shown only if subscriptions are supported, so both cards can end up
     * hidden.
     */
    private fun manageCountrySpecificPaymentOptionUI(
        bind: DialogSheetPaymentOptionsBinding,
        selectedPlan: SubscriptionPlanWithPricing
    ) {
        // Uses the app locale's language tag, for example "en-IN", as the country signal, not the
        // currency code.
        val userCurrency = CurrencyUtils.getAppLocale().toLanguageTag()
        if (userCurrency.isNotEmpty()) {
            // Indian locale on the Quotation Maker app pays through Razorpay instead of Google
            if (userCurrency == "en-IN" && BuildFlavorUtils.isQuotationMakerApp) {
                gone(bind.cardGooglePayment)
                visible(bind.cardRazorpayPayment)
            } else {
                gone(bind.cardRazorpayPayment)
                // Google is offered only when the billing helper exists and reports subscription
                // support.
                if (billingHelper?.areSubscriptionsSupported() == true) {
                    visible(bind.cardGooglePayment)
                } else {
                    gone(bind.cardGooglePayment)
                    // With Google hidden, the recommended card gets horizontal and bottom margins
                    // and a zero top margin.
                    val cardParams = bind.cardRecommendedPayment.layoutParams as ViewGroup.MarginLayoutParams
                    cardParams.setMargins(
                        resources.getDimensionPixelSize(R.dimen.screen_horizontal_space),
                        0,
                        resources.getDimensionPixelSize(R.dimen.screen_horizontal_space),
                        resources.getDimensionPixelSize(R.dimen.bottom_sheet_bottom_space)
                    )
                    bind.cardRecommendedPayment.layoutParams = cardParams
                }
            }
        }

        // Recurring plans are not offered through Razorpay
        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
            // A recurring plan never shows Razorpay, whatever the locale block decided.
            gone(bind.cardRazorpayPayment)
            if (billingHelper?.areSubscriptionsSupported() == true) {
                visible(bind.cardGooglePayment)
            }
        }
    }


    private fun handlePaymentMethodClick(
        providerType: ProviderType,
        selectedPlan: SubscriptionPlanWithPricing
    ) {
        // Plan types other than the four enum values fall through both branches, and nothing
        // happens.
        val planType = SubscriptionUtils.planType(selectedPlan)
        if (planType == PlanType.BASE.type) {
            when (providerType) {
                ProviderType.STRIPE -> {
                    generateStripePaymentRemote(selectedPlan)
                }

                ProviderType.RAZORPAY -> {
                    generateRazorpayPaymentRemote(selectedPlan)
                }

                ProviderType.GOOGLE -> {
                    Log.i(TAG, "handleSubscribeClick: Google plan upgrade")
                    // A plan that is already activated is never bought again through Google.
                    if (!SubscriptionUtils.isPlanActivated(selectedPlan)) {
                        // Only a Pro user choosing a recurring plan takes the upgrade path;
                        // everyone else buys directly.
                        if (SubscriptionUtils.isProUser()
                            && selectedPlan.subscriptionPlanEntity?.isRecurring == 1
                        ) {
                            // If the user cannot upgrade but a base plan still has an active
                            // subscription, neither call runs and the click does nothing.
                            if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                                // User is Pro User
                                Log.i(TAG, "handleSubscribeClick: Google Upgrade plan")
                                upgradeGooglePlan(selectedPlan)
                            } else if (SubscriptionUtils.getCurrentActiveBasePlan(planList)?.activeSubscriptionEntity == null) {
                                // Reached only when no active base plan has a subscription entity,
                                // so this is treated as a fresh purchase.
                                googlePlanPurchase(selectedPlan)
                            }
                        } else {
                            googlePlanPurchase(selectedPlan)
                        }
                    }
                }

                else -> {

                }
            }
        } else if (planType == PlanType.MULTI_USER.type || planType == PlanType.ADDON.type || planType == PlanType.CUSTOM.type) {
            when (providerType) {

                ProviderType.STRIPE -> {
                    generateStripePaymentRemote(selectedPlan)

                }

                ProviderType.RAZORPAY -> {
                    generateRazorpayPaymentRemote(selectedPlan)
                }

                ProviderType.GOOGLE -> {
                    // Only allow to purchase add-on, multi-user or custom plan if user base plan is pro
                    if (!SubscriptionUtils.isProUser()) {
                        // Add-on, multi-user and custom plans bought through Google require an
                        // active Pro base plan first.
                        showErrorMessage(
                            null,
                            getString(R.string.subscription_base_plan_not_active),
                            null
                        )
                    } else {
                        if (!SubscriptionUtils.isPlanActivated(selectedPlan)) {
                            googlePlanPurchase(selectedPlan)
                        }
                    }
                }

                else -> {

                }
            }
        }
    }


    private fun generateStripePaymentRemote(selectedPlan: SubscriptionPlanWithPricing) {
        // A plan without an id sends no Stripe request.
        selectedPlan.subscriptionPlanEntity?.id?.let {
            subscriptionViewModel?.generateStripePaymentIntent(
                it
            )
        }
    }

    private fun generateRazorpayPaymentRemote(selectedPlan: SubscriptionPlanWithPricing) {
        val planId = selectedPlan.subscriptionPlanEntity?.id

        // The view model receives both the id and the whole plan object.
        subscriptionViewModel?.getRazorpaySubscriptionId(planId!!, selectedPlan)
    }


    private fun googlePlanPurchase(selectedPlan: SubscriptionPlanWithPricing) {
        Log.i(
            TAG,
            "googlePlanPurchase => googlePlanBaseId: ${selectedPlan.subscriptionPlanEntity?.googlePlanBaseId}"
        )
        // Recurring plans go through the subscription flow, and one-time plans go through the
        // in-app purchase flow; both require a Google plan base id, otherwise nothing happens.
        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
            if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null) {
                // The payment intent request below is made right after the billing flow is
                // launched, without waiting for its result.
                billingHelper?.subscribe(
                    this@HeaderFooterSettingsActivity,
                    selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                    null,
                    sessionManager
                )
                if (selectedPlan.subscriptionPlanEntity?.id != null) {
                    subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
                }
            }
        } else {
            if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null) {
                // Passes false as the third argument of the one-time purchase.
                billingHelper?.buyInApp(
                    this@HeaderFooterSettingsActivity,
                    selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                    false,
                    sessionManager
                )
                if (selectedPlan.subscriptionPlanEntity?.id != null) {
                    subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
                }
            }

        }
    }

    // Google plan upgrade
    private fun upgradeGooglePlan(selectedPlan: SubscriptionPlanWithPricing) {
        Log.i(
            TAG,
            "upgradeGooglePlan => googlePlanBaseId: ${selectedPlan.subscriptionPlanEntity?.googlePlanBaseId}"
        )
        // An upgrade needs both the target plan's Google base id and the provider subscription id
        // of the currently activated base plan; if either is missing, no upgrade starts.
        if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null && SubscriptionUtils.getBaseActivatedPlanProviderSubscriptionId(
                planList
            ) != null
        ) {
            // The active base plan's provider subscription id is looked up a second time here and
            // force-unwrapped, relying on the non-null check just above.
            billingHelper?.upgradeOrDowngradeSubscription(
                this@HeaderFooterSettingsActivity,
                selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                "",
                2,
                SubscriptionUtils.getBaseActivatedPlanProviderSubscriptionId(planList)!!,
                sessionManager
            )
            // As with a fresh purchase, the payment intent request follows the upgrade launch when
            // the plan has an id.
            if (selectedPlan.subscriptionPlanEntity?.id != null) {
                subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
            }
        }
    }
}
