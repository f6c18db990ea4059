/*
 * Acts as a one-shot listener on the shared zoom animator. It removes itself on end or cancel so
 * it does not fire on later runs. On a normal end it calls onAnimationDone, but only when
 * resetOnEnd is set and a callback exists.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.Animator;

class ResetAnimatorListener implements Animator.AnimatorListener {
    final PhotoPagerGestureListener listener;
    final boolean resetOnEnd;

    ResetAnimatorListener(PhotoPagerGestureListener listener, boolean resetOnEnd) {
        this.listener = listener;
        this.resetOnEnd = resetOnEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.animator.removeListener(this);
        if (listener.callback != null && resetOnEnd) {
            listener.callback.onAnimationDone();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.animator.removeListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
