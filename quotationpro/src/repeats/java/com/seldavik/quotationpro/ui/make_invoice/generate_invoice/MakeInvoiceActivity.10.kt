/*
 * Runs the invoice editor screen's side flows: a sheet that sends the user to app settings, sheets
 * that reorder the chosen products and terms, the back and up navigation, and the intent factory
 * that starts the screen. Before an invoice is generated, the ad chain tries a rewarded ad first
 * and falls back to an interstitial. Every end of that chain that generates the invoice first sets
 * the view model's isSkipSubscriptionVerification to true and then calls handleGenerateInvoice.
 * The rewardedAd and interstitialAd fields are held only while an ad is loaded and not yet
 * dismissed or failed, and the load methods skip work while one is held.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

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
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity :
    BaseActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Kept in a field so the sheet's own button listener can dismiss the sheet it belongs to.
     */
    private var openSettingsSheet: BaseBottomSheet? = null

    private var selectedTermAdapter: TermsListAdapter? = null

    private var from: String? = null

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show;
     * loadRewardedVideoAd does nothing while it is set.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Follows the same lifecycle as rewardedAd: set on load, cleared on dismissal or on failure to
     * show, and it blocks a new load while non-null.
     */
    var interstitialAd: InterstitialAd? = null
    private var adIsLoading: Boolean = false
    internal val TAG = "MainActivity"

    /**
     * Main product list adapter; the reorder sheet's callback refreshes it through a safe call, so
     * nothing is redrawn while it is null.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Dismissed by each ad path once an ad loads or the chain gives up on ads, so the sheet never
     * stays over a playing ad or over generation.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    /**
     * Builds a dialog_sheet_open_settings sheet with the invoice storage permission header and
     * message, and gives it a single button that leaves for the system app settings.
     */
    fun showOpenSettingsSheet() {

        this.openSettingsSheet = BaseBottomSheet(
            layoutResId = R.layout.dialog_sheet_open_settings,
            styleResId = R.style.BottomSheetStyle,
            show = true,
            underView = { view, b, lifecycleOwner, bottomSheetDialog ->
                val binding: DialogSheetOpenSettingsBinding =
                    b as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    // Opens the settings first and then closes the sheet, so the sheet is already
                    // gone when the user comes back.
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            isCancelable = true
        )

        // Shown under an empty tag, so the fragment manager has no useful tag for finding this
        // sheet again.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Opens the product reorder sheet with a display-only adapter; it starts empty and its
     * listener ignores edits, deletes and quantity taps, so the sheet can only change the order.
     */
    private fun showReorderProductSheet() {
        val productListAdapter = SelectedProductListAdapter(
            emptyList(),
            makeInvoiceViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                override fun handleCustomization(product: ProductEntity) {}

                override fun handleDeleteItem(product: ProductEntity) {}

                override fun addQuantity(position: Int) {}
            }
        )
        // The string "invoice" tells the shared reorder sheet which kind of document it is
        // ordering.
        ReorderDocumentProductBottomSheet(
            "invoice",
            makeInvoiceViewModel.selectedProductList,
            onListUpdated = { updatedList ->
                makeInvoiceViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productListAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * Same pattern for terms: the sheet works on the view model's term list and returns the new
     * order, which is copied back and pushed to selectedTermAdapter.
     */
    private fun showReorderTermsSheet() {
        ReorderDocumentTermsBottomSheet(
            makeInvoiceViewModel.selectedTermList,
            onListUpdated = { updatedList ->
                makeInvoiceViewModel.selectedTermList = ArrayList(updatedList)
                selectedTermAdapter?.updateList(updatedList)
            }
        ).show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }

    /**
     * Reordering needs at least two terms, so with one term or none the button is gone, and with
     * two or more it is visible.
     */
    private fun updateReorderTermsButtonVisibility() {
        if (makeInvoiceViewModel.selectedTermList.size > 1)
            binding.includeReorderTermsButton.btnReorder.visible()
        else
            binding.includeReorderTermsButton.btnReorder.gone()
    }

    /**
     * First step of the ad chain, and a no-op while a rewarded ad is already held. With no
     * rewarded unit id it skips ads and generates straight away; otherwise it shows both loaders
     * and loads asynchronously.
     */
    private fun loadRewardedVideoAd() {
        if (rewardedAd == null) {

            val rewardedAdsUnitId = AdsUtils.getRewardedAdsUnitId()
            if (!rewardedAdsUnitId.isNullOrEmpty()) {

                showAdsLoader(loading = true)
                showGenerateInvoiceButtonLoader(loading = true)
                // Default request with no extra targeting or extras.
                var adRequest = AdRequest.Builder().build()

                RewardedAd.load(
                    this,
                    rewardedAdsUnitId,
                    adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                            Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                            // A load failure drops to the interstitial path, which keeps the
                            // loaders on until its own outcome is known.
                            rewardedAd = null
                            loadAndShowInterstitialAd()
                        }

                        // On success it hides both loaders, closes the limit sheet and shows the
                        // ad at once, so the user never sees a loaded ad waiting.
                        override fun onAdLoaded(ad: RewardedAd) {
                            Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                            rewardedAd = ad
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            freeUsageLimitReachedSheet?.dismiss()
                            // Reads the rewardedAd field, which was assigned just above, so it
                            // must stay after that assignment.
                            showRewardedVideo()
                            AnalyticsEvents.trackRewardedAdLoadedEvent(
                                sessionManager,
                                MakeInvoiceActivity::class.java.simpleName
                            )
                        }
                    })
            } else {
                // No rewarded unit is configured, so the chain ends here: ad state is cleared and
                // generation runs with verification skipped.
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
            }
        }
    }

    /**
     * Attaches the full-screen callback before calling show so every outcome is caught. A null ad,
     * a failure to show, or a closed ad each lead to a different next step.
     */
    private fun showRewardedVideo() {

        rewardedAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    rewardedAd = null
                    // Generation on dismissal depends on the flag that the reward callback sets.
                    // If the flag is still false when the ad closes, only the ad reference is
                    // cleared and no invoice is generated.
                    if (makeInvoiceViewModel.isSkipSubscriptionVerification) {
                        handleGenerateInvoice()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    rewardedAd = null
                    AnalyticsEvents.trackRewardedAdFailedToShowEvent(
                        sessionManager,
                        adError,
                        MakeInvoiceActivity::class.java.simpleName
                    )
                    // A rewarded ad that cannot be shown falls back to an interstitial instead of
                    // blocking generation.
                    loadAndShowInterstitialAd()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")

                }

                override fun onAdImpression() {
                    Log.d(TAG, "Ad recorded an impression.")
                }
            }

            // Earning the reward only sets the flag; the invoice is generated later, when the ad
            // is dismissed.
            rewardedAd?.show(this@MakeInvoiceActivity) { rewardItem ->
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            }
        } ?: run {
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(
                sessionManager,
                MakeInvoiceActivity::class.java.simpleName
            )
            loadAndShowInterstitialAd()
        }
    }

    /**
     * Fallback step of the ad chain, a no-op while an interstitial is held. Every branch below,
     * whether load failure, dismissal, failure to show or no unit id, ends in
     * handleGenerateInvoice with the flag set to true, so no reward is needed here.
     */
    private fun loadAndShowInterstitialAd() {
        if (interstitialAd == null) {

            val interstitialAdsUnitId = AdsUtils.getInterstitialAdsUnitId()
            if (!interstitialAdsUnitId.isNullOrEmpty()) {
                val adRequest = AdRequest.Builder().build()
                showAdsLoader(loading = true)
                showGenerateInvoiceButtonLoader(loading = true)

                InterstitialAd.load(this,
                    interstitialAdsUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // A failed interstitial load still generates the invoice; the user is not
                        // blocked for lack of an ad.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            interstitialAd = null
                            freeUsageLimitReachedSheet?.dismiss()
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            makeInvoiceViewModel.isSkipSubscriptionVerification = true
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
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                            // The callback is attached before show, so closing the ad or a failure
                            // to show both continue to generation and release the ad reference.
                            interstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        interstitialAd = null
                                        makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                        handleGenerateInvoice()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        interstitialAd = null
                                        makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                        handleGenerateInvoice()
                                    }
                                }

                            // Checks the field that was just assigned before showing it.
                            if (interstitialAd != null) {
                                interstitialAd?.show(this@MakeInvoiceActivity)
                            } else {
                                Log.d(TAG, "The interstitial ad wasn't ready yet.")
                                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                handleGenerateInvoice()
                            }
                        }
                    })
            } else {
                // Without an interstitial unit id it clears the loaders and ad state and generates
                // directly, mirroring the rewarded path's no-unit branch.
                showAdsLoader(loading = false)
                showGenerateInvoiceButtonLoader(loading = false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
            }
        }
    }

    /**
     * On API 33 (TIRAMISU) and above it registers with the platform OnBackInvokedDispatcher at
     * default priority. Below that it adds an always-enabled callback tied to this activity's
     * lifecycle. Both routes end in handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@MakeInvoiceActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    /**
     * Back closes the screen right away, with no confirmation and no saving.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * The toolbar up arrow closes the screen the same way as back; returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Inflates the screen's view binding for the base activity.
     */
    override fun createBinding(): ActivityMakeInvoiceBinding {
        return ActivityMakeInvoiceBinding.inflate(layoutInflater)
    }

    /**
     * Tells the screen which entry mode it was opened in; getStartIntent passes it through the
     * EXTRA_TYPE extra.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    companion object {
        /**
         * Puts each argument under its own com.seldavik.quotationpro extra key. Arguments that are
         * not given are stored as false or null, so the receiver sees every key. The enum is put
         * as a Serializable extra.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", invoiceDetail)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", invoiceType)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
            }
        }
    }

    // Index of the same instance in the list, or -1 when absent.
    private fun getProductPosition(
        productList: List<ProductEntity>,
        product: ProductEntity
    ): Int {
        // Matches by reference (===), not by equals, so copies with equal values are told apart.
        // For example, in [a, b] where b equals a by value, searching for b returns 1, not 0.
        return productList.indexOfFirst { it === product }
    }

}
