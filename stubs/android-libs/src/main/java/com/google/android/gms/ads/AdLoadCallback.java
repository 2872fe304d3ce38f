// Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API classes are not served here.
// No ad is ever served: every load ends in the SDK's no-fill failure, so the callers' failure paths run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports the no-fill failure on the main thread, after the load call has returned, as the SDK does. */
    public static void failWithNoFill(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(AdRequest.noFill());
            }
        });
    }
}
