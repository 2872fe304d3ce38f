/*
 * Wraps loading and showing one Google Mobile Ads rewarded ad for an activity, reporting each
 * lifecycle step to a listener along with the optional tag so a listener can tell handlers apart.
 * A caller runs loadAd, waits for onAdLoaded, then calls showAd. The loaded ad stays in rewardedAd
 * until it is dismissed or fails to show, after which loadAd must run again before the next
 * showAd. isLoading and rewardedAd are the shared state that isAdLoading and isAdReady expose.
 */
package com.seldavik.quotationpro.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdHandler(
    private val activity: Activity,
    private val tag: String? = null,
    private val listener: RewardedAdListener
) {
    private var rewardedAd: RewardedAd? = null
    private var isLoading = false
    private val TAG = "RewardedAdHandler"

    interface RewardedAdListener {
        fun onAdStartedLoading(tag: String?)
        fun onAdLoaded(tag: String?)
        fun onAdLoadFailed(error: LoadAdError, tag: String?)
        fun onAdDisplayed(tag: String?)
        fun onAdDismissed(tag: String?)
        fun onAdShowFailed(error: AdError, tag: String?)
        fun onAdShowNotReady(tag: String?)
        fun onUserEarnedReward(tag: String?)
        fun onAdUnitIdUnavailable()
    }

    /**
     * With no ad unit id, the state is reset and only onAdUnitIdUnavailable fires, without the
     * tag. Otherwise isLoading stays true until one of the two load callbacks clears it.
     */
    fun loadAd(context: Context) {
        val adUnitId = AdsUtils.getRewardedAdsUnitId()
        if (adUnitId.isNullOrEmpty()) {
            Log.e(TAG, "Ad unit ID is empty.")
            isLoading = false
            rewardedAd = null
            listener.onAdUnitIdUnavailable()
            return
        }
        isLoading = true
        listener.onAdStartedLoading(tag)
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoading = false
                listener.onAdLoaded(tag)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedAd = null
                isLoading = false
                listener.onAdLoadFailed(error, tag)
            }
        })
    }

    /**
     * Without a loaded ad, only onAdShowNotReady fires. The content callback is set before show so
     * the displayed, dismissed and failed events reach the listener. Dismissal or failure drops
     * the ad, so one loaded ad is shown at most once.
     */
    fun showAd() {
        if (rewardedAd == null) {
            listener.onAdShowNotReady(tag)
            return
        }

        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener.onAdDisplayed(tag)
            }

            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                isLoading = false
                listener.onAdDismissed(tag)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedAd = null
                isLoading = false
                listener.onAdShowFailed(adError, tag)
            }

            override fun onAdImpression() {
                Log.d(TAG, "Ad impression recorded")
            }
        }

        rewardedAd?.show(activity) { rewardItem ->
            listener.onUserEarnedReward(tag)
        }
    }

    fun destroy() {
        rewardedAd = null
        isLoading = false
    }

    fun isAdLoading(): Boolean = isLoading
    fun isAdReady(): Boolean = rewardedAd != null
}
