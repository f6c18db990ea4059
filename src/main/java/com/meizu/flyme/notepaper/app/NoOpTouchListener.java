/*
 * Touch listener that always returns false, so every touch event passes on to the view's own
 * handling.
 */
package com.meizu.flyme.notepaper.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * 不消费触摸事件的监听
 */
class NoOpTouchListener implements View.OnTouchListener {
    final NoteEditActivity activity;

    NoOpTouchListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
