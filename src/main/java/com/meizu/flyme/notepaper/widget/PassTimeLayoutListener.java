package com.meizu.flyme.notepaper.widget;

import android.view.ViewTreeObserver;

/**
 * Takes the width of the elapsed time as the distance the controls slide, and keeps them hidden
 * (slid back, elapsed time transparent) while the recording is stopped.
 */
class PassTimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecordRelativeLayout layout;

    PassTimeLayoutListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        int width = layout.passTimeView.getWidth();
        if (width != layout.translationDistance) {
            layout.translationDistance = width;
            if (layout.getPlayState() == 0 || layout.getPlayState() == 3) {
                layout.timeContainer.setTranslationX(-width);
                layout.passTimeView.setAlpha(0f);
            }
        }
    }
}
