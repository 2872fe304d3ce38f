/*
 * Gates delivery-note generation behind ads, then handles back navigation and builds the start
 * intent. A rewarded ad is tried first and an interstitial is the fallback. If an ad unit id is
 * empty, or the interstitial fails to load or show, the flow sets isSkipSubscriptionVerification
 * on the view model and calls handleGenerateInvoice directly. The ad callbacks share state through
 * rewardedAd, interstitialAd, freeUsageLimitReachedSheet, the loader toggles and that view model
 * flag. When an ad shows, generation waits for its dismissal callback, which reads the flag.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>() {



    /**
     * Holds the interstitial from onAdLoaded until it is dismissed or fails to show. While it is
     * non-null, loadAndShowInterstitialAd starts no new load.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Holds the rewarded ad between loading and dismissal or show failure. While it is non-null,
     * loadRewardedVideoAd does nothing.
     */
    private var rewardedAd: RewardedAd? = null
    private var adIsLoading: Boolean = false
    private val TAG = this::class.java.simpleName
    private var from: String? = null

    /**
     * Nullable, so every ad path closes it with a safe call once an ad is about to appear or the
     * flow falls back to generation.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null


    /**
     * Reordering needs at least two terms. With one or zero selected terms the button is hidden;
     * with two or more it is shown.
     */
    private fun updateReorderTermsButtonVisibility() {
        if (makeDeliveryNoteViewModel.selectedTermList.size > 1) {
            binding.includeReorderTermsButton.btnReorder.visible()
        } else {
            binding.includeReorderTermsButton.btnReorder.gone()
        }
    }





    /**
     * Entry point of the ad chain, and a no-op if a rewarded ad is already held. Loading is
     * asynchronous, so the result arrives only through the callback below.
     */
    private fun loadRewardedVideoAd() {
        if (rewardedAd == null) {
            val rewardedVideoUnitId = AdsUtils.getRewardedAdsUnitId()
            // With no rewarded unit id there is no ad to show, so the gate is skipped and
            // generation runs at once without showing any loader.
            if (rewardedVideoUnitId.isNullOrEmpty()) {
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            // These loaders stay visible until onAdLoaded, or until the interstitial path hides
            // them.
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                rewardedVideoUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    // A failed load falls through to the interstitial. The loaders are left on
                    // here because that path turns them off itself.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error.
                        Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                        Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                        this@MakeDeliveryNoteActivity.rewardedAd = null
                        loadAndShowInterstitialAd()
                    }

                    // The sheet is dismissed before showRewardedVideo so the ad does not open
                    // behind it.
                    override fun onAdLoaded(ad: RewardedAd) {
                        Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                        rewardedAd = ad
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        freeUsageLimitReachedSheet?.dismiss()
                        showRewardedVideo()
                        AnalyticsEvents.trackRewardedAdLoadedEvent(sessionManager, "MakeInvoiceActivity")
                    }
                },
            )
        }
    }

    /**
     * If no rewarded ad is held, control goes to the interstitial fallback. Otherwise the content
     * callback is attached before show, so dismissal and failure events reach this activity.
     */
    private fun showRewardedVideo() {
        rewardedAd?.let { ad ->
            ad.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d(TAG, "Ad was dismissed.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null
                        // Generation runs only if the flag is set, normally by the reward callback
                        // below. An ad closed before the reward is earned generates nothing unless
                        // the flag was already true.
                        if (makeDeliveryNoteViewModel.isSkipSubscriptionVerification) handleGenerateInvoice()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.d(TAG, "Ad failed to show.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null
                        AnalyticsEvents.trackRewardedAdFailedToShowEvent(sessionManager, adError, "MakeInvoiceActivity")
                        // A rewarded ad that cannot be shown is dropped and the interstitial is
                        // tried instead.
                        loadAndShowInterstitialAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d(TAG, "Ad recorded an impression.")
                    }
                }
            // The reward lambda only sets the flag. The actual generation happens later, in
            // onAdDismissedFullScreenContent.
            rewardedAd?.show(this) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            }
        } ?: run {
            // Reached when rewardedAd is null at call time. The interstitial path then decides
            // whether to generate.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(sessionManager, "MakeInvoiceActivity")
            loadAndShowInterstitialAd()
        }
    }

    /**
     * The last step of the chain. Unlike the rewarded path, a failed load here does not retry; it
     * sets the flag and generates. If an interstitial is already held, nothing happens.
     */
    private fun loadAndShowInterstitialAd() {
        if (interstitialAd == null) {
            val interstitialAdsUnitId = AdsUtils.getInterstitialAdsUnitId()
            // An empty interstitial unit id ends the chain. Loaders are cleared, because a prior
            // rewarded failure may have left them on, and generation proceeds.
            if (interstitialAdsUnitId.isNullOrEmpty()) {
                showAdsLoader(false)
                showGenerateInvoiceButtonLoader(false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            val adRequest = AdRequest.Builder().build()
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            InterstitialAd.load(
                this,
                interstitialAdsUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // A load failure bypasses the ad entirely: the sheet and loaders are cleared
                    // and the invoice is generated with the flag set.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        interstitialAd = null
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                        handleGenerateInvoice()
                        AnalyticsEvents.trackInterstitialAdFailedToLoadEvent(sessionManager, adError)
                    }

                    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = mInterstitialAd
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                        // The callback is set before show, so the dismissal that triggers
                        // generation is not missed.
                        interstitialAd?.fullScreenContentCallback =
                            LoadAndShowInterstitialAdFullScreenCallback(this@MakeDeliveryNoteActivity)
                        if (interstitialAd != null) {
                            interstitialAd?.show(this@MakeDeliveryNoteActivity)
                        } else {
                            Log.d(TAG, "The interstitial ad wasn't ready yet.")
                            makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                            handleGenerateInvoice()
                        }
                    }
                },
            )
        }
    }

    /**
     * A nested class, so it can reach the activity's private TAG, interstitialAd and
     * handleGenerateInvoice through the reference it holds.
     */
    private class LoadAndShowInterstitialAdFullScreenCallback(
        private val activity: MakeDeliveryNoteActivity,
    ) : FullScreenContentCallback() {
        /**
         * This path never sets the flag itself. Dismissal generates only if the flag was already
         * true beforehand.
         */
        override fun onAdDismissedFullScreenContent() {
            Log.d(activity.TAG, "Ad was dismissed.")
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            activity.interstitialAd = null
            if (activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification) activity.handleGenerateInvoice()
        }

        /**
         * A failure to show forces the flag to true, so the following check always passes and
         * generation runs.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(activity.TAG, "Ad failed to show.")
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            activity.interstitialAd = null
            activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
            if (activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification) activity.handleGenerateInvoice()

            AnalyticsEvents.trackInterstitialAdFailedToShowEvent(activity.sessionManager, adError)
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(activity.TAG, "Ad showed fullscreen content.")
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            Log.d(activity.TAG, "Ad recorded an impression.")
        }
    }

    /**
     * On API 33 and above the platform back dispatcher is used. Below that, the AndroidX
     * dispatcher is used, bound to this activity's lifecycle. Both routes end in handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) { handleBackEvent() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                },
            )
        }
    }

    private fun handleBackEvent() {
        finish()
    }

    /**
     * The toolbar up arrow behaves the same as back. Returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeDeliveryNoteBinding = ActivityMakeDeliveryNoteBinding.inflate(layoutInflater)

    /**
     * Matches by reference (===), not equals, so an equal but distinct ProductEntity is not found.
     * Returns the first matching index, or -1 for an empty list or no match. For example, for [a,
     * b, a] and item a the result is 0.
     */
    private fun getProductPosition(
        list: MutableList<ProductEntity>,
        item: ProductEntity,
    ): Int {
        list.forEachIndexed { i, product ->
            if (product === item) {
                return i
            }
        }
        return -1
    }

    fun handleSelectedCurrencyLanguageInfoUI() {
    }

    private fun manageAccessFeatures() {
    }

    private fun setInvoiceDueDateTimeStamp(time: Long) {
    }

    private fun showOtherChargesCard() {
    }


    companion object {
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        /**
         * Packs the arguments into extras under the constant keys above. A null invoiceDetail,
         * from or quotationDetail is still stored as a null extra. invoiceType has no default, so
         * every caller must choose one. As an enum, it is stored as a Serializable extra.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null,
        ): Intent {
            val intent = Intent(context, MakeDeliveryNoteActivity::class.java)
            intent.putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInvoice)
            intent.putExtra(EXTRA_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
            intent.putExtra(EXTRA_INVOICE_DETAIL, invoiceDetail)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_TYPE, invoiceType)
            intent.putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
            return intent
        }
    }

    /**
     * The mode of the screen, passed through EXTRA_TYPE. Constant names are used as they stand,
     * because changing them changes the serialized values.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE,
    }
}
