/*
 * Prepares subscription plan lists for display and decides what the subscribe button shows for a
 * chosen plan. A typical path is filterPlans to drop CUSTOM plans, then sortPlanList to group them
 * by type, then handlePlanList to attach each plan's active subscription, then planListSection to
 * insert header rows. handlePlanList must run before the button and upgrade checks, because those
 * checks read activeSubscriptionEntity. subscribeButtonTitle and canUserUpgrade share one price
 * comparison against the first active BASE plan. Both are gated by the app-wide
 * anyBasePlanActivated flag, while the remaining helpers read provider ids, cached settings and
 * period labels.
 */
package com.seldavik.quotationpro.ui.subscription

import android.content.Context
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache

object SubscriptionUtils {

    /**
     * Keeps every plan whose type differs from CUSTOM's, building a new list so the caller's list
     * is left unchanged.
     */
    fun filterPlans(planList: MutableList<SubscriptionPlanWithPricing>): List<SubscriptionPlanWithPricing> {
        return planList.filter {
            it.subscriptionPlanEntity?.type != SubscriptionActivity.PlanType.CUSTOM.type
        }.toMutableList()
    }

    /**
     * sortedBy is stable, so plans keep their incoming order within a rank, and any other type,
     * including a null entity, ranks last. Example: [ADDON a, BASE b, X c, BASE d] gives [b, d, a,
     * c].
     */
    fun sortPlanList(planList: List<SubscriptionPlanWithPricing>): MutableList<SubscriptionPlanWithPricing> {
        val sortedList = planList.sortedBy { plan ->
            when (plan.subscriptionPlanEntity?.type) {
                SubscriptionActivity.PlanType.BASE.type -> 0
                SubscriptionActivity.PlanType.ADDON.type -> 1
                SubscriptionActivity.PlanType.MULTI_USER.type -> 2
                else -> 3
            }
        }
        return sortedList.toMutableList()
    }

    /**
     * Mutates each plan in place and sets every plan's activeSubscriptionEntity on each call, so a
     * value left from an earlier map does not survive a later call without a match.
     */
    fun handlePlanList(
        planList: List<SubscriptionPlanWithPricing>,
        activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>?
    ) {
        planList.forEach { plan ->
            val planId = plan.subscriptionPlanEntity?.id?.toLong()
            // A null map clears the active subscription of every plan.
            if (activatedPlanDetailMap != null && activatedPlanDetailMap.containsKey(planId)) {
                plan.activeSubscriptionEntity = activatedPlanDetailMap[planId]
            } else {
                plan.activeSubscriptionEntity = null
            }
        }
    }

    /**
     * Expects input already grouped by type, as sortPlanList returns it; otherwise a type can get
     * several headers. A header row is a SubscriptionPlanWithPricing with null entities and only
     * planTypeHeader set. MULTI_USER gets no header of its own, so its rows fall under the section before
     * them. Example: [BASE, BASE, ADDON, MULTI_USER] gives [hdr BASE, BASE, BASE, hdr ADDON,
     * ADDON, MULTI_USER]. Empty input gives an empty list.
     */
    fun planListSection(sorted: List<SubscriptionPlanWithPricing>): MutableList<SubscriptionPlanWithPricing> {
        val finalList = mutableListOf<SubscriptionPlanWithPricing>()
        sorted.forEachIndexed { index, sub ->
            if (index == 0) {
                // The first row always gets a header, even when it is MULTI_USER, because the
                // MULTI_USER exclusion applies only in the else branch. Example: [MULTI_USER]
                // gives [hdr MULTI_USER, MULTI_USER].
                finalList.add(0, SubscriptionPlanWithPricing(
                    null,
                    null,
                    planTypeHeader = sub.subscriptionPlanEntity?.type
                ))
            } else {
                val subscriptionPlanWithPricingType: String? = sorted[index].subscriptionPlanEntity?.type
                val subscriptionPlanWithPricingType1: String? = sorted[index - 1].subscriptionPlanEntity?.type
                // Null types compare equal, so consecutive plans without an entity share one
                // header.
                if (subscriptionPlanWithPricingType != subscriptionPlanWithPricingType1) {
                    if (sorted[index].subscriptionPlanEntity?.type != SubscriptionActivity.PlanType.MULTI_USER.type) {
                        finalList.add(
                            SubscriptionPlanWithPricing(
                                null,
                                null,
                                planTypeHeader = sorted[index].subscriptionPlanEntity?.type
                            )
                        )
                    }
                }
            }
            // The plan is appended after any header just added, so each header sits directly above
            // its first row.
            finalList.add(sub)
        }
        return finalList
    }

