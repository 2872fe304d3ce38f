/*
 * Gates invoice generation behind ads and offers sheets for reordering products and terms. Before
 * handleGenerateInvoice runs, a rewarded ad is loaded and shown, with an interstitial ad as the
 * fallback. A missing ad unit id, or an interstitial that fails to load, sets
 * isSkipSubscriptionVerification and generates at once. The ad objects and
 * freeUsageLimitReachedSheet sit in fields shared by the load callbacks, the show step and the
 * dismissal callbacks, so an ad must be loaded before it can be shown. The reorder sheets write
 * their result back into makeProformaInvoiceViewModel and refresh the on-screen adapters, while
 * back presses and the up arrow both close the activity.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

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
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected activity whose view comes from ActivityMakeProformaInvoiceBinding through
 * createBinding.
 */
@AndroidEntryPoint
class MakeProformaInvoiceActivity : BaseVBActivity<ActivityMakeProformaInvoiceBinding>() {

    private var selectedTermAdapter: TermsListAdapter? = null
    private var from: String? = null
    /**
     * Log tag taken from the class's simple name, so it follows a rename of the class.
     */
    private val TAG: String = MakeProformaInvoiceActivity::class.java.simpleName

    /**
     * Held in a field so the settings button's click handler can dismiss the same sheet it sits
     * in.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * Dismissed by the ad paths once an ad is ready or skipped; the null-safe calls do nothing if
     * it was never set.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var adIsLoading = false
    /**
     * Cached ad objects: each loader starts a new load only while its field is null, and the
     * rewarded one is cleared again when its ad is dismissed or fails to show.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    override fun createBinding(): ActivityMakeProformaInvoiceBinding {
        return ActivityMakeProformaInvoiceBinding.inflate(layoutInflater)
    }

    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings,
            style = R.style.BottomSheetStyle,
            viewBinder = { _, _binding, _, _dialog ->
                val binding = _binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    // The sheet is dismissed after the settings screen is started, so it is gone
                    // when the user returns.
                    startActivity(createAppSettingsIntent(this@MakeProformaInvoiceActivity))
                    openSettingsSheet?.dismiss()
                }
            },
            cancelable = true,
            isDraggable = true
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun showReorderProductSheet() {
        // The sheet gets its own adapter starting from an empty list, separate from
        // selectedProductListAdapter on the screen.
        val productAdapter = SelectedProductListAdapter(
            products = emptyList(),
            currencyLocale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            listener = SelectedProductListenerImpl()
        )
        // The callback stores a new ArrayList copy of the reordered list, so the view model never
        // holds the list object the sheet passes back. The screen adapter is refreshed only if it
        // is set.
        ReorderDocumentProductBottomSheet(
            from = "proforma-invoice",
            products = makeProformaInvoiceViewModel.selectedProductList,
            onProductListUpdated = { updatedList ->
                makeProformaInvoiceViewModel.selectedProductList = ArrayList(updatedList) // Save changes to ViewModel
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = productAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * Matches by reference (===), not by equals: with two products of equal fields at indexes 0
     * and 1, passing the second object returns 1. Gives the first matching index, or -1 when the
     * object is absent, including for an empty list.
     */
    private fun getProductPosition(list: List<ProductEntity>, item: ProductEntity): Int {
        list.forEachIndexed { index, product ->
            if (product === item) return index
        }
        return -1
    }

    private fun showReorderTermsSheet() {
        // Same write-back as the product sheet: the reordered terms are copied into a new
        // ArrayList for the view model and pushed to selectedTermAdapter when it is set.
        ReorderDocumentTermsBottomSheet(
            terms = makeProformaInvoiceViewModel.selectedTermList,
            onTermsUpdated = { updatedTerms ->
                makeProformaInvoiceViewModel.selectedTermList = ArrayList(updatedTerms)
                selectedTermAdapter?.updateList(updatedTerms)
            }
        ).show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }


    private fun updateReorderTermsButtonVisibility() {
        // Reordering needs at least two terms: with 0 or 1 term the button is gone, and with 2 it
        // becomes visible.
        if (makeProformaInvoiceViewModel.selectedTermList.size > 1) {
            binding.includeReorderTermsButton.btnReorder.visible()
        } else {
            binding.includeReorderTermsButton.btnReorder.gone()
        }
    }

