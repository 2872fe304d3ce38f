/*
 * Routes a tap on a subscription plan to one of three outcomes: a contact-options sheet (WhatsApp
 * or email), a payment-options bottom sheet, or a base-plan alert. The choice depends on the plan
 * type, whether the user is pro, whether the plan is recurring, whether an upgrade is allowed, and
 * which provider sold the current plan. showPaymentOptionSheet repeats much of the same branching
 * to decide which payment cards to show. It then hides each card whose plan id is missing and
 * wires each card to dismiss the sheet and call handlePaymentMethodClick with a ProviderType.
 * planList must be assigned before any recurring pro-user path reads it.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Context
import android.content.Intent
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements Razorpay's PaymentResultWithDataListener and ExternalWalletListener, so the activity
 * itself is the listener type Razorpay checkout callbacks are delivered to.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener,
    ExternalWalletListener {

    /**
     * The one sheet reference shared by showPaymentOptionSheet and the click listeners: it blocks
     * a second sheet while one is visible and lets each option dismiss the current sheet.
     */
    private var paymentOptionsSheet: BaseBottomSheet? = null
    /**
     * Nullable and passed unchanged to CommonUtils.openWhatsApp by the sheet's chat button.
     */
    private var supportContactNumber: String? = null
    /**
     * lateinit, so any recurring pro-user branch that calls getCurrentActiveBasePlan or
     * canUserUpgrade before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>

    companion object {

        // Builds an explicit intent with no extras; the caller decides how to start it.
        fun getStartIntent(context: Context): Intent {
            return Intent(context, HeaderFooterSettingsActivity::class.java)
        }
    }

    /**
     * Compared by string with SubscriptionUtils.planType. A plan type matching none of these
     * values falls through both branches of onClickSubscribeButton, so the tap does nothing.
     */
    enum class PlanType(val type: String) {
        BASE("base"),
        MULTI_USER("multi-user"),
        ADDON("addon"),
        CUSTOM("custom"),
    }

    /**
     * Compared by string with getPlanProviderType in the upgrade branch. A provider matching none
     * of the handled values hits no `when` arm, and the method still returns, so nothing is shown.
     */
    enum class ProviderType(val provider: String) {
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay"),
    }

    /**
     * Decision order: an invalid plan id goes to contact options. An inactive base plan goes to
     * payment unless the user is pro and the plan is recurring. Multi-user, addon and custom plans
     * need a pro user. Example: a pro user taps an inactive recurring base plan that
     * canUserUpgrade accepts, and the current plan's provider is GOOGLE, so the payment sheet
     * opens.
     */
    private fun onClickSubscribeButton(selectedPlan: SubscriptionPlanWithPricing) {
        // Without a valid plan id no payment can start, so support is offered instead. If the plan
        // name is null, Kotlin interpolation puts the text "null" in the message.
        if (SubscriptionUtils.isValidPlanIdAvailable(selectedPlan).not()) {
            val whatsappInitMessage =
                CommonUtils.getWhatsappInitMessage(sessionManager) + "\nFor ${selectedPlan.subscriptionPlanEntity?.name} :"
            val emailInitMessage = CommonUtils.getEmailInitMessage(sessionManager)
            showContactOptionsBottomSheet(
                getString(R.string.contact_us_option_sheet_subtitle),
                whatsappInitMessage,
                emailInitMessage
            )
            return
        }
        // Checked in this order: BASE, then MULTI_USER, ADDON or CUSTOM; an activated base plan
        // matches neither branch and does nothing.
        val planType = SubscriptionUtils.planType(selectedPlan)

        // return if already activate
        if (planType == PlanType.BASE.type && SubscriptionUtils.isPlanActivated(selectedPlan).not()) {

            // if specific plan go for payment
            if (SubscriptionUtils.isProUser()) {

                // check if new selected subscription relate to recurring plan or not
                val selectedSubscriptionIsRecurring =
                    selectedPlan.subscriptionPlanEntity?.isRecurring == 1

                // Every path inside this block ends in a return, so the showPaymentOptionSheet
                // call after it runs only for non-pro users or non-recurring plans.
                if (selectedSubscriptionIsRecurring) {

                    // get current active plan
                    val currentActivePlan = SubscriptionUtils.getCurrentActiveBasePlan(planList = planList)

                    // if user can upgrade to the selected plan, the current plan's provider decides what to show
                    if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                        // currentActivePlan may be null here and is passed as is.
                        val planProviderType = SubscriptionUtils.getPlanProviderType(currentActivePlan)
                        when (planProviderType) {
                            ProviderType.DIRECT.provider -> {
                                // WhatsApp and email get the same suffix, both built from the
                                // WhatsApp-named string resource, followed by the plan name and
                                // two newlines.
                                val whatsappInitMessage =
                                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                val emailInitMessage =
                                    CommonUtils.getEmailInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                showContactOptionsBottomSheet(
                                    getString(R.string.subscription_direct_plan_upgrade_not_allowed_message, "Direct"),
                                    whatsappInitMessage,
                                    emailInitMessage
                                )
                            }

                            // For these providers the payment sheet itself decides which cards
                            // appear.
                            ProviderType.STRIPE.provider,
                            ProviderType.RAZORPAY.provider,
                            ProviderType.GOOGLE.provider -> {
                                showPaymentOptionSheet(selectedPlan)
                            }

                            // plan bought on iPhone can't be upgraded here, so offer contact options
                            ProviderType.APPLE.provider -> {
                                // The provider string from the current plan is passed into the
                                // message resource along with the word "iPhone".
                                val whatsappInitMessage =
                                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                val emailInitMessage =
                                    CommonUtils.getEmailInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                showContactOptionsBottomSheet(
                                    getString(
                                        R.string.subscription_base_plan_provider_not_listed_in_android,
                                        planProviderType,
                                        "iPhone"
                                    ),
                                    whatsappInitMessage,
                                    emailInitMessage
                                )
                            }
                        }
                        // Stops the method so it does not fall through to the general
                        // showPaymentOptionSheet call below.
                        return
                    } else {

                        // otherwise allow to change same plan
                        val currentActiveSubscriptionEntity =
                            currentActivePlan?.activeSubscriptionEntity
                        // With no upgrade allowed, the sheet opens only when there is no active
                        // subscription. With an active one, the method reaches the return below
                        // and shows nothing.
                        if (currentActiveSubscriptionEntity == null) {
                            showPaymentOptionSheet(selectedPlan)
                            return
                        }
                    }

                    return
                }
            }

            // otherwise allow to select payment method list
            showPaymentOptionSheet(selectedPlan)

            //  uses this process for Multi-user plan or addon, then show alert
        } else if (planType == PlanType.MULTI_USER.type
            || planType == PlanType.ADDON.type
            || planType == PlanType.CUSTOM.type
        ) {

            // if user active any of [base] plan type then purchase this type, otherwise show alert
            if (SubscriptionUtils.isProUser()) {

                // if specific plan is activated, then return
                if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
                    // An already active add-on, multi-user or custom plan returns silently with no
                    // message.
                    return
                }

                showPaymentOptionSheet(selectedPlan)
            } else {
                // Non-pro users cannot buy these plan types, so they see an alert instead of
                // payment options.
                showBasePlanValidationAlertDialog()
            }
        }
    }

    /**
     * Builds the sheet in three stages: plan name and price, card visibility by plan state, then
     * hiding cards whose provider plan id is empty. The last stage runs after the branching, so it
     * overrides whatever the branches made visible.
     */
    private fun showPaymentOptionSheet(selectedPlan: SubscriptionPlanWithPricing) {
        // Keeps repeated taps from stacking sheets while one is showing.
        if (paymentOptionsSheet?.isVisible == true) return
        // Each call builds a new sheet and overwrites the reference the click listeners dismiss.
        paymentOptionsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_payment_options,
            R.style.BottomSheetStyle,
            cancelable = true,
            onViewCreated = { _, bind, _, _ ->
                val binding = (bind as DialogSheetPaymentOptionsBinding)

                // set subscription plan info
                binding.labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name
                if (selectedPlan.subscriptionPlanPricingEntity?.fmtPrice.isNullOrEmpty()) {
                    // A null or empty formatted price hides the label instead of showing a blank
                    // one.
                    gone(binding.labelPlanPrice)
                } else {
                    // The formatted price is followed directly by whatever getPlanPeriod returns,
                    // with no separator between them.
                    binding.labelPlanPrice.text =
                        "${selectedPlan.subscriptionPlanPricingEntity?.fmtPrice}${
                            SubscriptionUtils.getPlanPeriod(selectedPlan)
                        }"
                }

                val planType = SubscriptionUtils.planType(selectedPlan)
                if (planType == PlanType.BASE.type && SubscriptionUtils.isPlanActivated(selectedPlan).not()) {

                    // if specific plan go for payment
                    if (SubscriptionUtils.isProUser()) {

                        // check if new selected subscription relate to recurring plan or not
                        val selectedSubscriptionIsRecurring =
                            selectedPlan.subscriptionPlanEntity?.isRecurring == 1
                        // Runs first, so the Google-only visibility set below takes precedence
                        // over the country-specific layout.
                        if (selectedSubscriptionIsRecurring) {
                            manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                            // get current active plan
                            val currentActivePlan = SubscriptionUtils.getCurrentActiveBasePlan(planList = planList)

                            // on upgrade, a Google plan can only be upgraded through Google
                            if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                                // With no current plan, the country-specific layout stays as set
                                // above.
                                if (currentActivePlan != null) {
                                    // A plan bought through Google leaves only the Google card;
                                    // any other provider hides the Google card.
                                    if (SubscriptionUtils.getPlanProviderType(currentActivePlan) == ProviderType.GOOGLE.provider) {
                                        visible(binding.cardGooglePayment)
                                        gone(binding.cardRecommendedPayment)
                                        gone(binding.cardRazorpayPayment)
                                    } else {
                                        gone(binding.cardGooglePayment)
                                    }
                                }
                            } else {

                                // otherwise allow to change same plan
                                val currentActiveSubscriptionEntity =
                                    currentActivePlan?.activeSubscriptionEntity
                                // When an active subscription exists,
                                // manageCountrySpecificPaymentOptionUI is not called, so the cards
                                // keep their layout defaults apart from the id checks below.
                                if (currentActiveSubscriptionEntity == null) {
                                    manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                                }
                            }
                        } else {
                            manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                        }
                    } else {
                        manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                    }
                } else if (planType == PlanType.MULTI_USER.type
                    || planType == PlanType.ADDON.type
                    || planType == PlanType.CUSTOM.type
                ) {
                    // For multi-user, addon or custom plans the layout is always country-specific;
                    // an active base plan gets neither branch.
                    manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                }

                // hide payment options the plan has no id for
                if (selectedPlan.subscriptionPlanEntity?.googlePlanId.isNullOrEmpty()) {
                    // Runs after the branching above, so a plan with no Google id never shows the
                    // Google card, even for a Google-bought current plan.
                    gone(binding.cardGooglePayment)
                }

                if (selectedPlan.subscriptionPlanEntity?.stripePlanId.isNullOrEmpty()) {
                    gone(binding.cardRecommendedPayment)
                }

                if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
                    // The Razorpay id is checked only for recurring plans; a non-recurring plan
                    // keeps the Razorpay card whether or not it has an id.
                    if (selectedPlan.subscriptionPlanEntity?.razorpayPlanId.isNullOrEmpty()) {
                        gone(binding.cardRazorpayPayment)
                    }
                }

                // on click of card payment
                binding.llCardPaymentOption.setOnClickListener {
                    // Each option dismisses the sheet before handing the plan to
                    // handlePaymentMethodClick with its provider.
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.STRIPE, selectedPlan)
                }

                // on click of razorpay plan button
                binding.cardRazorpayPayment.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.RAZORPAY, selectedPlan)
                }

                // on click of google payment
                binding.llGooglePaymentOption.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.GOOGLE, selectedPlan)
                }

                // on click of let's chat button to continue
                binding.btnLetsChat.setOnClickListener {
                    // The chat button leaves the sheet open and adds the plan name to the WhatsApp
                    // message, as in the invalid-id path.
                    val whatsappInitMessage =
                        CommonUtils.getWhatsappInitMessage(sessionManager) + "\nFor ${selectedPlan.subscriptionPlanEntity?.name} :"
                    CommonUtils.openWhatsApp(
                        this@HeaderFooterSettingsActivity,
                        sessionManager,
                        this@HeaderFooterSettingsActivity.supportContactNumber,
                        CommonUtils.seldaVikContactEmail,
                        whatsappInitMessage
                    )
                }
            },
            isExpanded = true
        )
        // Shown with an empty tag; the reference kept in paymentOptionsSheet is how the sheet is
        // found again.
        paymentOptionsSheet?.show(supportFragmentManager, "")
    }

}
