/*
 * Shows subscription plans in one of two lists, recurring or one-time, and sets the buy button's
 * label from the header/footer setting and one particular plan. updatePlanList drives the flow: it
 * picks the tab, hands the filtered plans and lastSubscription to planListAdapter, looks up
 * headerFooterPlan by slug, and then refreshes the button text. planList is shared by all of these
 * steps and has to be assigned before any of them can run.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.subscription.PlanListAdapter
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the Razorpay listener interfaces, so it receives payment results and external wallet
 * events.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener, ExternalWalletListener {

    private lateinit var planList: List<SubscriptionPlanWithPricing>
    private lateinit var planListAdapter: PlanListAdapter
    /**
     * 0 selects the recurring list, and any other value selects the one-time list.
     */
    private var selectedTab = 0
    private var lastSubscription: ActiveSubscriptionDetailResult.LastSubscription? = null
    /**
     * Stays null when no plan in planList has the slug "PremiumTemplateLifetime".
     */
    private var headerFooterPlan: SubscriptionPlanWithPricing? = null

    private fun setSubscriptionPlanList() {
        // Returns without touching the adapter while planList is still unassigned.
        if (!::planList.isInitialized) return
        // A plan whose entity is null, or whose isRecurring is neither 1 nor 0, appears in neither
        // list.
        val subscriptionList = planList.filter { it.subscriptionPlanEntity?.isRecurring == 1 }
        planListAdapter.updateList(
            SubscriptionUtils.planListSection(subscriptionList as MutableList<SubscriptionPlanWithPricing>),
            lastSubscription
        )
    }

    private fun setOneTimePlanList() {
        if (!::planList.isInitialized) return
        val oneTimeList = planList.filter { it.subscriptionPlanEntity?.isRecurring == 0 }
        planListAdapter.updateList(
            SubscriptionUtils.planListSection(oneTimeList as MutableList<SubscriptionPlanWithPricing>),
            lastSubscription
        )
    }

    private fun updatePlanList() {
        // For pro users, the tab follows the active base plan: recurring plans give 0 and others
        // give 1. If no active base plan is found, the previous tab is kept.
        if (SubscriptionUtils.isProUser) {
            SubscriptionUtils.getCurrentActiveBasePlan(planList)?.let {
                selectedTab = if (it.subscriptionPlanEntity?.isRecurring == 1) {
                    0
                } else {
                    1
                }
            }
        }
        when (selectedTab) {
            0 -> setSubscriptionPlanList()
            else -> setOneTimePlanList()
        }
        // Looked up after the lists are refreshed, so the button text always reflects the current
        // planList.
        headerFooterPlan =
            planList.find { it.subscriptionPlanEntity?.slug == "PremiumTemplateLifetime" }
        updateFooterButtonText()
    }

    private fun updateFooterButtonText() {
        // When header/footer is enabled, the button always shows the save label, whatever the
        // plan.
        if (!AppSettingsUtils.isHeaderFooterEnabled()) {
            // Without the plan, or without a valid plan id for it, the button falls back to
            // contact-us.
            if (headerFooterPlan == null || !SubscriptionUtils.isValidPlanIdAvailable(headerFooterPlan!!)) {
                binding.btnBuy.text =
                    getString(R.string.header_footer_template_settings_footer_button_contact_us)
                return
            }
            binding.btnBuy.text = buildString {
                append(getString(R.string.header_footer_template_settings_footer_button_buy))
                // Price and validity are only shown when the plan has pricing details
                headerFooterPlan?.subscriptionPlanPricingEntity?.let { pricing ->
                    val price = pricing.fmtPrice?.ifBlank { null }
                    val validity = SubscriptionUtils.getPlanValidity(headerFooterPlan!!).ifBlank { null }
                    // Example: a price of "499" and a validity of "1 year" add a second line
                    // reading "499 @ 1 year". A price alone adds just "499", and if neither is
                    // present no second line is added.
                    if (price != null || validity != null) {
                        append("\n")
                        append(
                            listOfNotNull(price, validity).joinToString(" @ ")
                        )
                    }
                }
            }
        } else {
            binding.btnBuy.text =
                getString(R.string.header_footer_template_settings_footer_button_save)
        }
    }

}
