/*
 * Tracks the life of the pan-fling AnimatorSet that PanGestureListener.onFling starts. On start it
 * raises the shared isFlinging flag. On end or cancel it copies the animated translation into
 * pendingX/pendingY, clears the flag, strips every listener from the set and shows the controls
 * again.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class FlingAnimatorListener implements Animator.AnimatorListener {
    final PanGestureListener outer;

    FlingAnimatorListener(PanGestureListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        outer.listener.isFlinging = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Copying translate into pending lets the next scroll continue from where the fling
        // stopped rather than jumping back.
        outer.listener.pendingX = outer.listener.translateX;
        outer.listener.pendingY = outer.listener.translateY;
        outer.listener.isFlinging = false;
        outer.listener.animatorSet.removeAllListeners();
        outer.listener.callback.setControlsVisible(true, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        outer.listener.pendingX = outer.listener.translateX;
        outer.listener.pendingY = outer.listener.translateY;
        outer.listener.isFlinging = false;
        outer.listener.animatorSet.removeAllListeners();
        outer.listener.callback.setControlsVisible(true, 0);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