    private fun loadRewardedVideoAd() {
        // While an ad is held, a repeated call starts no second load.
        if (rewardedAd == null) {
            val adUnitId = AdsUtils.rewardedAdsUnitId
            // Without a rewarded ad unit id no ad is shown: the flag is set and generation
            // proceeds at once.
            if (adUnitId.isNullOrEmpty()) {
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            // Both loaders stay on until a load callback settles. On a rewarded load failure they
            // are left on for loadAndShowInterstitialAd, whose missing-id branch or load callbacks
            // turn them off.
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                    Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                    rewardedAd = null
                    // A failed rewarded load falls back to an interstitial ad instead of
                    // generating directly.
                    loadAndShowInterstitialAd()
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                    rewardedAd = ad
                    showAdsLoader(false)
                    showGenerateInvoiceButtonLoader(false)
                    freeUsageLimitReachedSheet?.dismiss()
                    // The sheet is dismissed and the loaders hidden before the ad is shown, so
                    // neither covers the full-screen ad.
                    showRewardedVideo()
                    AnalyticsEvents.trackRewardedAdLoadedEvent(sessionManager, "MakeInvoiceActivity")
                }
            })
        }
    }

    private fun showRewardedVideo() {
        if (rewardedAd != null) {

            // Attached before show, so this ad's dismissal and show failure are caught.
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad was dismissed.")
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    // Generation after dismissal depends on the flag the reward listener sets. If
                    // the user closes the ad before earning the reward and the flag was not
                    // already true, nothing more happens here.
                    if (makeProformaInvoiceViewModel.isSkipSubscriptionVerification) {
                        handleGenerateInvoice()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "Ad failed to show.")
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    AnalyticsEvents.trackRewardedAdFailedToShowEvent(
                        sessionManager,
                        adError,
                        "MakeInvoiceActivity"
                    )
                    // A rewarded ad that fails to show also falls back to the interstitial path.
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
        }
        rewardedAd?.let { ad ->
            ad.show(this, OnUserEarnedRewardListener { rewardItem ->
                // Handle the reward.
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                // Only sets the flag; generation itself waits for onAdDismissedFullScreenContent,
                // which reads it.
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            })
        } ?: run {
            // Reached when rewardedAd is null at this point, so the interstitial path is tried
            // instead.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(sessionManager, "MakeInvoiceActivity")
            loadAndShowInterstitialAd()
        }
    }

    private fun loadAndShowInterstitialAd() {
        // Like the rewarded loader, this does nothing while an interstitial ad is already held.
        if (interstitialAd == null) {
            val adUnitId = AdsUtils.interstitialAdsUnitId
            // Without an interstitial ad unit id the loaders are cleared, the flag is set and
            // generation proceeds directly.
            if (adUnitId.isNullOrEmpty()) {
                showAdsLoader(false)
                showGenerateInvoiceButtonLoader(false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            val adRequest: AdRequest = AdRequest.Builder().build()
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            InterstitialAd.load(this,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // An interstitial load failure does not block the user: the flag is set and
                    // the invoice is generated anyway.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        interstitialAd = null
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                        handleGenerateInvoice()
                        AnalyticsEvents.trackInterstitialAdFailedToLoadEvent(
                            sessionManager,
                            adError
                        )
                    }

                    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = mInterstitialAd
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                        // InterstitialFullScreenCallback receives this activity and is attached
                        // before show, so it is in place for the ad's full-screen events.
                        interstitialAd?.fullScreenContentCallback =
                            InterstitialFullScreenCallback(this@MakeProformaInvoiceActivity)
                        if (interstitialAd != null) {
                            interstitialAd?.show(this@MakeProformaInvoiceActivity)
                        } else {
                            Log.d(TAG, "The interstitial ad wasn't ready yet.")
                            makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                            handleGenerateInvoice()
                        }
                    }
                })
        }
    }

    private fun exitOnBackPressed() {
        // From API 33 (TIRAMISU) back is received through OnBackInvokedDispatcher. Older versions
        // use an always-enabled OnBackPressedCallback tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    private fun handleBackEvent() {
        // Both back routes and the up arrow end here and close the screen directly.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        // Returning true tells the framework the up navigation was handled.
        return true
    }

    companion object {
        /**
         * Only proformaInvoiceType is required; a null detail or from is still put as a null
         * extra. The enum goes in as a Serializable, and the reading side must use these same key
         * strings.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: ProformaInvoiceDetail.ProformaInvoice? = null,
            from: String? = null,
            proformaInvoiceType: ProformaInvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeProformaInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", invoiceDetail)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_TYPE",
                    proformaInvoiceType
                )
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
            }
        }
    }

    /**
     * Passed through the EXTRA_TYPE extra to choose how the screen is used. The values cover
     * making, updating and duplicating a proforma invoice, and converting quotations and invoices.
     */
    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }
}
