package com.seldavik.quotationpro.ui.make_receipt.generate

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

/**
 * Both dismissal and failure to show lead on to invoice generation.
 */
internal class MakeReceiptInterstitialAdCallback(val activity: MakeReceiptActivity): FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(activity.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        // The reference is cleared so this ad is not shown again. The flag is set before
        // handleGenerateInvoice so that call sees it.
        activity.interstitialAd = null
        activity.makeReceiptViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        // Failure takes the same path as dismissal so generation still runs. The error is tracked
        // after that.
        activity.interstitialAd = null
        activity.makeReceiptViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateInvoice()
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
