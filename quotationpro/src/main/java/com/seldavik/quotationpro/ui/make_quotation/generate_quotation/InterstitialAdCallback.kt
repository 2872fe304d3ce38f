/*
 * Reacts to an interstitial ad's full-screen lifecycle on behalf of MakeQuotationActivity.
 * Dismissal and failure to show both continue to quotation generation, so the ad never blocks it,
 * while the other callbacks only log.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

class InterstitialAdCallback(private val activity: MakeQuotationActivity): FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        // Drops the activity's ad reference once the ad has been dismissed.
        activity.interstitialAd = null
        // The flag is set before handleGenerateQuotation runs, so that call sees it.
        activity.makeQuotationViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateQuotation()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        activity.interstitialAd = null
        activity.makeQuotationViewModel.isSkipSubscriptionVerification = true
        activity.handleGenerateQuotation()
        // The failure is reported only after generation has been started.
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

    override fun onAdClicked() {
        Log.d(activity.TAG, "Ad was clicked.")
    }
}
