/*
 * Decides whether banner, rewarded, app-open and subscription-only prompts should appear, and
 * loads Google Mobile Ads banners into given containers. The gates read usage counters from
 * App.businessSettings and remote settings held as strings in AppSettingsMemoryCache, turning
 * numeric settings into integers that fall back to 0 when missing or unparseable. Most gates first
 * check the private shouldAdsEnabled switch and return false while any free usage remains. Banner
 * loaders call MobileAds.initialize and create the AdView inside its callback. A failed adaptive
 * banner falls back to loadBannerAd, which swaps in a standard-size banner.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.orElse

object AdsUtils {

    internal val TAG = "AdsUtils"

    /**
     * Master switch read first by the banner, rewarded and app-open gates; while it is false they
     * all return false. shouldDisplaySubscriptionOnly does not read it.
     */
    private var shouldAdsEnabled = true

    /**
     * The cache is keyed directly by the caller's class name, so each screen can have its own
     * banner unit id. A key that is absent or maps to null or an empty string yields null.
     */
    fun getBannerAdsUnitId(context: Context, className: String): String? {
        return if (AppSettingsMemoryCache.contains(className) && !AppSettingsMemoryCache.getFromMemory(className).isNullOrEmpty()) {
            Log.i(TAG, "getBannerAdsUnitId class :$className  key :${AppSettingsMemoryCache.getFromMemory(className)}")
            AppSettingsMemoryCache.getFromMemory(className)
        } else {
            null
        }
    }

    /**
     * Checks run in a fixed order and each one can end the call early: the switch, stats present,
     * at least one subscription plan loaded, then no remaining total free usage. Missing stats or
     * plans mean no banner.
     */
    fun shouldDisplayBannerAds(): Boolean {
        if (!shouldAdsEnabled) {
            return false
        }

        if (App.businessSettings.businessStats == null)
            return false

        if (App.businessSettings.subscriptionPlans == null || App.businessSettings.subscriptionPlans?.isEmpty() == true)
            return false

        val totalFreeUsageCount = getTotalFreeUsageCount()
        Log.i(TAG, "totalFreeUsageCount: $totalFreeUsageCount")
        if (totalFreeUsageCount > 0L)
            return false

        val quotationFreeUsageCount = QuotationUtils.freeUsageLimit()
        val purchaseOrderFreeUsageCount = PurchaseOrderUtils.freeUsageLimit()
        val invoiceFreeUsageCount = InvoiceUtils.freeUsageLimit()
        val proformaInvoiceFreeUsageCount = ProformaInvoiceUtils.freeUsageLimit()
        val deliveryNoteFreeUsageCount = DeliveryNoteUtils.freeUsageLimit()

        Log.i(TAG, "quotationFreeUsageCount: $quotationFreeUsageCount")
        Log.i(TAG, "invoiceFreeUsageCount: $invoiceFreeUsageCount")
        Log.i(TAG, "purchaseOrderFreeUsageCount: $purchaseOrderFreeUsageCount")
        Log.i(TAG, "proformaInvoiceFreeUsageCount: $proformaInvoiceFreeUsageCount")
        Log.i(TAG, "deliveryNoteFreeUsageCount: $deliveryNoteFreeUsageCount")

        // The smallest per-document free limit decides. For limits 3, 0, 5, 2 and 1 it is 0, so
        // one exhausted document type is enough to allow banners. Receipts are not part of this
        // minimum.
        val freeUsageCount = minOf(
            quotationFreeUsageCount,
            purchaseOrderFreeUsageCount,
            invoiceFreeUsageCount,
            proformaInvoiceFreeUsageCount,
            deliveryNoteFreeUsageCount
        )

        Log.i(TAG, "freeUsageCount: $freeUsageCount")

        // All three conditions must hold: no base plan active, the minimum above exactly 0, and
        // the remote should_display_android_ads setting equal to 1.
        return !isProUser() && freeUsageCount == 0 && shouldDisplayAds()
    }

    /**
     * Returns the cached unit id for this fixed key, or null when the key is absent or its value
     * is null or empty. The interstitial and app-open getters below use the same pattern with
     * their own keys.
     */
    fun getRewardedAdsUnitId(): String? {
        return if (AppSettingsMemoryCache.contains("android_reward_ads_unit_id") && !AppSettingsMemoryCache.getFromMemory("android_reward_ads_unit_id").isNullOrEmpty()) {
            AppSettingsMemoryCache.getFromMemory("android_reward_ads_unit_id")
        } else
            null
    }

    fun getInterstitialAdsUnitId(): String? {
        return if (AppSettingsMemoryCache.contains("android_interstitial_ads_unit_id") && !AppSettingsMemoryCache.getFromMemory("android_interstitial_ads_unit_id").isNullOrEmpty()) {
            AppSettingsMemoryCache.getFromMemory("android_interstitial_ads_unit_id")
        } else
            null
    }

    fun getAppOpenAdsUnitId(): String? {
        return if (AppSettingsMemoryCache.contains("android_app_open_ads_unit_id") && !AppSettingsMemoryCache.getFromMemory("android_app_open_ads_unit_id").isNullOrEmpty()) {
            AppSettingsMemoryCache.getFromMemory("android_app_open_ads_unit_id")
        } else
            null
    }

    /**
     * Gives true once the lifetime usage count reaches active_all_reward_ads_count. With a
     * threshold of 5, a usage of 4 gives false and 5 gives true. A missing setting gives a
     * threshold of 0, so every non-pro user qualifies. The remote display flag is not consulted
     * here.
     */
    fun shouldDisplayRewardedAdsInListing(): Boolean {
        if (!shouldAdsEnabled) {
            return false
        }

        val totalFreeUsageCount = getTotalFreeUsageCount()
        if (totalFreeUsageCount > 0L)
            return false

        val generatedPdfCount = App.businessSettings.businessStats?.totalUsageCount.orElse(0).toLong()

        return !isProUser() && generatedPdfCount >= getActiveAllRewardedAdsCount()
    }

    /**
     * Each known feature string is true only when the user lacks access to that feature and its
     * free limit is exactly 0. Any other string, including an empty one, gives false.
     */
    fun shouldDisplayRewardedAds(planFeature: String): Boolean {
        if (!shouldAdsEnabled) {
            return false
        }

        if (getTotalFreeUsageCount() > 0L)
            return false

        return when (planFeature) {
            "quotation" -> !AppUtils.hasAccessFeature("quotation") && QuotationUtils.freeUsageLimit() == 0
            "purchase-order" -> !AppUtils.hasAccessFeature("purchase-order") && PurchaseOrderUtils.freeUsageLimit() == 0
            "invoice" -> !AppUtils.hasAccessFeature("invoice") && InvoiceUtils.freeUsageLimit() == 0
            "proforma-invoice" -> !AppUtils.hasAccessFeature("proforma-invoice") && ProformaInvoiceUtils.freeUsageLimit() == 0
            "delivery-note" -> !AppUtils.hasAccessFeature("delivery-note") && DeliveryNoteUtils.freeUsageLimit() == 0
            "receipt" -> !AppUtils.hasAccessFeature("receipt") && ReceiptUtils.freeUsageLimit() == 0
            else -> false
        }
    }

    /**
     * Unlike the other rewarded gates, this one does not check the total free usage count. It
     * looks only at the switch and the quotation feature.
     */
    fun shouldDisplayRewardedAdsInMakeQuotation(): Boolean {
        if (!shouldAdsEnabled) {
            return false
        }
        return !AppUtils.hasAccessFeature("quotation") && QuotationUtils.freeUsageLimit() == 0

    }

    /**
     * Remaining free usage always gives false. A user whose last plan id is positive but who has
     * no base plan active now gets true. Otherwise the result reduces to "usage reached
     * force_subscription_count, or remote ads are off". With a threshold of 10 and ads on, usage
     * 12 gives true and usage 3 gives false. With ads off it is always true.
     */
    fun shouldDisplaySubscriptionOnly(): Boolean {
        val freeUsageCount = getTotalFreeUsageCount()
        if (freeUsageCount > 0L)
            return false

        val planId = App.businessSettings.business?.lastPlanId ?: 0
        if (!App.businessSettings.anyBasePlanActivated && planId > 0)
            return true

        val generatedPdfCount = App.businessSettings.businessStats?.totalUsageCount.orElse(0).toLong()

        return (generatedPdfCount >= getForceSubscriptionCount() && shouldDisplayAds()) || !shouldDisplayAds()
    }

    fun loadBannerAds(
        context: Context,
        className: String,
        adContainerView: RelativeLayout,
        sessionManager: SessionManager
    ) {

        // When the gate fails, the container is returned untouched. It is hidden only when no unit
        // id is found.
        if (!shouldDisplayBannerAds())
            return

        val adId = getBannerAdsUnitId(context, className)
        if (adId.isNullOrEmpty()) {
            adContainerView.gone()
            return
        }

        val layoutParams = adContainerView.layoutParams
        // The height is fixed to the standard banner dimension before initialization, so space is
        // reserved while the SDK starts.
        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.banner_ads_height)
        // The AdView is built and loaded only inside the initialization callback, so the request
        // runs after the SDK is ready. Unlike loadBannerAd, existing children of the container are
        // not removed first.
        MobileAds.initialize(context) { initializationStatus ->
            onAdsInitializationCompleted(initializationStatus)
            val adView = AdView(context)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = adId

            adContainerView.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * Gives 0 when stats or the counter are absent. Most gates treat any value above 0 as a reason
     * to hide ads and prompts.
     */
    fun getTotalFreeUsageCount(): Long {
        return App.businessSettings.businessStats?.totalFreeUsageCount.orElse(0).toLong()
    }

    /**
     * A safe-call assignment does nothing when businessStats is null, so before stats are loaded
     * these values are dropped rather than stored.
     */
    fun setFreeUsageCount(totalFreeUsageCount: Long?, totalUsageCount: Long?) {
        App.businessSettings.businessStats?.totalFreeUsageCount = totalFreeUsageCount
        App.businessSettings.businessStats?.totalUsageCount = totalUsageCount
    }

    /**
     * The setting must parse as the integer 1. A missing key or a non-numeric value such as "true"
     * gives false, while "01" parses to 1 and gives true.
     */
    private fun shouldDisplayAds(): Boolean {
        return if (AppSettingsMemoryCache.contains("should_display_android_ads")){
            val value = AppSettingsMemoryCache.getFromMemory("should_display_android_ads")?.toIntOrNull()
            value == 1
        } else {
            false
        }
    }

    /**
     * Called from both banner initialization callbacks before the AdView is created. It currently
     * has no effect.
     */
    fun onAdsInitializationCompleted(initializationStatus: InitializationStatus) {

    }

    private fun authUsersGeneratedQuotationCount(): Long {
         return QuotationUtils.totalGeneratedPdfCount()
    }

    private fun authUsersGeneratedPurchaseOrderCount(): Long {
        return PurchaseOrderUtils.totalGeneratedPdfCount()
    }

    private fun authUsersGeneratedInvoiceCount(): Long {
        return InvoiceUtils.totalGeneratedPdfCount()
    }

    private fun authUsersGeneratedProformaInvoiceCount(): Long {
        return ProformaInvoiceUtils.totalGeneratedPdfCount()
    }

    private fun authUsersGeneratedDeliveryNoteCount(): Long {
        return DeliveryNoteUtils.totalGeneratedPdfCount()
    }

    /**
     * Reward-ad threshold. The app-open and force-subscription getters below parse their own keys
     * the same way, with 0 for a missing or non-numeric value.
     */
    private fun getActiveAllRewardedAdsCount(): Int {
        return if (AppSettingsMemoryCache.contains("active_all_reward_ads_count")) {
            AppSettingsMemoryCache.getFromMemory("active_all_reward_ads_count")?.toIntOrNull() ?: 0
        } else
            0
    }

    /**
     * Same prechecks as the banner gate, plus the remote display flag.
     */
    fun shouldDisplayAppOpenAds(): Boolean {
        if (!shouldAdsEnabled) {
            return false
        }

        if (App.businessSettings.businessStats == null)
            return false

        if (App.businessSettings.subscriptionPlans == null || App.businessSettings.subscriptionPlans?.isEmpty() == true)
            return false

        if (!shouldDisplayAds())
            return false

        val freeUsageCount = getTotalFreeUsageCount()
        if (freeUsageCount > 0L)
            return false

        val generatedPdfCount = App.businessSettings.businessStats?.totalUsageCount.orElse(0).toLong()

        // The threshold must be positive, so a missing active_app_open_ads_count disables app-open
        // ads. With a threshold of 3, usage 2 gives false and usage 3 gives true.
        return !isProUser() &&
                generatedPdfCount >= getAppOpenAdsCount() && getAppOpenAdsCount() > 0
    }

    private fun getAppOpenAdsCount(): Int {
        return if (AppSettingsMemoryCache.contains("active_app_open_ads_count")) {
            AppSettingsMemoryCache.getFromMemory("active_app_open_ads_count")?.toIntOrNull() ?: 0
        } else
            0
    }

    private fun getForceSubscriptionCount(): Int {
        return if (AppSettingsMemoryCache.contains("force_subscription_count")) {
            AppSettingsMemoryCache.getFromMemory("force_subscription_count")?.toIntOrNull() ?: 0
        } else
            0
    }

    /**
     * A user counts as pro as soon as any base plan is activated, whatever their free usage.
     */
    private fun isProUser(): Boolean {
        return App.businessSettings.anyBasePlanActivated
    }

    /**
     * Unlike loadBannerAds, this applies no display gate. The caller decides whether to show the
     * banner and supplies the unit id.
     */
    fun showAdaptiveBannerAd(context: Context, adContainerView: ViewGroup, adUnitId: String?, sessionManager: SessionManager) {
        val adId = adUnitId
        if (adId.isNullOrEmpty()) {
            adContainerView.gone()
            return
        }

        // The anchored adaptive size spans the full screen width for the current orientation. Its
        // height comes back in dp and is converted for the layout params.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, AdSize.FULL_WIDTH)
        val layoutParams = adContainerView.layoutParams
        layoutParams.height = adSize.height.getDp2px()
        // The cast assumes the container sits in a parent whose layout params support margins.
        // Otherwise it throws ClassCastException.
        val marginParams = layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.banner_ads_container_top_space), 0, 0)
        adContainerView.layoutParams = marginParams

        adContainerView.setBackgroundResource(R.color.banner_ads_background_color)
        MobileAds.initialize(context) { initializationStatus ->
            onAdsInitializationCompleted(initializationStatus)

            val adView = AdView(context)
            adView.setAdSize(adSize)
            adView.adUnitId = adId

            adContainerView.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.adListener = object : AdListener() {
                // Failure is handled in two steps. The fallback is scheduled on the main looper
                // first, then the analytics event is sent at once, before the fallback runs.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.i(TAG, "showAdaptiveBannerAd : onAdFailedToLoad")
                    // Fall back to a standard banner after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        // loadBannerAd removes all children first, so the failed adaptive view is
                        // replaced by the standard banner instead of stacked beside it.
                        loadBannerAd(context, adContainerView, adId, sessionManager)
                    }, 1000)
                    AnalyticsEvents.trackAdaptiveBannerAdFailedToLoadEvent(sessionManager, adError)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.i(TAG, "showAdaptiveBannerAd : onAdLoaded")
                    AnalyticsEvents.trackAdaptiveBannerAdLoadedEvent(sessionManager)

                }
            }
            adView.loadAd(adRequest)

        }
    }

    /**
     * This path neither initializes MobileAds nor checks any gate. It resets the height to the
     * standard banner dimension and replaces whatever the container held.
     */
    fun loadBannerAd(context: Context, adContainerView: ViewGroup?,adUnitId: String?, sessionManager: SessionManager) {
        val layoutParams = adContainerView?.layoutParams
        layoutParams?.height = context.resources.getDimensionPixelSize(R.dimen.banner_ads_height)

        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adUnitId
        adContainerView?.removeAllViews()
        adContainerView?.addView(adView)
        val adRequest = AdRequest.Builder().build()

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "loadBannerAd : onAdFailedToLoad")
                // A failed standard banner hides the whole container, so no empty space is left on
                // the screen.
                adContainerView!!.gone()
                AnalyticsEvents.trackBannerAdFailedToLoadEvent(sessionManager, adError)
            }

            override fun onAdLoaded() {
                Log.i(TAG, "loadBannerAd : onAdLoaded")
                AnalyticsEvents.trackBannerAdLoadedEvent(sessionManager)

            }
        }
        adView.loadAd(adRequest)
    }

    /**
     * A detail screen shows the free-usage sheet only when the subscription-only gate and the
     * rewarded gate for its document type both pass. For example, "InvoiceDetailActivity" combines
     * shouldDisplaySubscriptionOnly() with shouldDisplayRewardedAds("invoice"). Unknown class
     * names give false.
     */
    fun shouldShowFreeUsageLimitSheetInDetailScreen(className : String) : Boolean {
        return when (className) {
            "QuotationDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("quotation")
            "InvoiceDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("invoice")
            "PurchaseOrderDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("purchase-order")
            "ProformaInvoiceDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("proforma-invoice")
            "DeliveryNoteDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("delivery-note")
            "ReceiptDetailActivity" -> shouldDisplaySubscriptionOnly() && shouldDisplayRewardedAds("receipt")
            else -> {
                false
            }
        }
    }


}
