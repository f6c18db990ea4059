package com.meizu.flyme.notepaper.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the controls have slid back, the wave is drawn flat.
 */
class HideAnimationListener extends AnimatorListenerAdapter {
    final RecordRelativeLayout layout;

    HideAnimationListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animView.setPauseEx(true);
    }
}
