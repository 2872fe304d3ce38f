package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

/**
 * Whether the ad is dismissed or fails to show, invoice generation resumes with subscription
 * verification skipped.
 */
class InterstitialAdCallback(private val activity: MakeInvoiceActivity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(activity.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        activity.interstitialAd = null
        // Set before handleGenerateInvoice so that the call sees the skip flag.
        activity.makeInvoiceViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        // Cleared first so this ad is never shown a second time.
        activity.interstitialAd = null
        activity.makeInvoiceViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()

        // The failure is recorded only after generation has already been restarted.
        AnalyticsEvents.trackInterstitialAdFailedToShowEvent(activity.sessionManager, adError)
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(activity.TAG, "InterstitialAd: Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(activity.TAG, "InterstitialAd: Ad showed fullscreen content.")
    }

}
