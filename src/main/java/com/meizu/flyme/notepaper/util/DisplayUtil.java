package com.meizu.flyme.notepaper.util;

import android.content.Context;

/**
 * Screen sizes that image decoding is bounded by.
 */
public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** An image in a note is shown at most two screens tall. */
    public static int getMaxImageHeight(Context context) {
        return 2 * getScreenHeight(context);
    }
}
