/*
 * Receives the press and release events dispatched by TouchStateTracker.
 */
package com.meizu.cloud.painter.utils;

import android.view.MotionEvent;

public interface TouchListener {
    public void onPress(MotionEvent event);
    public void onRelease(MotionEvent event);
}
