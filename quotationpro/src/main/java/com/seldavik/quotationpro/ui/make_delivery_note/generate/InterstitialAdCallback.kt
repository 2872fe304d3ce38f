package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

class InterstitialAdCallback(
    private val activity: MakeDeliveryNoteActivity
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(activity.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Clear the ad reference so the ad is not shown a second time.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        activity.interstitialAd = null

        // Set before handleGenerateInvoice so the flag is already in place when generation runs
        // after the ad.
        activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true

        activity.handleGenerateInvoice()
    }


    /**
     * A failed ad still proceeds to generation, so a show failure does not block the invoice.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        activity.interstitialAd = null
        activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
        // show the invoice
        activity.handleGenerateInvoice()

        // Tracking runs after generation has already been started.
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