    /**
     * The strings that the label helpers below compare against subscriptionPlanEntity.period.
     */
    enum class PlanPeriod(val period: String) {
        YEARLY("yearly"),
        LIFETIME("lifetime")
    }

    /**
     * Only meaningful after handlePlanList has filled in activeSubscriptionEntity.
     */
    fun isPlanActivated(selectedPlan: SubscriptionPlanWithPricing): Boolean {
        return selectedPlan.activeSubscriptionEntity != null
    }

    /**
     * Either provider id is enough. A plan with neither id gets the contact button in
     * subscribeButtonTitle.
     */
    fun isValidPlanIdAvailable(selectedPlan: SubscriptionPlanWithPricing): Boolean {
        return selectedPlan.subscriptionPlanEntity?.stripePlanId.isNullOrEmpty().not()
                || selectedPlan.subscriptionPlanEntity?.googlePlanId.isNullOrEmpty().not()
    }

    /**
     * Checks run in order: the provider-id check first, then rules per type, and every path
     * returns. canUpgrade is true only on the branch that mirrors canUserUpgrade's true case,
     * which here also needs a provider plan id.
     */
    fun subscribeButtonTitle(
        context: Context,
        selectedPlan: SubscriptionPlanWithPricing,
        planList: List<SubscriptionPlanWithPricing>
    ): SubscribeButtonInfo {
        if (!isValidPlanIdAvailable(selectedPlan)) {
            return SubscribeButtonInfo(
                title = context.getString(R.string.subscription_button_contact_us),
                isEnabled = true,
                isVisible = true,
                backgroundTint = context.getColor(R.color.button_background),
                titleTextColor = context.getColor(R.color.button_text),
                canUpgrade = false
            )
        }
        // A null type, as on a header row, falls to the else branch and gets a plain Subscribe
        // button.
        val planType = planType(selectedPlan)
        when (planType) {
            SubscriptionActivity.PlanType.BASE.type -> {
                // Check if base plan is subscribed
                if (selectedPlan.activeSubscriptionEntity != null) {
                    return SubscribeButtonInfo(
                        title = context.getString(R.string.subscription_button_active),
                        isEnabled = false,
                        isVisible = true,//Keep true for different background
                        backgroundTint = context.getColor(R.color.subscription_plan_active_plan_background),
                        titleTextColor = context.getColor(R.color.button_text),
                        canUpgrade = false
                    )
                } else {
                    // isProUser reads a global flag, not planList, so the two can disagree. If the
                    // flag is set but the list holds no active BASE plan, both lookups below find
                    // nothing and Subscribe is shown.
                    if (isProUser()) {
                        //Only recurring plans are checked for upgrade
                        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
                            //If any base plan is active, compare the prices of the plans to check for upgrading
                            val currentBasePlan =
                                planList.firstOrNull { it.activeSubscriptionEntity != null && planType(it) == SubscriptionActivity.PlanType.BASE.type }
                            // Missing prices count as 0.0. Example: the active base plan costs
                            // 49.0. Selecting 99.0 gives Upgrade, while selecting 29.0 or 49.0
                            // falls through.
                            if (currentBasePlan != null) {
                                val selectedPlanAmount =
                                    selectedPlan.subscriptionPlanEntity?.originalPrice ?: 0.0
                                val currentPlanAmount =
                                    currentBasePlan.subscriptionPlanEntity?.originalPrice ?: 0.0
                                if (selectedPlanAmount > currentPlanAmount) {
                                    return SubscribeButtonInfo(
                                        title = context.getString(R.string.subscription_button_upgrade),
                                        isEnabled = true,
                                        isVisible = true,
                                        backgroundTint = context.getColor(R.color.button_background),
                                        titleTextColor = context.getColor(R.color.button_text),
                                        canUpgrade = true
                                    )
                                }
                            }
                            // Uses the same predicate as currentBasePlan, so on fall-through it
                            // finds an active base plan exactly when one was found above. The
                            // hidden branch is therefore reached only when the selected plan is
                            // not pricier.
                            val activeBasePlan = getCurrentActiveBasePlan(planList)
                            if (activeBasePlan?.activeSubscriptionEntity == null) {
                                return SubscribeButtonInfo(
                                    title = context.getString(R.string.subscription_button_subscribe),
                                    isEnabled = true,
                                    isVisible = true,
                                    backgroundTint = context.getColor(R.color.button_background),
                                    titleTextColor = context.getColor(R.color.button_text),
                                    canUpgrade = false
                                )
                            } else {
                                //Keep the 'Subscribe' button hidden
                                return SubscribeButtonInfo(
                                    title = "",
                                    isEnabled = false,
                                    isVisible = false,
                                    backgroundTint = context.getColor(R.color.button_background),
                                    titleTextColor = context.getColor(R.color.button_text),
                                    canUpgrade = false
                                )
                            }
                        }
                    }
                    // Reached by users without the pro flag and by pro users looking at a BASE
                    // plan whose isRecurring is not 1.
                    return SubscribeButtonInfo(
                        title = context.getString(R.string.subscription_button_subscribe),
                        isEnabled = true,
                        isVisible = true,
                        backgroundTint = context.getColor(R.color.button_background),
                        titleTextColor = context.getColor(R.color.button_text),
                        canUpgrade = false
                    )
                }
            }
            // ADDON and MULTI_USER look only at their own activation, not at whether a base plan
            // is active.
            SubscriptionActivity.PlanType.MULTI_USER.type,
            SubscriptionActivity.PlanType.ADDON.type -> {
                return if (isPlanActivated(selectedPlan)) {
                    SubscribeButtonInfo(
                        title = context.getString(R.string.subscription_button_active),
                        isEnabled = false,
                        isVisible = true,//Keep true for different background
                        backgroundTint = context.getColor(R.color.subscription_plan_active_plan_background),
                        titleTextColor = context.getColor(R.color.button_text),
                        canUpgrade = false
                    )
                } else {
                    SubscribeButtonInfo(
                        title = context.getString(R.string.subscription_button_subscribe),
                        isEnabled = true,
                        isVisible = true,
                        backgroundTint = context.getColor(R.color.button_background),
                        titleTextColor = context.getColor(R.color.button_text),
                        canUpgrade = false
                    )
                }
            }
            else -> {
                // Covers unknown types and plans without an entity.
                return SubscribeButtonInfo(
                    title = context.getString(R.string.subscription_button_subscribe),
                    isEnabled = true,
                    isVisible = true,
                    backgroundTint = context.getColor(R.color.button_background),
                    titleTextColor = context.getColor(R.color.button_text),
                    canUpgrade = false
                )
            }
        }
    }

    /**
     * Returns null when the plan has no entity, which is the case for header rows built by
     * planListSection.
     */
    fun planType(selectedPlan: SubscriptionPlanWithPricing) =
        selectedPlan.subscriptionPlanEntity?.type

    /**
     * Returns true only for an inactive, recurring BASE plan priced above the first active BASE
     * plan while the pro flag is set. ADDON and MULTI_USER give false whether or not they are
     * active. Unlike subscribeButtonTitle, this method does not check provider plan ids.
     */
    fun canUserUpgrade(
        selectedPlan: SubscriptionPlanWithPricing,
        planList: List<SubscriptionPlanWithPricing>
    ): Boolean {
        val planType = planType(selectedPlan)
        when (planType) {
            SubscriptionActivity.PlanType.BASE.type -> {
                if (isPlanActivated(selectedPlan)) {
                    return false
                }
                if (isProUser()) {
                    //Only recurring plans are checked for upgrade
                    if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
                        //If any base plan is active, compare the prices of the plans to check for upgrading
                        val currentBasePlan =
                            planList.firstOrNull { it.activeSubscriptionEntity != null && planType(it) == SubscriptionActivity.PlanType.BASE.type }
                        if (currentBasePlan != null) {
                            val selectedPlanAmount =
                                selectedPlan.subscriptionPlanEntity?.originalPrice ?: 0.0
                            val currentPlanAmount =
                                currentBasePlan.subscriptionPlanEntity?.originalPrice ?: 0.0
                            if (selectedPlanAmount > currentPlanAmount) {
                                //We can upgrade the user to the higher plan
                                return true
                            }
                        }
                        // Equal or lower prices, or no active base plan in the list, give false
                        // here.
                        return false
                    } else {
                        //Can't upgrade to a one time payment plan
                        return false
                    }
                } else {
                    //No upgrade as no base plan is active
                    return false
                }
            }

            SubscriptionActivity.PlanType.MULTI_USER.type,
            SubscriptionActivity.PlanType.ADDON.type -> {
                if (isPlanActivated(selectedPlan)) {//If paid can't do any updates in Multi User Plan/Addon Plan
                    return false
                }
            }

            else -> {
                return false
            }
        }
        // Inactive ADDON and MULTI_USER plans fall through the when to this point.
        return false
    }

    /**
     * Gives an empty string when the plan is null, has no active subscription or has no provider.
     */
    fun getPlanProviderType(selectedPlan: SubscriptionPlanWithPricing?): String {
        return selectedPlan?.activeSubscriptionEntity?.provider ?: ""
    }

    /**
     * The result comes from App.businessSettings, so it does not depend on any plan list passed to
     * the caller.
     */
    fun isProUser(): Boolean {
        //If any base plan is subscribed by user
        return App.businessSettings.anyBasePlanActivated
    }

    /**
     * Takes the first match in list order, so if several BASE plans are active, only the first one
     * counts for prices and provider ids.
     */
    fun getCurrentActiveBasePlan(planList: List<SubscriptionPlanWithPricing>): SubscriptionPlanWithPricing? {
        return planList.firstOrNull { it.activeSubscriptionEntity != null && planType(it) == SubscriptionActivity.PlanType.BASE.type }
    }

    /**
     * Null when no BASE plan is active or the id is unset.
     */
    fun getBaseActivatedPlanProviderId(planList: List<SubscriptionPlanWithPricing>): String? {
        val currentPlan = getCurrentActiveBasePlan(planList)
        return currentPlan?.activeSubscriptionEntity?.providerPlanId
    }

    /**
     * Null when no BASE plan is active or the subscription id is unset.
     */
    fun getBaseActivatedPlanProviderSubscriptionId(planList: List<SubscriptionPlanWithPricing>): String? {
        val currentPlan = getCurrentActiveBasePlan(planList)
        return currentPlan?.activeSubscriptionEntity?.providerSubscriptionId
    }

    /**
     * Returns null both when the key is absent and when its value is empty, so callers need only a
     * null check.
     */
    fun getStripePublishableKey(): String? {
        return if (AppSettingsMemoryCache.contains("stripe_publishable_key") && !AppSettingsMemoryCache.getFromMemory(
                "stripe_publishable_key"
            )
                .isNullOrEmpty()
        ) {
            AppSettingsMemoryCache.getFromMemory("stripe_publishable_key")
        } else {
            null
        }
    }

    /**
     * Same contract as getStripePublishableKey, applied to the contact_email key.
     */
    fun getSeldaVikContactEmail(): String? {
        return if (AppSettingsMemoryCache.contains("contact_email") && !AppSettingsMemoryCache.getFromMemory(
                "contact_email"
            )
                .isNullOrEmpty()
        ) {
            AppSettingsMemoryCache.getFromMemory("contact_email")
        } else {
            null
        }
    }

    /**
     * isRecurring must be exactly 1 or 0. Any other value, or a recurring lifetime plan, gives an
     * empty string. Without the prefix, both yearly cases return empty, and only "Lifetime" keeps
     * a text.
     */
    fun getPlanPeriod(plan:SubscriptionPlanWithPricing, withPrefix: Boolean = true): String{
        /*
        Yearly recurring plan -> " / Per Year"
        Yearly one time payment plan -> " / Per Year (One-Time)"
        Lifetime one time payment plan -> " / Lifetime", or "Lifetime" without prefix
         */
        when{
            plan.subscriptionPlanEntity?.isRecurring == 1 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return if (withPrefix) " / Per Year" else ""
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return if (withPrefix) " / Per Year (One-Time)" else ""
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.LIFETIME.period -> {
                return if (withPrefix) " / Lifetime" else "Lifetime"
            }
            else -> return ""
        }
    }

    /**
     * Both yearly cases return "Per Year", dropping the one-time distinction. getPlanType supplies
     * "One-Time" separately for that case.
     */
    fun getPlanValidity(plan:SubscriptionPlanWithPricing): String{
        when{
            plan.subscriptionPlanEntity?.isRecurring == 1 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return "Per Year"
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return "Per Year"
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.LIFETIME.period -> {
                return "Lifetime"
            }
            else -> return ""
        }
    }

    /**
     * Non-empty only for a one-time yearly plan. Every other combination, including unmatched
     * ones, returns an empty string.
     */
    fun getPlanType(plan:SubscriptionPlanWithPricing): String{
        when{
            plan.subscriptionPlanEntity?.isRecurring == 1 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return ""
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.YEARLY.period -> {
                return "One-Time"
            }
            plan.subscriptionPlanEntity?.isRecurring == 0 && plan.subscriptionPlanEntity?.period == PlanPeriod.LIFETIME.period -> {
                return ""
            }
            else -> return ""
        }
    }

    /**
     * backgroundTint and titleTextColor hold resolved color values from context.getColor. A hidden
     * button still carries both colors and an empty title.
     */
    data class SubscribeButtonInfo(
        val title: String,
        val isEnabled: Boolean,
        val isVisible: Boolean,
        val backgroundTint: Int,
        val titleTextColor: Int,
        val canUpgrade: Boolean
    )
}
