// Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API classes are not served here.
// No ad is ever served: every load ends in the SDK's no-fill failure, so the callers' failure paths run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

    /** Width that stands for the full width of the screen. */
    public static final int FULL_WIDTH = -1;

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width and height in dp. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A banner across the given width (dp) in the current orientation: a sixth of that width high,
     * kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int adWidth = width == FULL_WIDTH ? Math.round(metrics.widthPixels / metrics.density) : width;
        return new AdSize(adWidth, Math.max(50, Math.min(90, adWidth / 6)));
    }
}
