package com.meizu.flyme.notepaper.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the controls have slid in, the wave starts moving if the recording is playing.
 */
class ShowAnimationListener extends AnimatorListenerAdapter {
    final RecordRelativeLayout layout;

    ShowAnimationListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animView.setPauseEx(layout.getPlayState() != 1);
    }
}
