/*
 * Keeps screen measurements in static fields for shared use; they stay 0 until init runs.
 * contentHeight is the screen height minus the top offset from MathUtils, and the size constants
 * are derived with dpToPx when the class loads.
 */
package com.meizu.cloud.painter.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meizu.cloud.painter.DimensionIds;

public class ScreenUtils {
    public static int statusBarHeight;
    public static int screenWidth;
    public static int screenHeight;
    public static int contentHeight;
    public static int topOffset;

    public static int offsetX;
    public static int offsetY;
    public static int activeIndex = -1;

    public static final int sizeTiny = dpToPx(12);
    public static final int sizeSmall = dpToPx(42);
    public static final int sizeLarge = dpToPx(130);
    public static final int sizeXLarge = dpToPx(150);

    static {
        offsetX = 0;
        offsetY = 0;
    }

    public static void init(Context context) {
        statusBarHeight = context.getResources().getDimensionPixelSize(DimensionIds.status_bar_height);
        topOffset = MathUtils.getTopOffset();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        contentHeight = screenHeight - topOffset;
    }

    /**
     * Divides by a fixed 1.35 and rounds instead of using the display density: 12, 42, 130 and 150
     * give 9, 31, 96 and 111.
     */
    public static final int dpToPx(int dp) {
        return Math.round(dp / 1.35f);
    }
}
