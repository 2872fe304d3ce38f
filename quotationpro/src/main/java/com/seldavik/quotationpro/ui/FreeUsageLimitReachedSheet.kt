/*
 * Shows a bottom sheet when a free usage limit is reached, offering a subscription button and,
 * when the callback allows it, a watch-video-ad option. Labels, ad visibility and the plan whose
 * price is shown all come from a callback taken from the parent fragment or else the activity.
 * onBindView registers the plan list observer first, then on each STARTED entry sets up the UI
 * once, requests the cached plan list and collects ad loading state from an activity-scoped view
 * model. That loading state, mirrored in isAdLoading, blocks ad clicks while an ad is loading.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment
import com.seldavik.quotationpro.ui.shared.FreeUsageSharedViewModel
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FreeUsageLimitReachedSheet :
    Hilt_FreeUsageLimitReachedSheet() {

    companion object {
        const val TAG = "FreeUsageLimitReachedSheet"
        private const val ARG_PLAN_FEATURE = "arg_plan_feature"
        private const val ARG_USAGE_CONTEXT = "arg_usage_context"
        
        /**
         * A null usageContext is stored as null in the bundle, so usageContext reads back as null.
         */
        fun newInstance(planFeature: String, usageContext: String? = null): FreeUsageLimitReachedSheet {
            val args = Bundle().apply {
                putString(ARG_PLAN_FEATURE, planFeature)
                putString(ARG_USAGE_CONTEXT, usageContext)
            }
            val fragment = FreeUsageLimitReachedSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * True only when a fragment added under TAG exists and is visible, so a sheet shown with
         * another tag, or one that is hidden, reports false.
         */
        fun isSheetVisible(fragmentManager: FragmentManager): Boolean {
            return fragmentManager.findFragmentByTag(TAG)?.isVisible == true
        }
    }

    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Scoped to the activity, so the ad loading state is shared with the host and with any other
     * fragment of the same activity.
     */
    private val sharedViewModel: FreeUsageSharedViewModel by activityViewModels()

    /**
     * Read once on first access; a missing argument becomes an empty string.
     */
    private val planFeature: String by lazy { arguments?.getString(ARG_PLAN_FEATURE) ?: "" }
    /**
     * Re-read from the arguments on every access rather than cached.
     */
    private val usageContext: String? get() = arguments?.getString(ARG_USAGE_CONTEXT)
    /**
     * Stops setupUI and the click listeners from running again each time the view re-enters
     * STARTED.
     */
    private var isInitialized: Boolean = false
    /**
     * Holds the latest adLoading value for the ad click listener.
     */
    private var isAdLoading = false

    // Parent fragment takes precedence over the hosting activity
    private val callback: FreeUsageLimitCallback?
        get() = when {
            parentFragment is FreeUsageLimitCallback -> parentFragment as FreeUsageLimitCallback
            activity is FreeUsageLimitCallback -> activity as FreeUsageLimitCallback
            else -> null
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetFreeUsageLimitReachedBinding {
        return DialogSheetFreeUsageLimitReachedBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetFreeUsageLimitReachedBinding) {
        // Registered before the fetch below, so the cached plan result updates the price label.
        observePlanPriceAndSet()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on stop and restarted on start, and collect never returns on
            // its own. Each restart therefore requests the plan cache again and subscribes again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!isInitialized) {
                    setupUI()
                    bindClickListeners()
                    isInitialized = true
                }
                subscriptionViewModel.getPlanListCache()

                // Collect ad loading state
                sharedViewModel.adLoading.collect { loading ->
                    isAdLoading = loading
                    updateAdLoadingState(loading)
                }
            }
        }
    }

    private fun setupUI() {
        val context = requireContext()
        // Without a callback the ad option is treated as unavailable.
        val shouldShowAd = callback?.shouldShowAd(usageContext) ?: false

        binding.labelSubscriptionSubtitle.text = callback?.getFreeUsageLimitText(
            FreeUsageLabel.SubscriptionSubtitle(planFeature, usageContext)
        )

        // With an ad option the subscription button gets the back tint; without it, the orange
        // tint. The SubHeader flag follows the same choice.
        if (shouldShowAd) {
            binding.llWatchVideoAd.visible()
            binding.labelSubHeader.text = callback?.getFreeUsageLimitText(
                FreeUsageLabel.SubHeader(planFeature, usageContext, true)
            )
            binding.llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.free_usage_limit_reached_button_tint_back
            )
            binding.labelWatchVideoSubtitle.text = callback?.getFreeUsageLimitText(
                FreeUsageLabel.WatchVideoSubtitle(planFeature, usageContext)
            )
        } else {
            binding.llWatchVideoAd.gone()
            binding.labelSubHeader.text = callback?.getFreeUsageLimitText(
                FreeUsageLabel.SubHeader(planFeature, usageContext, false)
            )
            binding.llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.free_usage_limit_reached_button_tint_orange
            )
        }
    }

    private fun bindClickListeners() {
        // The sheet stays open after an ad click, so the loading indicator can appear while the ad
        // loads.
        binding.llWatchVideoAd.setOnClickListener { 
            if (!isAdLoading) {
                callback?.onWatchAdClicked(usageContext) 
            }
        }
        binding.llSubscription.setOnClickListener {
            callback?.onSubscriptionClicked(usageContext)
            // Dismissed after the callback runs, so the callback still sees the sheet attached.
            safeDismiss()
        }
    }

    private fun observePlanPriceAndSet() {
        subscriptionViewModel.planListCacheResult.observe(viewLifecycleOwner) {
            // Only a success with data updates the price. Other statuses, or a null plan from
            // getPlanOverride, leave the label unchanged.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { planListResponse ->
                        val planToUse = callback?.getPlanOverride(
                            planListResponse, planFeature, usageContext
                        )
                        planToUse?.let { plan ->
                            binding.labelSubscription.text =
                                AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                    requireContext(),
                                    plan
                                )
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun updateAdLoadingState(loading: Boolean) {
        // Skips the binding when the fragment is detached or its view is gone.
        if (isAdded && view != null) {
            if (loading) {
                binding.labelWaitMoment.visible()
                binding.pbAdLoading.visible()
                return
            }
            binding.labelWaitMoment.gone()
            binding.pbAdLoading.gone()
        }
    }

}
