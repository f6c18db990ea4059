/*
 * Listens to the double-tap zoom animation that TapListener starts, hiding the controls when it
 * begins. On end it copies translateX/translateY into pendingX/pendingY so later pans start from
 * the zoomed offset. It then calls onAnimationDone and removes itself from the shared animator.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class ZoomAnimatorListener implements Animator.AnimatorListener {
    final TapListener tapListener;

    ZoomAnimatorListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (tapListener.listener.callback != null)
            tapListener.listener.callback.hideControls();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tapListener.listener.pendingX = tapListener.listener.translateX;
        tapListener.listener.pendingY = tapListener.listener.translateY;
        if (tapListener.listener.callback != null) {
            tapListener.listener.callback.onAnimationDone();
        }
        tapListener.listener.animator.removeListener(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled zoom still reports done but leaves the pending offsets unchanged.
        if (tapListener.listener.callback != null) {
            tapListener.listener.callback.onAnimationDone();
        }
        tapListener.listener.animator.removeListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
