package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

class InterstitialAdCallback(
    private val activity: MakeProformaInvoiceActivity
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(activity.TAG, "Ad was clicked.")
    }


    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        activity.interstitialAd = null
        // Set before handleGenerateInvoice so that this call sees the flag and goes on to
        // generate.
        activity.makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()
    }

    /**
     * A failed ad still lets generation continue, the same as a dismissed one.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        activity.interstitialAd = null
        activity.makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()
        // Logged after generation has already started, so tracking never delays it.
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
