/*
 * Loads and shows one full-screen Google Mobile Ads app open ad at a time. The class registers for
 * activity callbacks to track the activity used for showing ads and a context used for progress
 * and loading. It also observes the process lifecycle: the time of each app-wide pause is
 * recorded, and a resume more than ten minutes later triggers a show attempt. Until
 * loadAndDisplayAppOpenAd supplies adUnit, every load and show path returns early. A loaded ad
 * stays usable for four hours and is cleared once it is dismissed or fails to show, after which a
 * new load begins, while isLoadingAd and isShowingAd keep loads and shows from overlapping.
 */
package com.seldavik.quotationpro.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

private const val TAG = "AppOpenAdManager"
/**
 * Compared against the milliseconds since the last ON_PAUSE, for example a pause at t and a resume
 * at t + 700,000 gives 700,000 > 600,000, so a show is tried, while exactly 600,000 is not enough.
 */
private const val BACKGROUND_THRESHOLD = 600_000 // 10 minutes in milliseconds

/**
 * Because init registers this instance, it tracks only activities whose callbacks fire after
 * construction, so currentActivity stays null until some activity is started.
 */
class AppOpenAdManager(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * The only cached ad: it is set in onAdLoaded and set back to null when the ad is dismissed or
     * fails to show.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * True from the start of a request until either load callback runs; while true, loadAd returns
     * at once.
     */
    private var isLoadingAd = false
    /**
     * Set just before show() and cleared in the dismiss and failure callbacks; setShowingAd can
     * also change it from outside.
     */
    private var isShowingAd = false
    /**
     * Epoch milliseconds of the last successful load; the four-hour window in isAdAvailable is
     * measured from here.
     */
    private var loadTime: Long = 0
    /**
     * Not replaced while an ad is showing, so an activity started during the ad does not become
     * the target for later shows.
     */
    private var currentActivity: Activity? = null
    /**
     * Updated on create, start, resume and pause even while an ad is showing; used for the
     * progress indicator and as the load context.
     */
    private var currentActivityContext: Context? = null
    /**
     * Null until loadAndDisplayAppOpenAd sets it, and every later call overwrites it.
     */
    private var adUnit: String? = null
    /**
     * Starts at 0, so the first ON_RESUME always measures more than the threshold and tries a
     * show.
     */
    private var lastBackgroundTime: Long = 0

    /**
     * ON_PAUSE and ON_RESUME here describe the whole app, not a single activity.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // App is resumed
                val timeInBackground = Date().time - lastBackgroundTime
                if (timeInBackground > BACKGROUND_THRESHOLD) {
                    // App might be opened
                    currentActivity?.let { showAdIfAvailable(it) }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // App is paused
                lastBackgroundTime = Date().time
            }
            else -> {}
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityContext = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // Skipped during an ad so that the ad's own activity does not replace the one the app
        // returns to.
        if (!isShowingAd) {
            currentActivity = activity
        }
        currentActivityContext = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityContext = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivityContext = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // References are dropped only when the destroyed activity is the one held, so a stored
        // activity is not kept after its destruction.
        if (currentActivityContext == activity) {
            currentActivityContext = null
        }
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is less than 3,600,000 × 4 =
     * 14,400,000, so the method returns true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun isAdAvailable(): Boolean {
        // Both a cached ad and a load under four hours old are required, so an ad loaded more than
        // four hours ago is treated as missing.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * The callback runs on every path: right away on each early return, or else from onAdLoaded or
     * onAdFailedToLoad.
     */
    fun loadAd(context: Context, callback: (() -> Unit)? = null) {
        if (adUnit == null) {
            callback?.invoke()
            return
        }

        if (!AdsUtils.shouldDisplayAppOpenAds()) {
            callback?.invoke()
            return
        }

        // When a load is already running, the callback fires immediately instead of waiting for
        // that load to finish.
        if (isLoadingAd || isAdAvailable()) {
            // Ad is either loading or already available, return
            callback?.invoke()
            return
        }
        // Set before the request so that calls made while it is running take the early return
        // above.
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        adUnit?.let {
            AppOpenAd.load(
                context,
                it,
                request,
                object :
                    AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Starts the four-hour availability window.
                        loadTime = Date().time
                        Log.d(TAG, "onAdLoaded.")
                        callback?.let { it() }
                    }

                    // A failure does not touch appOpenAd, so a later call will try a new load.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                        callback?.let { it() }
                    }
                },
            )
        }
    }

    /**
     * Uses a listener that does nothing; the resume observer calls this overload.
     */
    private fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    // Empty for abstract call
                }
            },
        )
    }

    /** Shows the ad if one is loaded and not already shown. If the ad is not yet loaded, attempts to load the ad and show it - Use this method to show the app open ads */
    private fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (adUnit == null) {
            return
        }

        if (!AdsUtils.shouldDisplayAppOpenAds()) {
            return
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        // The listener is told "complete" at once, then a progress indicator is shown and a load
        // runs; its callback runs even on failure or skip, so the progress is always hidden.
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onShowAdComplete()
            currentActivityContext?.let {
                ProgressUtils.showProgress(it)
                loadAd(it) {
                    if (currentActivity != null) {
                        // Calls showAd rather than this method, so if the ad is still missing only
                        // a load is started, without another progress-and-load round.
                        showAd(currentActivity!!)
                    }
                    ProgressUtils.hideProgress()
                }
            }
            return
        }

        Log.d(TAG, "Will show ad.")
        // Attached before show() so that dismissal or failure resets the state and preloads the
        // next ad.
        appOpenAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(TAG, "onAdDismissedFullScreenContent.")
                    onShowAdCompleteListener.onShowAdComplete()
                    // Preloads the next ad using the activity that showed this one as context.
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(
                    adError: AdError,
                ) {
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent.")
                }
            }
        // Set before show() so that onActivityStarted keeps currentActivity and repeated triggers
        // return early.
        isShowingAd = true
        appOpenAd!!.show(activity)
    }

    /** Shows the ad if one is loaded and not already shown. If the ad is not yet loaded, starts loading one without showing it */
    private fun showAd(activity: Activity) {
        if (adUnit == null) {
            return
        }

        if (!AdsUtils.shouldDisplayAppOpenAds()) {
            return
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        // Unlike showAdIfAvailable, a miss here only starts a background load, with no progress
        // indicator and no show afterwards.
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            loadAd(activity)
            return
        }

        Log.d(TAG, "Will show ad.")
        appOpenAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(TAG, "onAdDismissedFullScreenContent.")
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(
                    adError: AdError,
                ) {
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent.")
                }
            }
        isShowingAd = true
        appOpenAd!!.show(activity)
    }

    /** Request an ad, show the ad when it's loaded. - Use this method to load ad and show it. The callback is invoked once loading has finished, failed or been skipped */
    fun loadAndDisplayAppOpenAd(context: Context, adUnit: String, callback: () -> Unit) {
        // Must be set before loadAd, which returns at once while adUnit is null.
        this.adUnit = adUnit

        // Progress is shown only if a context is tracked, but hideProgress runs in the callback
        // either way.
        currentActivityContext?.let { ProgressUtils.showProgress(it) }

        loadAd(context) {
            if (currentActivity != null) {
                // If no ad is available after the load, showAdIfAvailable starts its own
                // progress-and-load round.
                showAdIfAvailable(currentActivity!!)
            }
            // Runs once showAdIfAvailable returns, without waiting for the ad to be dismissed.
            callback()
            ProgressUtils.hideProgress()
        }
    }

    fun isShowingAd(): Boolean = isShowingAd

    /**
     * While true, both show methods return early and onActivityStarted stops updating
     * currentActivity.
     */
    fun setShowingAd(isShowingAd: Boolean) {
        this.isShowingAd = isShowingAd
    }
}
