package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seldavik.quotationpro.utils.AnalyticsEvents

class InterstitialAdCallback(
    private val activity: MakePurchaseOrderActivity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(activity.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(activity.TAG, "InterstitialAd: Ad dismissed fullscreen content.")
        // An interstitial can only be shown once, so the reference is dropped and a fresh ad must
        // be loaded next time.
        activity.interstitialAd = null
        // The flag is set before the call below so handleGeneratePurchaseOrder sees it.
        activity.makePurchaseOrderViewModel.isSkipSubscriptionVerification = true

        activity.handleGeneratePurchaseOrder()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(activity.TAG, "InterstitialAd: Ad failed to show fullscreen content.")
        activity.interstitialAd = null
        activity.makePurchaseOrderViewModel.isSkipSubscriptionVerification = true

        // A failure to show takes the same path as a dismissal, so the order still goes ahead
        // without the ad.
        activity.handleGeneratePurchaseOrder()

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
